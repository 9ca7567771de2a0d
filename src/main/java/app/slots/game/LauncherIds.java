/*
 * Exposes the launcher icon id from R.drawable as a static field that can be reassigned.
 */
package app.slots.game;

public abstract class LauncherIds {

	public static int launcherIcon = R.drawable.ic_launcher;

}
