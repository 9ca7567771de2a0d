package app.slots.game;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.api.GoogleApiClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import ads.AdService;
import evderix.coinslots.ApiClientHolder;
import evderix.coinslots.GameHost;
import evderix.coinslots.MainActivity;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the launcher under Robolectric and works the game through touches on its view and its
 * frame loop.
 */
public class GameRun {
	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	public final GameHost host;
	public final SlotGameScreen screen;

	/** Preferences as a test sets them before the launch. */
	public static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(SlotGameScreen.PREFS_NAME, 0);
	}

	/** Clears what the stand-ins keep between tests. */
	public static void reset() {
		// uses up an ad an earlier test left
		AdService.showVideoAd(() -> {});
		AdService.videoAdsShown = AdService.bannersShown = AdService.interstitialsShown = 0;
		GoogleApiClient client = ApiClientHolder.getApiClient();
		client.disconnect();
		client.scores.clear();
		client.achievements.clear();
	}

	public GameRun() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		host = (GameHost) activity.getApplicationListener();
		screen = host.slotScreen;
	}

	/** How many plays of a sound are still going. */
	public static int playing(Sound sound) {
		return ((AndroidApplication.StateSound) sound).playingCount();
	}

	public PlayerState player() {
		return screen.getSlotModel();
	}

	/** Plays the frame loop for that much game time. */
	public void frames(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor((long) (seconds * 1000), TimeUnit.MILLISECONDS);
	}

	View view() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The screen point of a world point: the slot screen's world is 1280 x 750 around (640, 345), a minigame's 1280 x 720 around (640, 360). */
	float[] screenPoint(float x, float y) {
		boolean slots = host.getScreen() == screen;
		float height = slots ? 750 : 720, cameraY = slots ? 345 : 360;
		View v = view();
		return new float[] {x / 1280f * v.getWidth(), v.getHeight() - ((y - cameraY) / height + 0.5f) * v.getHeight()};
	}

	void touch(int action, float x, float y) {
		float[] p = screenPoint(x, y);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, p[0], p[1], 0);
		view().dispatchTouchEvent(event);
		event.recycle();
	}

	/** A tap at a world point, then a frame. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(0.05f);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(0.05f);
	}

	/** Taps the middle of an actor. */
	public void tap(Actor actor) {
		tap(actor.getX() + actor.getWidth() / 2, actor.getY() + actor.getHeight() / 2);
	}

	/** Taps one of the slot screen's buttons, named by its field. */
	public void tap(String button) {
		tap((Actor) field(screen, button));
	}

	/** A drag through world points in steps, with frames between. */
	public void drag(float... points) {
		touch(MotionEvent.ACTION_DOWN, points[0], points[1]);
		for (int i = 2; i < points.length; i += 2) {
			frames(0.02f);
			touch(MotionEvent.ACTION_MOVE, points[i], points[i + 1]);
		}
		frames(0.02f);
		touch(MotionEvent.ACTION_UP, points[points.length - 2], points[points.length - 1]);
		frames(0.05f);
	}

	/** What a label shows. */
	public static String text(Label label) {
		return label.getText().toString();
	}

	public static Object field(Object owner, String name) {
		try {
			Class<?> type = owner.getClass();
			while (true) {
				try {
					Field f = type.getDeclaredField(name);
					f.setAccessible(true);
					return f.get(owner);
				} catch (NoSuchFieldException e) {
					type = type.getSuperclass();
					if (type == null) throw e;
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
