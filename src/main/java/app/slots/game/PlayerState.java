/*
 * Keeps the player's credits, score, experience, settings and one-time flags. The constructor
 * loads them from libGDX Preferences, and savePrefs writes them back. On a spin, chargeSpin takes
 * the wager and adds pending xp. On a win, awardPrize adds credits, score and more pending xp, and
 * it tracks winnings for a day in America/Los_Angeles time. collectWin then moves the pending xp
 * into totalXp and works out the level again. The bonus state of SlotMachine is read here: an
 * active symbol 0 makes spins free and an active symbol 1 doubles the xp that is collected.
 */
package app.slots.game;

import util.Achievements;
import util.Log2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.TimeUtils;

public class PlayerState {
	
	/**
	 * Experience needed for each level, in ascending order, 52 entries. calcLevel depends on that
	 * order and on the first entry being 0.
	 */
	public static ArrayList<Integer> levelThresholds = new ArrayList<Integer>(Arrays.asList(	
			0, 200, 850, 1600, 2600,
			4000, 6000, 9000, 13000, 17000,
			23000, 29000, 36000, 50000, 100000, 
			150000, 200000, 250000, 300000, 350000,
			400000, 1000000, 2000000, 2500000, 3000000,
			3500000, 4000000, 4500000, 5000000, 5500000,
			6000000, 6500000, 7000000, 7500000, 8000000,
			8500000, 9000000, 9500000, 10000000, 15000000, 
			20000000, 25000000, 40000000, 60000000, 80000000,
			100000000, 150000000, 200000000, 250000000, 300000000,
			350000000, 400000000
	));
	
	Preferences prefs = Gdx.app.getPreferences(SlotGameScreen.PREFS_NAME);
	public CreditMeter creditsPanel;
	public CreditMeter scorePanel;
	/**
	 * The constructor does not set this, but chargeSpin refreshes it, so the owner must assign it
	 * before the first spin.
	 */
	public CreditMeter displayCredits;

	public boolean shownFirstAdPrize = false;	

	/**
	 * Sum of the prizes won inside the current day window. It goes back to 0 whenever awardPrize
	 * opens a new window, and it is the value sent with submitScore.
	 */
	int dailyWinnings = 0;		
	/**
	 * Set but not read within this class.
	 */
	long lastCheckTime = -1;
	/**
	 * Midnight of the current day in America/Los_Angeles time. It stays null until the first prize
	 * after launch.
	 */
	Calendar dayStart;
	/**
	 * End of the day window, 23 h 59 min after dayStart. It is restored from prefs, so a value
	 * left over from an earlier day causes a reset.
	 */
	Calendar dayEnd;
	boolean bonusFlag = false;
	/**
	 * Time of the last score submission. Because it starts at 0, the first prize can submit
	 * straight away.
	 */
	long lastSubmitTime = 0;
	/**
	 * Number of active paylines, cycled from 1 to 5 by advanceDisplayCycle. It multiplies the
	 * wager.
	 */
	int paylines = 1;
	public int lastWonLevel = 1;
	/**
	 * Xp earned by spins and prizes that has not yet been added to totalXp; collectWin moves it
	 * over. savePrefs does not store it, so only xp already collected survives a restart.
	 */
	int pendingXp = 0;
	int lastWinXp = 0;
	boolean welcomeBonusShown = false;
	boolean isMillionaire = false;
	public float totalXp;
	public boolean scoreboardClicked = false;
	public int rankUpCount = 0;
	int spinCount = 0;
	public boolean rateDialogShown = false;

	boolean initialPrize = false;
	public int lastMinigame = 0;
	public boolean soundEnabled = true;
	public boolean musicEnabled = true;
	public boolean facebookRewardClaimed = false;
	public boolean bonusEnabled = false;
	public int facebookDismissCount = 0;
	public long lastFacebookDismissTime = 0;	
	public int previousScratchcard = 0;
	public long lastEventTime = -1;
	
	public PlayerState(CreditMeter creditsPanel, CreditMeter scorePanel) {
		this.prefs = Gdx.app.getPreferences(SlotGameScreen.PREFS_NAME);
		this.creditsPanel = creditsPanel;
		this.scorePanel = scorePanel;
		loadPrefs();
	}
	
	public void advanceDisplayCycle() {
		// Cycles 1, 2, 3, 4, 5 and then back to 1, since 5 % 5 + 1 = 1.
		paylines = (paylines % 5) + 1;
	}

