/*
 * Handles the broadcast that MainActivity's scheduleNotification sets through AlarmManager,
 * posting a notification that opens MainActivity when tapped.
 */
package evderix.coinslots;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * The bonus alarm: posts the bonus-ready notification unless the game is showing in the foreground.
 */
public class BonusReceiver extends BroadcastReceiver {
	static final int NOTIFICATION_ID = 1;
	static final String CHANNEL_ID = "bonus";

	@Override
	public void onReceive(Context context, Intent intent){
		// The post is skipped only when both hold: gameVisible from setGameVisible, and resumed,
		// which onPause clears, so a paused activity still gets it.
		if(MainActivity.gameVisible && MainActivity.resumed)
			return;
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// API 26 and later need a channel; repeating the call for an existing id is allowed.
		if(Build.VERSION.SDK_INT >= 26){
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.bonus_channel), NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		}
		else
			builder = new Notification.Builder(context);
		Intent open = new Intent(context, MainActivity.class);
		builder.setSmallIcon(R.drawable.ic_launcher)
			.setContentTitle(context.getString(R.string.bonus_ready_title))
			.setContentText(context.getString(R.string.bonus_ready_text))
			.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
			.setAutoCancel(true);
		// A fixed id makes each post replace the last one and lets cancelNotifications remove it.
		manager.notify(NOTIFICATION_ID, builder.build());
	}
}
