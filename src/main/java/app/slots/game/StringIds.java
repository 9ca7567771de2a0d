/*
 * Exposes the app name string id from R.string as a static field that can be reassigned.
 */
package app.slots.game;

public abstract class StringIds {

	public static int appName = R.string.app_name;

}
