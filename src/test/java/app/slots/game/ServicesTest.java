/*
 * Robolectric tests of how the game reaches platform services: the video-ad-gated prize choices,
 * the share panel and its share sheet, leaderboard sign-in and score submission, achievements, the
 * settings screen, and pause/resume with the bonus notification alarm. Each test launches through
 * GameRun after GameRun.reset. Many tests replace SlotGameScreen.random with stackedReels so every
 * reel stops on one strip position, and tearDown restores the Random saved in setUp so later tests
 * see the original. The API client's scores and achievements are read directly to check what
 * reached it.
 */
package app.slots.game;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;

import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import ads.AdService;
import evderix.coinslots.ApiClientHolder;
import evderix.coinslots.LeaderboardActivity;
import evderix.coinslots.R;
import evderix.coinslots.ScratchMinigame;
import evderix.coinslots.SettingsActivity;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	/**
	 * Holds the static Random from before the test so tearDown can put it back.
	 */
	Random random;
	GoogleApiClient client = ApiClientHolder.getApiClient();

	@Before
	public void setUp() {
		GameRun.reset();
		random = SlotGameScreen.random;
	}

	@After
	public void tearDown() {
		SlotGameScreen.random = random;
	}

	/**
	 * Four seconds covers the reels stopping and the outcome being shown.
	 */
	static void spin(GameRun run) {
		run.tap("spinSwitch");
		run.frames(4);
	}

	/** Every reel stop at strip position 'stop': 19 is a diamond on all three strips, 3 a losing cherry, lemon, 2. */
	static Random stackedReels(final int stop) {
		return new Random(1) {
			@Override
			public int nextInt(int bound) {
				// Only draws with bound 20 are treated as reel stops; every other draw falls
				// through to the seed-1 Random, so stackedReels(19) lands all reels on 19 while
				// the other rolls still follow the seed.
				return bound == 20 ? stop : super.nextInt(bound);
			}
		};
	}

	@Test
	public void theWrappedPrizeIsOfferedOnlyWithAnAdAndItsChoiceIsGivenAfterTheAd() {
		// 500 xp offers it on a spin; the share panel would cover it
		GameRun.prefs().edit().putInt("experience", 500).putBoolean("shareOnFacbookRewardClaimed", true).commit();
		SlotGameScreen.random = stackedReels(3);
		GameRun run = new GameRun();
		run.frames(2.5f);
		SlotGameScreen s = run.screen;
		spin(run);
		// No ad is available yet, so tapping the wrapped prize offers no choice and its group
		// stays unattached.
		run.tap(s.wrappedPrize);
		assertNull(s.prizeChoiceGroup.getParent());

		SlotMachine.BonusGenerator bonus = s.spinResolver.getBonus();
		chooseWrappedPrize(run, s.payButton2x);
		assertEquals(2, bonus.getPendingPick());
		assertEquals(5, bonus.spinsLeft);
		chooseWrappedPrize(run, s.miniGameButton); // its spin starts the 2x pay
		// While the minigame choice is in effect, lastSymbol reads 4; closing the minigame puts
		// back the 2 of the pending 2x pay.
		assertEquals(4, bonus.lastSymbol);
		run.frames(3);
		assertTrue(run.host.getScreen() instanceof ScratchMinigame);
		run.tap(210, 630); // its close button
		assertTrue(run.host.getScreen() == s);
		assertEquals(2, bonus.getLastSymbol()); // the 2x pay restored
		chooseWrappedPrize(run, s.scratchCardButton);
		assertTrue(s.scratchGroup.isVisible());
		// One video ad per choice: three choices, three ads, counted from the zero that reset set.
		assertEquals(3, AdService.videoAdsShown);
	}

	/** Offers the wrapped prize with an ad on a spin, chooses, and lets the ad end. */
	static void chooseWrappedPrize(GameRun run, Button choice) {
		// Clearing shownFirstAdPrize and providing a fresh ad lets each spin offer the choice
		// again.
		run.player().shownFirstAdPrize = false;
		AdService.provideVideoAd();
		spin(run);
		run.tap(run.screen.wrappedPrize);
		assertNotNull(run.screen.prizeChoiceGroup.getParent());
		run.tap(choice);
		// One second lets the ad end and the chosen prize be applied.
		run.frames(1);
	}

	/**
	 * The share panel's children are used by index: 1 opens the share sheet and 2 dismisses the
	 * panel.
	 */
	static Actor shareButton(SlotGameScreen s, int child) {
		return s.sharePanelGroup.getChildren().get(child);
	}

	GameRun sharePanelRun() {
		// Experience of 300 with losing reels makes the spin bring up the share panel.
		GameRun.prefs().edit().putInt("experience", 300).commit();
		SlotGameScreen.random = stackedReels(3);
		GameRun run = new GameRun();
		// the welcome bonus's shine takes the taps for its first 2.25 s
		run.frames(2.5f);
		spin(run);
		return run;
	}

	@Test
	public void aLosingSpinAtLevelTwoShowsTheSharePanelWhoseShareSheetPaysAndOpensTheScratchCard() {
		// The client is connected before launch so the share reward's achievement reaches it.
		client.connect();
		GameRun run = sharePanelRun();
		SlotGameScreen s = run.screen;
		assertNotNull(s.sharePanelGroup.getParent());
		float credits = run.player().creditsPanel.credits;
		run.tap(shareButton(s, 1));
		Intent chooser = shadowOf(run.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		run.frames(1);
		// Starting the share sheet pays nothing by itself; the reward waits for the activity to
		// come back.
		assertEquals(credits, run.player().creditsPanel.credits, 0);

		run.controller.pause().resume();
		run.frames(1);
		// The pause and resume stand for returning from the sheet: 500 credits are paid and the
		// scratch card opens.
		assertEquals(credits + 500, run.player().creditsPanel.credits, 0);
		assertTrue(s.scratchGroup.isVisible());
		assertTrue(client.achievements.contains("ACHIEVEMENT_ID_PLACEHOLDER"));
	}

	@Test
	public void closingTheSharePanelOrTappingItsDimAfterASecondCountsADismissal() throws Exception {
		GameRun run = sharePanelRun();
		SlotGameScreen s = run.screen;
		// This tap lands on the dim within its first second, so the dismissal count stays 0.
		run.tap(100, 650);
		assertEquals(0, run.player().facebookDismissCount);
		Thread.sleep(1100); // the dim's one second is on the wall clock
		run.tap(100, 650);
		assertEquals(1, run.player().facebookDismissCount);
		run.frames(1);
		assertNull(s.sharePanelGroup.getParent());

		// Moving the last dismissal four days back lets the panel appear again on the next losing
		// spin.
		run.player().lastFacebookDismissTime -= 4 * 24 * 3600 * 1000L;
		spin(run);
		run.tap(shareButton(s, 2));
		// Tapping the panel's other button also counts as a dismissal.
		assertEquals(2, run.player().facebookDismissCount);
	}

	boolean submitted(long score) {
		List<Long> scores = client.scores.get("LEADERBOARD_ID_PLACEHOLDER");
		// Null when nothing was ever submitted to that board.
		return scores != null && scores.contains(score);
	}

	@Test
	public void theLeaderboardButtonOpensTheLeaderboardScreenAndScoresGoOnlyWhileSignedIn() throws Exception {
		GameRun run = new GameRun();
		run.frames(1);
		run.tap("gamePlayButton");
		Intent started = shadowOf(run.activity).getNextStartedActivity();
		assertEquals(LeaderboardActivity.class.getName(), started.getComponent().getClassName());
		// The wait gives the background submission a chance to run, so the empty check shows that
		// nothing goes out while signed out.
		Thread.sleep(300);
		assertTrue(client.scores.isEmpty());

		LeaderboardActivity board = Robolectric.buildActivity(LeaderboardActivity.class, started).setup().get();
		board.findViewById(R.id.signInButton).performClick();
		// The sign-in button starts an activity for a result with request code 5001.
		assertEquals(5001, shadowOf(board).getNextStartedActivityForResult().requestCode);

		run.controller.pause().resume();
		// coming back restarts the periodic submission at once, on its thread
		for (int i = 0; i < 50 && !submitted(200); i++)
			Thread.sleep(100);
		assertTrue(submitted(200));
	}

	@Test
	public void hundredSpinsMillionaireMiniJackpotJackpotAndTheDailyWinningsReachTheClient() {
		client.connect();
		// With 99 spins and 999000 credits, one winning spin passes both the hundredth spin and a
		// million credits, along with the jackpots.
		GameRun.prefs().edit().putInt("numOfSpins", 99).putInt("activeCredits", 999000).putBoolean("claimedInitialBonus", true).commit();
		// Strip position 19 puts a diamond on every reel.
		SlotGameScreen.random = stackedReels(19);
		GameRun run = new GameRun();
		run.frames(1);
		spin(run);
		assertEquals(new HashSet<String>(Arrays.asList("ACHIEVEMENT_ID_PLAY_100_SPINS", "ACHIEVEMENT_ID_MILLIONAIRE",
				"ACHIEVEMENT_ID_MINI_JACKPOT", "ACHIEVEMENT_ID_JACKPOT")), client.achievements);
		// the day's winnings so far: the jackpot (the level-up's 100 comes within the ten seconds after)
		assertTrue(submitted(100000));
	}

	@Test
	public void theGearOpensSettingsAndAMusicChangeReachesTheGame() {
		GameRun run = new GameRun();
		run.frames(1);
		// The gear is tapped by its world point on the slot screen.
		run.tap(1215, 142);
		Intent started = shadowOf(run.activity).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
		CheckBoxPreference music = (CheckBoxPreference) settings.findPreference("musicEnabled");
		Music player = run.screen.backgroundMusicPlayer;
		assertTrue(player.isPlaying());
		// Unchecking writes the shared preference, and the game reacts at once: the music stops
		// and the player's flag follows.
		music.setChecked(false);
		assertFalse(player.isPlaying());
		assertFalse(run.player().musicEnabled);
		music.setChecked(true);
		assertTrue(player.isPlaying());
		assertTrue(run.player().musicEnabled);
	}

	@Test
	public void pauseSavesStopsSoundsAndSchedulesTheBonusNotificationAndResumeRecountsAndCancelsIt() throws Exception {
		GameRun.prefs().edit().putBoolean("notificationsEnabled", true).commit();
		SlotGameScreen.random = stackedReels(3);
		GameRun run = new GameRun();
		run.frames(2.5f);
		SlotGameScreen s = run.screen;
		spin(run);
		// A payline tap right after the spin starts the click sound, so pause has a playing sound
		// to stop.
		run.tap("paylineButton");
		assertTrue(GameRun.playing(s.clickSound) > 0);

		run.controller.pause();
		// Pause saves the paylines count, now 2.
		assertEquals(2, GameRun.prefs().getInt("numPaylinesActive", 1));
		assertFalse(s.backgroundMusicPlayer.isPlaying());
		assertEquals(0, GameRun.playing(s.clickSound));
		ShadowAlarmManager alarms = shadowOf(run.activity.getSystemService(AlarmManager.class));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		// The alarm is set for when the bonus countdown ends, within 50 ms of the expected time.
		assertEquals(System.currentTimeMillis() + s.bonusCountdownMillis, alarm.triggerAtTime, 50);
		// Firing the alarm's intent and idling the main looper posts exactly one notification.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, shadowOf(run.activity.getSystemService(NotificationManager.class)).size());

		// An hour since the last bonus should leave two hours after resume recounts the countdown;
		// notifications are turned off to check that no new alarm is set.
		GameRun.prefs().edit().putLong("lastBonus", System.currentTimeMillis() - 3600 * 1000L).putBoolean("notificationsEnabled", false).commit();
		run.controller.resume();
		assertEquals(2 * 3600 * 1000L, s.bonusCountdownMillis, 1000);
		// Resume cancels the pending alarm, and with notifications off the next pause schedules
		// none.
		assertNull(alarms.getNextScheduledAlarm());
		run.controller.pause();
		assertNull(alarms.getNextScheduledAlarm());
	}
}
