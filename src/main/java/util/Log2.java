package util;

import com.badlogic.gdx.Gdx;

/**
 * Writes to the engine's log; calls without a tag use "CoinSlots".
 */
public class Log2 {
	public static void info(String message) {
		Gdx.app.log("CoinSlots", message);
	}

	public static void message(String message) {
		Gdx.app.log("CoinSlots", message);
	}

	public static void debug(String tag, String message) {
		Gdx.app.log(tag, message);
	}

	public static void log(String tag, String message) {
		Gdx.app.log(tag, message);
	}
}