	public int collectWin(SlotMachine machine) {
		// A null machine, as passed from loadPrefs, skips the bonus check. Otherwise, an active
		// bonus with symbol 1 doubles the pending xp and uses up one bonus spin.
		if (machine!=null && machine.getBonus().isBonusActive()) {
			if (machine.getBonus().getLastSymbol() == 1) {
				pendingXp *= 2;
				machine.getBonus().decrementSpins();
				Log2.info("Double XP!");
			}
		}
		Log2.debug("just won", "won xp: "+pendingXp);
		lastWinXp = pendingXp;
		totalXp += pendingXp;
		pendingXp = 0;
		
		lastWonLevel =  calcLevel();
		Log2.debug("newxplevel", "totalxp: "+ totalXp);
		return lastWonLevel;
	}
	
	/**
	 * Returns the index of the lowest threshold above xp, which is the count reached. 0 xp gives
	 * 1, and 1000 xp gives 3 (0, 200 and 850 reached). At or above the top threshold it gives the
	 * top level, the table size - 1, so that the xp bar keeps a range.
	 */
	public int calcLevel() {
		int lastMax = levelThresholds.size() - 1;
		int i = 0;
		int xp = (int)totalXp;
		
		// counts down from the top until a reached threshold is found
		i = levelThresholds.size();
		while (levelThresholds.get(i - 1) > xp) {
			lastMax = i - 1;
			i = lastMax;
		}
		
		return lastMax;
	}

	public long getLastFacebookDismissTime() {
		return lastFacebookDismissTime;
	}

	public int getLastMinigame() {
		return lastMinigame;
	}

	public int getPaylines() {
		return paylines;
	}
	
	public int getFacebookDismissCount() {
		return facebookDismissCount;
	}
	
	public boolean canAffordBet() {
		// The cost per bet unit is paylines times betMultiplier, so 3 paylines need 3 * 5 = 15
		// displayed credits.
		return creditsPanel.displayedValue >= paylines * SlotMachine.betMultiplier;
	}



	public void toggleScratchcard() {
		// Alternates between 0 and 1.
		previousScratchcard ++;
		previousScratchcard = previousScratchcard % 2;
	}


	public void loadPrefs() {
		// When no credits are stored, the meter keeps the credits it already has.
		creditsPanel.setCredits(prefs.getInteger("activeCredits", (int) creditsPanel.credits));
		paylines = prefs.getInteger("numPaylinesActive", 1);
		// Xp is stored as an integer, so any fraction of totalXp is lost across a save and a load.
		totalXp = prefs.getInteger("experience", 0);
		// Calling collectWin with null only works out the level from the loaded xp, because
		// pendingXp is still 0 at this point.
		lastWonLevel = collectWin(null);  //init xp
		soundEnabled = prefs.getBoolean("soundEnabled", true);
		musicEnabled = prefs.getBoolean("musicEnabled", true);
		
		// Music is forced off on desktop after loading, and the next savePrefs stores that off
		// value.
		if(Gdx.app.getType() == Application.ApplicationType.Desktop)
			musicEnabled = false;
		
		spinCount = prefs.getInteger("numOfSpins", 0);
		initialPrize = prefs.getBoolean("initialP", false);
		welcomeBonusShown = prefs.getBoolean("claimedInitialBonus", false);
		
		this.lastMinigame  = prefs.getInteger("lastMinigame", 1);
		
		isMillionaire = prefs.getBoolean("isAMillionaire", false);		
		scoreboardClicked = prefs.getBoolean("clickedScoreboard", false);
		// Each key must be spelled exactly as in savePrefs. Renaming a key in only one of the two
		// places loses the stored value.
		rankUpCount = prefs.getInteger("rankUpNotificaionDisplayCount", 0);
		rateDialogShown = prefs.getBoolean("shownRateDialog", false);
		// Also marks the player as a millionaire when the loaded displayed value is above 999999,
		// even if the stored flag was false.
		if (creditsPanel.displayedValue > 999999.0f) {
			isMillionaire = true;
		}
		
		shownFirstAdPrize = prefs.getBoolean("shownFirstAdPrize", false);

		dailyWinnings = prefs.getInteger("dailyWinnings", 0);
		// If no end of day is stored, the default is epoch 0, which comes before any new day
		// start. The first awardPrize then opens a new window and sets dailyWinnings back to 0.
		long endOfDay = prefs.getLong("endOfDay", 0);
		dayEnd = Calendar.getInstance( TimeZone.getTimeZone("America/Los_Angeles"));
		dayEnd.setTimeZone( TimeZone.getTimeZone("America/Los_Angeles"));
		dayEnd.setTime(new Date(endOfDay));
		dayEnd.setTimeZone( TimeZone.getTimeZone("America/Los_Angeles"));
		Log2.debug("read end of day from prefs", " "+dayEnd.getTime().toString());

		facebookRewardClaimed = prefs.getBoolean("shareOnFacbookRewardClaimed", false);
		facebookDismissCount = prefs.getInteger("shareOnFacebookDismissedCount", 0);
		lastFacebookDismissTime = prefs.getLong("lastFacebookDismisstime", 0);
		
		previousScratchcard = prefs.getInteger("previousScratchcard", 0);
	}
	
