/*
 * The Android launcher: builds GameHost, answers the game's Achievements calls, and passes events
 * back through the slot screen as a PlatformListener. Bonus notifications go through an
 * AlarmManager broadcast to BonusReceiver, which reads the static flags kept here. Setting changes
 * reach the game through a preference listener registered in onCreate and removed in onDestroy;
 * Play Games calls go through the shared client and are dropped while it is not connected.
 */
package evderix.coinslots;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import ads.AdService;
import app.services.PlatformListener;
import app.slots.game.SlotGameScreen;
import util.Achievements;

import com.badlogic.gdx.backends.android.AndroidApplication;

/**
 * The launcher: hosts the game and gives it the platform services.
 */
public class MainActivity extends AndroidApplication implements Achievements {
	static final String LEADERBOARD_ID = "LEADERBOARD_ID_PLACEHOLDER";
	/** Read by BonusReceiver: no bonus notification while the game shows in the foreground. */
	static boolean gameVisible;
	/**
	 * Set in onResume and cleared in onPause; static so BonusReceiver can read it without an
	 * activity.
	 */
	static boolean resumed;

	GameHost host;
	SharedPreferences prefs;
	/**
	 * Set once the share chooser opens; the next onResume clears it and unlocks the achievement,
	 * whether or not anything was sent.
	 */
	boolean shareStarted;
	/** The settings the game follows now. The game's own saves write these same values back, so they are not passed on. */
	final Map<String, Boolean> followed = new HashMap<String, Boolean>();
	// SharedPreferences holds its listeners weakly, so this one is kept here.
	final SharedPreferences.OnSharedPreferenceChangeListener prefListener = new SharedPreferences.OnSharedPreferenceChangeListener(){
		@Override
		public void onSharedPreferenceChanged(SharedPreferences changed, String key){
			// Only the three keys seeded in onCreate reach the game.
			if(!followed.containsKey(key))
				return;
			boolean value = changed.getBoolean(key, followed.get(key));
			if(value == followed.get(key))
				return;
			// Storing the new value first means a repeat event with the same value is dropped.
			followed.put(key, value);
			// slotScreen stays null until GameHost.create runs, so earlier changes only update the
			// map.
			PlatformListener screen = host.slotScreen;
			if(screen != null)
				screen.onPreferenceChanged(key);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		host = new GameHost(this);
		initialize(host);
		prefs = getSharedPreferences(SlotGameScreen.PREFS_NAME, MODE_PRIVATE);
		// Defaults as the game reads them.
		followed.put("musicEnabled", prefs.getBoolean("musicEnabled", true));
		followed.put("soundEnabled", prefs.getBoolean("soundEnabled", true));
		followed.put("notificationsEnabled", prefs.getBoolean("notificationsEnabled", false));
		prefs.registerOnSharedPreferenceChangeListener(prefListener);
	}

	@Override
	public void onResume(){
		resumed = true;
		super.onResume();
		if(shareStarted){
			shareStarted = false;
			PlatformListener screen = host.slotScreen;
			// Runs on the Android main thread, not the render thread.
			screen.unlockShareAchievement();
		}
	}

	@Override
	public void onPause(){
		resumed = false;
		super.onPause();
	}

	@Override
	public void onDestroy(){
		prefs.unregisterOnSharedPreferenceChangeListener(prefListener);
		super.onDestroy();
	}

	PendingIntent bonusAlarm(){
		// The same component and request code give the same PendingIntent each call, so
		// cancelNotifications cancels what scheduleNotification set.
		return PendingIntent.getBroadcast(this, 0, new Intent(this, BonusReceiver.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * set() replaces an alarm with the same PendingIntent, so one bonus alarm is pending at most;
	 * RTC uses wall-clock time and does not wake the device.
	 */
	@Override
	public void scheduleNotification(long delayMillis){
		((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC, System.currentTimeMillis() + delayMillis, bonusAlarm());
	}

	@Override
	public void cancelNotifications(){
		((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(bonusAlarm());
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(BonusReceiver.NOTIFICATION_ID);
	}

	@Override
	public void setGameVisible(boolean visible){
		gameVisible = visible;
	}

	@Override
	public void showLeaderboards(){
		startActivity(new Intent(this, LeaderboardActivity.class));
	}

	@Override
	public void showSettings(){
		startActivity(new Intent(this, SettingsActivity.class));
	}

	@Override
	public boolean isConnected(){
		NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// With no active network the info is null, reported as not connected.
		return network != null && network.isConnected();
	}

	@Override
	public void shareGame(){
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
		startActivity(Intent.createChooser(send, null));
		shareStarted = true;
	}

	@Override
	public boolean isSignedIn(){
		return ApiClientHolder.getApiClient().isConnected();
	}

	@Override
	public void submitScore(int score){
		if(isSignedIn())
			ApiClientHolder.getApiClient().submitScore(LEADERBOARD_ID, score);
	}

	@Override
	public void unlock(String achievementId){
		if(isSignedIn())
			ApiClientHolder.getApiClient().unlockAchievement(achievementId);
	}

	@Override
	public boolean isVideoAdAvailable(){
		return AdService.isVideoAdAvailable();
	}

	@Override
	public void showVideoAd(){
		AdService.showVideoAd(new Runnable(){
			@Override
			public void run(){
				PlatformListener screen = host.slotScreen;
				screen.onVideoAdWatched();
			}
		});
	}

	@Override
	public void showBanner(){
		AdService.showBanner();
	}

	@Override
	public void showInterstitial(){
		AdService.showInterstitial();
	}
}
