package util;

/**
 * Writes to the engine's log; calls without a tag use "CoinSlots".
 */
public class Log2 {
	public static void info(String message) {
		t1.i_2.a.b("CoinSlots", message);
	}

	public static void message(String message) {
		t1.i_2.a.b("CoinSlots", message);
	}

	public static void debug(String tag, String message) {
		t1.i_2.a.b(tag, message);
	}

	public static void log(String tag, String message) {
		t1.i_2.a.b(tag, message);
	}
}
