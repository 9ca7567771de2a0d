/*
 * Robolectric tests of the game's bonuses, driven through GameRun: chest drops during spins, the
 * level-up handover to the scratch minigame and back, the timed chest dialog, and the slot
 * screen's own scratch card. Before each test, GameRun.reset runs and a fresh activity is
 * launched. Outcomes are forced by writing fields directly or by replacing the static Random of
 * SlotGameScreen or ScratchGame with seeded ones, and frames then advances time so animations and
 * delayed actions run. Credits are read from the player's credits panel, so the assertions see
 * each payment as it lands.
 */
package app.slots.game;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Random;

import app.scratch.ScratchGame;
import evderix.coinslots.ScratchMinigame;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BonusTest {
	@Before
	public void setUp() {
		// Zeroes the ad counters and empties the API client's scores and achievements, so state
		// left by an earlier test in the same JVM cannot leak in.
		GameRun.reset();
	}

	/** The next spin rolls for a drop, which the seed decides (found by replaying rollDrop's draws). */
	static void spinWithDrop(GameRun run, long seed) {
		run.screen.spinResolver.getBonus().dropCounter = 1;
		// The static Random is replaced before the tap, so the spin's draws come from this seed.
		SlotGameScreen.random = new Random(seed);
		run.tap("spinSwitch");
		// 3.5 s lets the reels stop and the result resolve before the caller inspects them.
		run.frames(3.5f);
	}

	static boolean chestOnReels(GameRun run) {
		boolean chest = false;
		// Symbol index 7 is counted as the chest; |= keeps the flag set once any reel symbol
		// matches.
		for (ReelSymbol s : run.screen.reelSymbols) chest |= s.getSymbolIndex() == 7;
		return chest;
	}

	static void seedCards(long seed) throws Exception {
		// The field is static (set with a null owner), so every card dealt afterwards uses this
		// seed, the minigame's card included.
		Field f = ScratchGame.class.getDeclaredField("random");
		f.setAccessible(true);
		f.set(null, new Random(seed));
	}

	/** Drags zig-zag over a card, rows 50 apart (the brush is 50 tall). */
	static void scratch(GameRun run, Actor card, int rows) {
		// Four floats per row: a start point and an end point at the same height.
		float[] p = new float[rows * 4];
		// The 5-unit insets keep every drag point inside the card's edges.
		float left = card.getX() + 5, right = card.getX() + card.getWidth() - 5;
		for (int i = 0; i < rows; i++) {
			// Row i sits at card y + 25 + 50i, so with 7 rows the centres run from +25 to +325 and
			// the 50-tall strokes cover card y to card y + 350.
			float y = card.getY() + 25 + 50 * i;
			// Even rows run left to right and odd rows run back, so consecutive points join into
			// one unbroken zig-zag.
			p[4 * i] = i % 2 == 0 ? left : right;
			p[4 * i + 1] = y;
			p[4 * i + 2] = i % 2 == 0 ? right : left;
			p[4 * i + 3] = y;
		}
		run.drag(p);
	}

	/** The last bonus 4 h ago, past the first expiry after install, welcome bonus had. */
	static GameRun launchWithExpiredBonus() {
		// With the stamp four hours back, the countdown has already expired at launch, and the two
		// flags skip the first-install path so the chest dialog is what appears.
		GameRun.prefs().edit().putLong("lastBonus", System.currentTimeMillis() - 4 * 3600000L)
				.putBoolean("firstBootPrizeClaim", false).putBoolean("claimedInitialBonus", true).commit();
		GameRun run = new GameRun();
		// One second of frames lets the screen notice the expired countdown and open the dialog.
		run.frames(1);
		return run;
	}

	static float credits(GameRun run) {
		return run.player().creditsPanel.credits;
	}

	@Test
	public void aChestDropPaysGoldOrRunsABonusForFiveSpins() {
		GameRun run = new GameRun();
		run.frames(3);
		SlotMachine.BonusGenerator bonus = run.screen.spinResolver.getBonus();
		spinWithDrop(run, 10); // gold 750, no line win
		assertTrue(chestOnReels(run));
		assertEquals(750, GameRun.field(run.screen.scratchDialog, "selectedPrize"));
		assertNotNull(run.screen.scratchDialogHolder.getParent());
		// The spin costs 5 of the starting 200 credits, and the gold is credited without any tap
		// on the dialog: 200 - 5 + 750 = 945.
		assertEquals(200 - 5 + 750, credits(run), 0);
		run.tap(100, 650); // clicking the dialog scales it up, then down
		run.frames(1.15f);
		// Checked at 1.15 s, at the top of the scale-up, before it shrinks back.
		assertEquals(1.2f, run.screen.scratchDialog.getScaleX(), 0.01f);
		run.frames(3);

		spinWithDrop(run, 4124); // free spins, no line win
		assertTrue(chestOnReels(run));
		// A selectedPrize of 0 marks the drop that chose free spins rather than gold.
		assertEquals(0, GameRun.field(run.screen.scratchDialog, "selectedPrize"));
		assertTrue(bonus.isBonusActive());
		assertEquals(5, bonus.spinsLeft);
		run.frames(3);
		// Each of the five free spins counts spinsLeft down from 4 to 0 and adds exactly what
		// winsMeter shows, which proves no bet is taken during the bonus.
		for (int i = 4; i >= 0; i--) {
			float before = credits(run);
			run.tap("spinSwitch");
			run.frames(3.5f);
			assertEquals(i, bonus.spinsLeft);
			assertEquals(before + run.screen.winsMeter.credits, credits(run), 0);
		}
		assertFalse(bonus.isBonusActive());
	}

	@Test
	public void aLevelUpHandsOverToTheScratchMinigameAndBackWithTheBonusRestored() throws Exception {
		// Experience of 195 with a single spin is what sets off the level-up handled below.
		GameRun.prefs().edit().putInt("experience", 195).putBoolean("claimedInitialBonus", true)
				.putBoolean("shareOnFacbookRewardClaimed", true).commit(); // no share panel after the losing spin
		GameRun run = new GameRun();
		run.frames(1);
		SlotMachine.BonusGenerator bonus = run.screen.spinResolver.getBonus();
		// A bonus is activated and committed before the spin, so the test can later check that the
		// minigame leaves it intact.
		bonus.activate(0, 5, 10);
		bonus.commitPending();
		seedCards(2); // the minigame's card holds 250
		run.tap("spinSwitch");
		run.frames(3.5f);
		// The handover is not immediate: the slot screen is still shown just after the spin, and
		// the host switches only after three more seconds.
		assertTrue(run.host.getScreen() == run.screen);
		run.frames(3);
		assertTrue(run.host.getScreen() instanceof ScratchMinigame);
		Screen minigame = run.host.getScreen();
		// The minigame's card field is package-private, so it is read by reflection.
		Actor card = (Actor) GameRun.field(minigame, "card");
		// leaving the app and coming back reach the slot screen under the minigame
		run.controller.pause();
		// Pausing reaches the minigame, which forwards pause to the slot screen, so that screen's
		// music stops although the screen is hidden.
		assertFalse(run.screen.backgroundMusicPlayer.isPlaying());
		run.controller.resume();
		assertTrue(run.screen.backgroundMusicPlayer.isPlaying());

		float before = credits(run);
		scratch(run, card, 7);
		// The prize is paid as soon as enough is scratched, before the minigame's two-second delay
		// returns to the slot screen.
		assertEquals(before + 250, credits(run), 0);
		run.frames(2.5f);
		assertTrue(run.host.getScreen() == run.screen);
		assertTrue(bonus.isBonusActive());
		assertEquals(0, bonus.getLastSymbol());
		// The level-up spin used one of the five bonus spins, leaving 4; the next tap uses
		// another.
		assertEquals(4, bonus.spinsLeft);
		run.tap("spinSwitch");
		assertEquals(3, bonus.spinsLeft);

		// won and closed within its finish's delay: shown again, it stays
		run.host.setScreen(minigame);
		// Showing the minigame again runs show, which resets the card, so it can be won a second
		// time.
		scratch(run, card, 7);
		// (210, 630) lies on the close button, which spans 180 to 240 by 600 to 660 in the
		// minigame's world.
		run.tap(210, 630); // its close button
		assertTrue(run.host.getScreen() == run.screen);
		run.host.setScreen(minigame);
		// Because show cleared the finish still queued on the card, these 2.5 s cannot switch the
		// host away from the minigame.
		run.frames(2.5f);
		assertTrue(run.host.getScreen() == minigame);
	}

	@Test
	public void theThreeHourBonusOpensTheChestDialogWhoseChestsPay() {
		GameRun run = launchWithExpiredBonus();
		SlotGameScreen s = run.screen;
		assertNotNull(s.prizeDialogGroup.getParent());
		run.drag(1000, 650, 1000, 450, 1000, 250, 1000, 100); // pull the win board down
		run.frames(1);
		// The label's own text is the failure message; 02:59 shows that a new three-hour countdown
		// is already running.
		assertTrue(GameRun.text(s.bonusLabel), GameRun.text(s.bonusLabel).matches("Next Bonus in: 02:59:\\d\\d"));

		float before = credits(run);
		SlotGameScreen.random = new Random(11); // roll 0: 250 credits
		run.tap(s.leftSymbolPopup);
		assertEquals(before + 250, credits(run), 0);

		// Zeroing the countdown makes the next frame expire it again, which reopens the dialog for
		// the next chest.
		s.bonusCountdownMillis = 0;
		run.frames(1);
		SlotGameScreen.random = new Random(6); // roll 1: free spins
		run.tap(s.centerSymbolPopup);
		// A pending pick of 0 with five spins left shows that free spins were queued.
		assertEquals(0, s.spinResolver.getBonus().getPendingPick());
		assertEquals(5, s.spinResolver.getBonus().spinsLeft);

		s.bonusCountdownMillis = 0;
		run.frames(1);
		SlotGameScreen.random = new Random(1); // roll 3: the scratch card
		run.tap(s.rightSymbolPopup);
		assertTrue(s.scratchGroup.isVisible());
	}

	@Test
	public void theFirstExpiryAfterInstallOpensNoDialogButTheNextDoes() {
		GameRun run = new GameRun();
		run.frames(1);
		// On a first install nothing opens at the first expiry; the flag is cleared so that the
		// next expiry opens the dialog.
		assertNull(run.screen.prizeDialogGroup);
		assertFalse(GameRun.prefs().getBoolean("firstBootPrizeClaim", true));
		run.screen.bonusCountdownMillis = 0;
		run.frames(1);
		assertNotNull(run.screen.prizeDialogGroup.getParent());
	}

	@Test
	public void theScratchCardPaysPastHalfRevealedAndItsCloseButtonCancels() throws Exception {
		GameRun run = launchWithExpiredBonus();
		SlotGameScreen s = run.screen;
		SlotGameScreen.random = new Random(1); // the chest opens the scratch card
		run.tap(s.leftSymbolPopup);
		run.frames(3);
		float before = credits(run);
		// A single row is too little to pass half revealed, so the card stays open.
		scratch(run, s.scratchCard, 1);
		assertTrue(s.scratchGroup.isVisible());
		// Closing deals a new card at once, so the seed must be set before the close tap.
		seedCards(4); // the card dealt on close holds 750
		run.tap(210, 630);
		assertFalse(s.scratchGroup.isVisible());
		assertEquals(before, credits(run), 0);

		s.bonusCountdownMillis = 0;
		run.frames(1);
		SlotGameScreen.random = new Random(1);
		run.tap(s.leftSymbolPopup);
		run.frames(3);
		// Seven rows, as in the minigame, reveal enough to pay the 750.
		scratch(run, s.scratchCard, 7);
		assertEquals(before + 750, credits(run), 0);
		// A 750 win also brings up the mega win display.
		assertNotNull(s.megaWinHolder.getParent());
		run.frames(3.5f);
		// The 3.5 s of frames let the card close by itself after the win.
		assertFalse(s.scratchGroup.isVisible());
	}
}