	public void savePrefs() {
		// Credits are saved from credits, not from displayedValue, and are truncated to int.
		this.prefs.putInteger("activeCredits", (int) creditsPanel.credits);
		this.prefs.putInteger("numPaylinesActive", paylines);
		this.prefs.putInteger("experience", (int) totalXp);
		this.prefs.putBoolean("soundEnabled", soundEnabled);
		this.prefs.putBoolean("musicEnabled", musicEnabled);
		this.prefs.putInteger("numOfSpins", spinCount);
		this.prefs.putBoolean("initialP", initialPrize);
		this.prefs.putBoolean("claimedInitialBonus", welcomeBonusShown);
		this.prefs.putInteger("lastMinigame", lastMinigame);

		this.prefs.putBoolean("isAMillionaire", isMillionaire);
		this.prefs.putBoolean("clickedScoreboard", scoreboardClicked);
		this.prefs.putInteger("rankUpNotificaionDisplayCount", rankUpCount);
		this.prefs.putBoolean("shownRateDialog", rateDialogShown);
		
		this.prefs.putBoolean("shownFirstAdPrize", shownFirstAdPrize);
		this.prefs.putInteger("dailyWinnings", dailyWinnings);
		// loadPrefs, which the constructor runs first, sets dayEnd, so it is not null here.
		this.prefs.putLong("endOfDay", dayEnd.getTimeInMillis());
		
		this.prefs.putBoolean("shareOnFacbookRewardClaimed", facebookRewardClaimed);
		this.prefs.putInteger("shareOnFacebookDismissedCount", facebookDismissCount);
		this.prefs.putLong("lastFacebookDismisstime", lastFacebookDismissTime);

		this.prefs.putInteger("previousScratchcard", previousScratchcard);
		
		// Nothing reaches storage until flush is called.
		this.prefs.flush();
	}

	public void chargeSpin(int lastBet, SlotMachine machine, Achievements achievementLoggin) {
		// Example: a bet of 2 on 3 paylines costs 2 * 3 * 5 = 30 credits.
		float wager = lastBet * paylines*SlotMachine.betMultiplier;
		if (machine.getBonus().isBonusActive()) {
			// While bonus symbol 0 is active, the spin costs nothing and uses up a bonus spin
			// instead.
			if (machine.getBonus().getLastSymbol() == 0) {
				machine.getBonus().decrementSpins();
			} else {
				creditsPanel.updateCredits(creditsPanel.credits - wager, creditsPanel.credits - wager);
			}
		} else {
			creditsPanel.updateCredits(creditsPanel.credits - wager, creditsPanel.credits - wager); 
		}
		displayCredits.updateCredits(displayCredits.credits, displayCredits.credits);
		
		// Every spin earns 10 pending xp, whether it wins or not.
		pendingXp += 10;
		lastWinXp = 0;
		spinCount++;
		// From the hundredth spin on, every spin calls unlock again.
		if (spinCount >= 100 && achievementLoggin != null) {
			achievementLoggin.unlock("ACHIEVEMENT_ID_PLAY_100_SPINS");
			Log2.info("Unlock: play 100 spins");
		}
	}

	public void setLastFacebookDismissTime(long lastFacebookDismissTime) {
		this.lastFacebookDismissTime = lastFacebookDismissTime;
	}

	public void setLastMinigame(int lastMinigame) {
		this.lastMinigame = lastMinigame;
	}

	public void setPaylines(int paylines) {
		this.paylines = paylines;
		// Unlike the other setters, this one saves straight away.
		savePrefs();
	}
	
