/*
 * Exposes the background image id from R.drawable as a static field that can be reassigned.
 */
package app.slots.game;

public abstract class BackgroundIds {

	public static int background = R.drawable.sr_bg;

}
