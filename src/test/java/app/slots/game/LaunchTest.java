/*
 * Launches the game twice on the same preferences: the first run checks the starting meters, and
 * the second confirms that the welcome bonus is not paid again.
 */
package app.slots.game;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Before
	public void setUp() {
		GameRun.reset();
	}

	@Test
	public void aNewInstallShowsItsMetersAndGetsTheWelcomeBonusOnce() {
		GameRun run = new GameRun();
		run.frames(3);
		assertEquals(200, (int) run.player().creditsPanel.credits);
		assertEquals("200", GameRun.text(run.screen.creditsLabel));
		assertEquals("100", GameRun.text(run.screen.winsLabel));
		assertEquals("1", GameRun.text(run.screen.xpLabel));
		assertTrue(run.screen.xpBar.getParent() != null);
		// Ending the activity completely makes the second GameRun a fresh launch that reads the
		// saved state.
		run.controller.pause().stop().destroy();

		GameRun again = new GameRun();
		again.frames(3);
		assertEquals(200, (int) again.player().creditsPanel.credits);
	}
}
