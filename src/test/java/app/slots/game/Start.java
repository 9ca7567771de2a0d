package app.slots.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the launcher, plays a few seconds of frames and prints what the slot screen shows.
 * Run by the README's start command; not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		GameRun run = new GameRun();
		run.frames(4);
		SlotGameScreen s = run.screen;
		System.out.println("credits: " + GameRun.text(s.creditsLabel));
		System.out.println("wins:    " + GameRun.text(s.winsLabel));
		System.out.println("level:   " + GameRun.text(s.xpLabel) + "  (xp " + (int) run.player().totalXp + ")");
		System.out.println("paylines: " + run.player().getPaylines());
		System.out.println(GameRun.text(s.bonusLabel));
	}
}