	public void awardPrize(int prize, boolean animate, Achievements achievementLoggin) {
		Log2.debug("WON PRIZESSSSSSSSSSSSSSSSS", "WON PRIZESSSSSSSSSSSSSSSSS");
		creditsPanel.addCredits(creditsPanel.credits + prize, animate);
		scorePanel.setScore(scorePanel.credits + prize);
		// Worked xp: a prize of 150 adds 10 + 10 = 20, a prize of 200 adds 10 + 40 + 10 = 60, and
		// a prize of 2000 adds 360 + 40 + 10 = 410.
		int xp = this.pendingXp;
		this.pendingXp = xp + 10;
		// above 1900 the bonus replaces the base 10 xp
		if (prize > 1900) {
			this.pendingXp = xp + 45*8;
		} 
		if (prize > 180) {
			this.pendingXp += 4*10;
		}
		if (prize > 110) {
			this.pendingXp += 10;
		} 
		// Saves before the day bookkeeping below, which may save again after a reset.
		savePrefs();
		
		// These checks run on every prize that qualifies, so unlock can be called many times for
		// the same achievement.
		if (creditsPanel.credits >= 1000000 && achievementLoggin!= null) {
			achievementLoggin.unlock("ACHIEVEMENT_ID_MILLIONAIRE");
			Log2.info("unlocking achievement: Millionaire");
		}
		if (prize >= 2000 && achievementLoggin != null) {
			achievementLoggin.unlock("ACHIEVEMENT_ID_MINI_JACKPOT");
			Log2.info("achievement: Mini jackpot");
		}
		if (prize >= 100000 && achievementLoggin != null) {
			achievementLoggin.unlock("ACHIEVEMENT_ID_JACKPOT");
			Log2.info("unlocking achievement: Jackpot");
		}
		
		Date now = new Date(TimeUtils.millis());

		// Sets dayStart to today's midnight in America/Los_Angeles time when it does not exist yet
		// or the day of year has moved on. At new year the day of year drops, so that case is
		// handled by the now-after-dayEnd check below.
		if (dayStart == null || Calendar.getInstance(TimeZone.getTimeZone("America/Los_Angeles")).get(Calendar.DAY_OF_YEAR) > dayStart.get(Calendar.DAY_OF_YEAR)) {
			dayStart = Calendar.getInstance( TimeZone.getTimeZone("America/Los_Angeles"));
			dayStart.set(Calendar.HOUR_OF_DAY, 0);
			dayStart.set(Calendar.MINUTE, 0);
			dayStart.set(Calendar.SECOND, 0);
			dayStart.set(Calendar.MILLISECOND, 0);
			Log2.info("start of day set to "+dayStart.toString());
		} 
				
		// A dayEnd from an earlier day, or the epoch default, comes before the new dayStart. In
		// that case a new window from midnight to 23:59 opens and winnings restart at 0.
		if (dayStart.after(dayEnd)) {
			dayEnd = (Calendar) dayStart.clone();
			dayEnd.add(Calendar.HOUR, 23);
			dayEnd.add(Calendar.MINUTE, 59);
			dailyWinnings = 0;
			savePrefs();
			
			Log2.debug("reset calendar. new day", " we are after the previous-set day");
		}
		
		// Catches a day that ends while dayStart stays the same, such as play past 23:59 or the
		// change of year. The window is built again from today's midnight and winnings go back to
		// 0.
		if (now.after(dayEnd.getTime())) {
			dayStart = Calendar.getInstance( TimeZone.getTimeZone("America/Los_Angeles"));
			dayStart.set(Calendar.HOUR_OF_DAY, 0);
			dayStart.set(Calendar.MINUTE, 0);
			dayStart.set(Calendar.SECOND, 0);
			dayStart.set(Calendar.MILLISECOND, 0);
			dayEnd = (Calendar) dayStart.clone();
			dayEnd.add(Calendar.HOUR, 23);
			dayEnd.add(Calendar.MINUTE, 59);
			dailyWinnings = 0;
			savePrefs();
			Log2.debug("reset calendar", " we are after the previous-set day");
		} 
		// The prize counts toward the window that was just checked or opened.
		dailyWinnings += prize; 
		
		Log2.debug("daily winnings", "start of Day: "+dayStart.getTime().toString());
		Log2.debug("daily winnings", "end of Day: "+dayEnd.getTime().toString());
		Log2.debug("today's total", dailyWinnings+"");
		
		// Submits at most once every 10 seconds. A prize that is skipped here is still in
		// dailyWinnings, so the next submission includes it.
		if(achievementLoggin!=null && TimeUtils.millis() - lastSubmitTime > 10 * 1000) {
			achievementLoggin.submitScore(dailyWinnings);
			Log2.debug("submitting score", " time since previous submission "+ (TimeUtils.millis() - lastSubmitTime));
			lastSubmitTime =  TimeUtils.millis();
		}
	}


}
