/*
 * Gathers the drawable ids from R.drawable that the slot screen uses as static fields that can be
 * reassigned. They cover the slot image, the button panel and the power button, plus the next,
 * paylines and spin buttons, each of the last three with a highlighted variant.
 */
package app.slots.game;

public abstract class SlotDrawableIds {
	public static int nextButton = R.drawable.sr_next_btn;
	public static int paylines = R.drawable.sr_paylines;
	public static int nextButtonHighlighted = R.drawable.sr_next_btn_hl;
	public static int paylinesHighlighted = R.drawable.sr_paylines_hl;
	public static int powerButton =R.drawable.sr_power_btn;
	public static int buttonPanel = R.drawable.sr_btn_panel;
	public static int spinButton = R.drawable.sr_btn_spin;
	public static int spinButtonHighlighted = R.drawable.sr_btn_spin_hl;
	public static int slot = R.drawable.sr_slot;

}
