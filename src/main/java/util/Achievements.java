package util;

/**
 * Platform services the game calls: notifications, leaderboards, ads, sign-in, achievements and
 * sharing.
 */
public interface Achievements {
	void cancelNotifications();
	void scheduleNotification(long delayMillis);
	void showLeaderboards();
	void showSettings();
	boolean isVideoAdAvailable();
	void showVideoAd();
	void showBanner();
	void showInterstitial();
	boolean isSignedIn();
	boolean isConnected();
	void submitScore(int score);
	void unlock(String achievementId);
	void shareGame();
	void setGameVisible(boolean visible);
}
