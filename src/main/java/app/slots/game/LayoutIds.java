/*
 * Gathers the layout ids from R.layout for the activity, preloader, slot and splash screen as
 * static fields that can be reassigned.
 */
package app.slots.game;

public abstract class LayoutIds {

	public static int activityLayout = R.layout.layout_activity;
	public static int preloaderLayout = R.layout.preloader;
	public static int slotLayout = R.layout.slot_layout;
	public static int splashscreenLayout = R.layout.splashscreen;

}
