package app.services;

/**
 * The slot-screen calls that the Android shell makes.
 */
public interface PlatformListener {
	void onPreferenceChanged(String key);
	void unlockShareAchievement();
	void onVideoAdWatched();
}
