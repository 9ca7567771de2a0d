/*
 * Exercises the slot game end to end through GameRun: each test sets starting credits, xp and
 * other preference keys, seeds SlotGameScreen.random, builds a run, taps controls by name and
 * advances frames. It then checks credits, the win panel, xp, level, reel-stop clicks and what was
 * written back to preferences. `launch`, `lineWin` and `saved` are shared helpers. `launch` must
 * seed the random source before the run is built so that the first spin's stops follow the seed.
 */
package app.slots.game;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SpinTest {
	/** The rows (bottom 0 .. top 2) each payline reads on reels 0, 1, 2. */
	static final int[][] LINES = {{1, 1, 1}, {2, 2, 2}, {0, 0, 0}, {2, 1, 0}, {0, 1, 2}};

	@Before
	public void setUp() {
		GameRun.reset();
	}

	/** First spins: seed 5 wins on the middle row, seed 12 with five lines on LINES[2] and LINES[3] only, seed 1 loses on the middle row. */
	static GameRun launch(long seed, int credits, int xp) {
		// Writes the starting balance and xp before the GameRun exists, so the run starts from
		// them; the millionaire test shows this, since 999990 credits become 1000045 after one
		// win.
		GameRun.prefs().edit().putBoolean("claimedInitialBonus", true).putInt("activeCredits", credits).putInt("experience", xp).commit();
		// Set before `new GameRun()`, so the reel stops of the first spin depend only on the seed,
		// as the comment above lists.
		SlotGameScreen.random = new Random(seed);
		GameRun run = new GameRun();
		run.frames(1);
		return run;
	}

	static int lineWin(GameRun run, int line) {
		int[] symbols = new int[3];
		for (int r = 0; r < 3; r++)
			symbols[r] = run.screen.reelSet[r].getSymbol(LINES[line][r]).getSymbolIndex();
		// getPayout returns -1 for a losing combination (see the {0, 0, 6} case below), so the max
		// turns a loss into 0 and lets the five-line test sum wins directly.
		return Math.max(0, run.screen.spinResolver.getPayout(SlotMachine.betMultiplier, symbols));
	}

	static int saved(String key) {
		// The -1 default tells a key that was never written apart from one saved as 0, as in the
		// dailyWinnings check.
		return GameRun.prefs().getInt(key, -1);
	}

	@Test
	public void spinChargesStopsTheReelsInTurnAndPaysTheActiveLine() {
		GameRun run = launch(5, 100, 0);
		PlayerState p = run.player();
		run.tap("spinSwitch");
		// One line costs 5 credits here, so 100 - 5 = 95 right after the tap.
		assertEquals(95, (int) p.creditsPanel.credits);
		run.frames(1);
		// Each reel stop starts one more click instance, so the count steps 0, 1, 2, 3 across the
		// 1 + 0.5 + 0.8 + 0.8 seconds; 3.2 elsewhere covers all three stops.
		assertEquals(0, GameRun.playing(run.screen.clickSound));
		run.frames(0.5f);
		assertEquals(1, GameRun.playing(run.screen.clickSound));
		run.frames(0.8f);
		assertEquals(2, GameRun.playing(run.screen.clickSound));
		run.frames(0.8f);
		assertEquals(3, GameRun.playing(run.screen.clickSound));
		assertEquals(60, lineWin(run, 0));
		// 95 + 60 = 155 on the credits panel, while the score panel shows the 60 won alone and 20
		// xp is added for the spin.
		assertEquals(155, (int) p.creditsPanel.credits);
		assertEquals(60, (int) p.scorePanel.credits);
		assertEquals(20, (int) p.totalXp);
		assertEquals(155, saved("activeCredits"));
		assertEquals(20, saved("experience"));
	}

	@Test
	public void aLevelUpPays100AndOpensTheMinigameIntro() {
		GameRun run = launch(1, 100, 190);
		run.tap("spinSwitch");
		run.frames(3.2f);
		// 190 + 20 xp for the spin reaches the 200 threshold of level 2; seed 1 loses, so credits
		// are 100 - 5 + 100 = 195.
		assertEquals(2, run.player().lastWonLevel);
		assertEquals("2", GameRun.text(run.screen.xpLabel));
		assertEquals(195, (int) run.player().creditsPanel.credits);
		assertNotNull(run.screen.scratchDialogHolder.getParent());
		assertEquals(200, saved("experience"));
	}

	@Test
	public void tooFewCreditsGive25AndNoSpin() {
		GameRun.prefs().edit().putInt("dailyWinnings", 500).commit(); // a past day's, its end of day unset
		GameRun run = launch(1, 3, 0);
		run.tap("spinSwitch");
		run.frames(3.2f);
		// 3 credits cannot pay the 5 a spin costs, so 25 are added (3 + 25 = 28), no spin is
		// counted and no reel clicks.
		assertEquals(28, (int) run.player().creditsPanel.credits);
		assertEquals(0, run.player().spinCount);
		assertEquals(0, GameRun.playing(run.screen.clickSound));
		assertEquals(28, saved("activeCredits"));
		assertEquals(0, saved("dailyWinnings")); // the new day's total, before the 25 that the next save stores
	}

	@Test
	public void thePaylineButtonCyclesOneToFiveHighlightedAndSaved() {
		GameRun run = launch(1, 100, 0);
		for (int i = 0; i < 3; i++)
			run.tap("paylineButton");
		// Starting from one line, three taps give 4, and exactly the first four payline views are
		// active and highlighted.
		assertEquals(4, run.player().getPaylines());
		for (int i = 0; i < 5; i++) {
			ReelView line = run.screen.reels[i];
			assertEquals(i < 4, line.isActive());
			assertEquals(i < 4, GameRun.field(line, "highlighted"));
		}
		run.tap("paylineButton");
		run.tap("paylineButton");
		// From 4, two taps go 5 and then wrap round to 1.
		assertEquals(1, run.player().getPaylines());
		assertFalse(run.screen.reels[1].isActive());
		run.tap("paylineButton");
		// The saved count is read only after pause; one more tap after the wrap gives 2.
		run.controller.pause();
		assertEquals(2, saved("numPaylinesActive"));
	}

	@Test
	public void theBetButtonSetsFiveLinesAndSpins() {
		GameRun run = launch(12, 100, 0);
		run.tap("betButton");
		// Five lines at 5 each cost 25, so 100 - 25 = 75 before any win.
		assertEquals(75, (int) run.player().creditsPanel.credits);
		run.frames(3.2f);
		assertEquals(3, GameRun.playing(run.screen.clickSound));
		int win = 0;
		for (int line = 0; line < 5; line++)
			win += lineWin(run, line);
		// With seed 12 only LINES[2] and LINES[3] pay, together 120, which is added to both
		// panels.
		assertEquals(120, win);
		assertEquals(75 + win, (int) run.player().creditsPanel.credits);
		assertEquals(win, (int) run.player().scorePanel.credits);
		assertEquals(5, saved("numPaylinesActive"));
	}

	@Test
	public void passingAMillionOpensTheIntroOnceAndTenMillionShowsTheLargeDigits() {
		GameRun run = launch(5, 999990, 0);
		assertNull(run.screen.scratchDialogHolder.getParent());
		run.tap("spinSwitch");
		run.frames(3.2f);
		// 999990 - 5 + 60 = 1000045 crosses a million on this spin.
		assertEquals(1000045, (int) run.player().creditsPanel.credits);
		assertNotNull(run.screen.scratchDialogHolder.getParent());
		assertTrue(GameRun.prefs().getBoolean("isAMillionaire", false));
		assertFalse(run.screen.digitsLarge.isVisible());
		// Tears the first run down so the second GameRun is built from the saved preferences, now
		// with 10,000,000 credits.
		run.controller.pause().stop().destroy();

		GameRun.prefs().edit().putInt("activeCredits", 10000000).commit();
		GameRun rich = new GameRun();
		rich.frames(0.5f);
		assertTrue(rich.screen.digitsLarge.isVisible());
		assertFalse(rich.screen.glass.isVisible());
	}

	@Test
	public void thePayTableMatchesAnyOrderWithWildcardsAndLevelsFollowXpThresholds() {
		GameRun run = launch(1, 100, 0);
		SlotMachine m = run.screen.spinResolver;
		// Every call uses a bet multiplier of 5; the {7, 2, 1} case pays the same 60 as seed 5's
		// winning middle row.
		assertEquals(100000, m.getPayout(5, new int[] {5, 5, 5}));
		assertEquals(275, m.getPayout(5, new int[] {3, 3, 3}));
		assertEquals(60, m.getPayout(5, new int[] {7, 2, 1}));
		assertEquals(60, m.getPayout(5, new int[] {3, 8, 3}));
		assertEquals(-1, m.getPayout(5, new int[] {0, 0, 6}));
		PlayerState p = run.player();
		// Pairs of total xp and expected level; 199 is still level 1 and 200 is the first xp of
		// level 2.
		int[][] xpLevels = {{0, 1}, {199, 1}, {200, 2}, {1000, 3}, {9999999, 38}};
		for (int[] c : xpLevels) {
			p.totalXp = c[0];
			assertEquals(c[1], p.calcLevel());
		}
	}
}
