/*
 * Picks reel symbols and works out payouts for a three-reel slot. Each reel strip is a list of
 * symbol ids. randomStop picks a position at random with equal odds and returns the symbol there.
 * getPayout checks the three symbols against combinations, which the constructor builds once from
 * payTable, and returns the payout of the first row that matches. The inner BonusGenerator runs a
 * timed random drop of a bonus symbol with a count of spins. While the bonus is active, symbol 2
 * doubles payouts here, and PlayerState reads symbol 0 as free spins and symbol 1 as double xp.
 */
package app.slots.game;

import util.Combinations;
import util.Log2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class SlotMachine {
	/**
	 * Credits per payline per bet unit. PlayerState multiplies it into both the wager and the
	 * check on whether the player can afford a bet.
	 */
	public static int betMultiplier = 5;
	/**
	 * Used only by printFreqTables, to give names to winning triples.
	 */
	private class Payout {
		int symbol1, symbol2, symbol3;
		float multiplier;
		
		public Payout(int symbol1, int symbol2, int symbol3, float multiplier) {
			this.symbol1 = symbol1;
			this.symbol2 = symbol2;
			this.symbol3 = symbol3;
			this.multiplier = multiplier;
		}
	}
	
	
	/**
	 * Bonus state machine. rollDrop now and then picks a symbol into pendingPick, commitPending
	 * makes it the active lastSymbol, and decrementSpins counts the bonus down until it ends.
	 * rollSide and activate reset or set the state directly.
	 */
	public class BonusGenerator {
		private final int[] weightsA = new int[] {0, 1, 2, 3, 4};
		/**
		 * pickRandom gives every entry equal odds, so the repeated 3 has a 2 in 6 chance and each
		 * other value a 1 in 6 chance.
		 */
		private final int[] weightsB = new int[] {0, 1, 2, 3, 3, 4};
		private final int[] weightsC = new int[] {0, 1, 2};
		/**
		 * The last drop result, which consumeDrop hands out once.
		 */
		private int lastPick = -1;
		/**
		 * The active bonus symbol, or -1 when there is none.
		 */
		public int lastSymbol = -1;
		/**
		 * A symbol that has been picked but is not yet active; commitPending either promotes it or
		 * drops it.
		 */
		private int pendingPick = -1;
		public int spinsLeft = 5;
		/**
		 * The symbol in effect before the latest drop. rollDrop picks again so that its new pick
		 * does not match this one.
		 */
		private int previousPick = -1;
		public int savedSpins = -1;
		public int savedType = -1;
		PlayerState player;
		
		public BonusGenerator(PlayerState player) {
			this.player = player;
		}
		
		private int pickRandom(int[] weights ) {
			int index = SlotGameScreen.random.nextInt(weights.length);
			return weights[index];
		}

		private int randomDelay() {
			// Each of 750, 500 and 1000 has a 1 in 3 chance.
			int r = SlotGameScreen.random.nextInt(3);
			if (r == 0) {
				return 750;
			} else if (r==1) {
				return 500;
			}
			return 1000;
		}
		/**
		 *	Sets the bonus state directly.
		 */
		public void activate(int pick, int spins, int drop) {
			// Sets the drop countdown, the pick to hand out and to commit next, and the spin
			// count. The current lastSymbol stays active until commitPending replaces it.
			dropCounter = drop;
			lastPick = pick;
			previousPick = lastSymbol;
			spinsLeft = spins;
			pendingPick = pick;
		}
		
		int dropInterval = SlotGameScreen.random.nextInt(6) + 10;
		/**
		 * Number of calls left before rollDrop may roll. Starting at 10, the first nine calls
		 * return -1.
		 */
		int dropCounter = 10;
		public int rollSide() {
			// Clearing lastSymbol ends any active bonus, because isBonusActive needs lastSymbol to
			// be set.
			int side = 0;
			side = SlotGameScreen.random.nextInt(2);
			lastSymbol = -1; //clear last symbol
			pendingPick = -1; //clear pending
			return side;
		}
		public int getLastSymbol() {
			return lastSymbol;
		}
		/**
		 * @return -1 when nothing drops, otherwise -2 or 7
		 */
		public int rollDrop() {
			// Once the counter reaches 0 it stays at or below 0, so every later call rolls until
			// one of the two outcomes resets it.
			dropCounter--;
			if (dropCounter > 0) {
				Log2.info("disallow random chest drop");
				return -1;
			}
			// A 1 in 15 chance returns -2 and sets a shorter countdown of 5.
			int chance = SlotGameScreen.random.nextInt(15);
			if(chance==0){
				dropCounter = 5;
				return -2;
			}
			int want = 0;
			
			// Otherwise, another 1 in 15 chance drops a symbol, which is about 14 in 225 for each
			// roll overall.
			chance = SlotGameScreen.random.nextInt(15);
			Log2.debug("want "+want+":", " got: " + chance);
			if (chance == want ) { //drop something
				// Picks again until the pick differs from previousPick. weightsB holds several
				// different values, so the loop ends.
				do {
					lastPick = pickRandom(weightsB);
				} while (lastPick == previousPick);
				previousPick = lastSymbol;
				// Picks 0 to 2 get five bonus spins; a pick of 4 or a delay value keeps the
				// current count.
				if (lastPick == 0 || lastPick==1 || lastPick==2) {
					spinsLeft = 5;
				}
				// a picked 3 is replaced by a delay value
				if (lastPick == 3) {
					lastPick = randomDelay();
				}
				pendingPick = lastPick;
				dropCounter = 10;
				return 7;
			}
			return -1;
		}
		public int getPendingPick() {
			return pendingPick;
		}
		/**
		 * Hands out the last pick once; later calls return -1 until the next drop or activate.
		 */
		public int consumeDrop() {
			int p = lastPick;
			lastPick = -1; //reset lastPick
			return p;
		}
		// delay values and 3 never become the active symbol
		public boolean isBigSymbol(int s) {
			return s >= 100 || s==3;
		}
		public boolean isBonusActive() {
			// Needs both spins left and a symbol. At spinsLeft 0 the symbol is still set, but the
			// bonus is off.
			return spinsLeft > 0 && lastSymbol != -1;
		}
		public void commitPending() {
			// Example: a pending 750 is dropped, while a pending 2 becomes lastSymbol 2.
			if (isBigSymbol(pendingPick)) {
				pendingPick = -1;
			}
			if(pendingPick!=-1) {
				lastSymbol = pendingPick;
				pendingPick = -1;
			}
		}

		public void decrementSpins() {
			spinsLeft--;
			// Going from 1 to 0 turns the bonus off. The next call goes to -1, which is held there
			// and clears the symbol.
			if (spinsLeft < 0) {
				spinsLeft = -1;
				lastSymbol = -1;
			}
		}
	}
	
	/**
	 * The payout for every two-symbol row in payTable.
	 */
	private static int twoSymbolPayout = 60;

	/**
	 * isBonusReady reports bonusPending only while state is 0.
	 */
	public int state = 0;
	/**
	 * When on, randomStop returns the fixed symbols 1, 2, 2 for the first three reels.
	 */
	public static boolean debugMode = false;

	//payout combinations: three symbols (-1 matches any symbol) and the payout
	public int[][] payTable = new int[][] { { 5, 5, 5, 100000 },
													{ 4, 4, 4, 2000 },
													{ 3, 3, 3, 275 },
													{ 0, 0, 0, 100 },
													{ 6, 6, 6, 40 },
													{ 8, 8, 8, 30 },
													
													{ 1, 1, -1, twoSymbolPayout },
													{ 1, 2, -1, twoSymbolPayout },
													{ 1, 3, -1, twoSymbolPayout },
													{ 2, 3, -1, twoSymbolPayout },
													{ 3, 3, -1, twoSymbolPayout },
		};
	
	int combinations[][] = null;
	ReelSymbol[] sprites = null;
	/**
	 * Three strips of 20 symbol ids each. randomStop picks positions with equal odds, so a
	 * symbol's share of a strip is its chance on that reel, for example four 6s out of 20 on reel
	 * 0.
	 */
	int[][] reelStrips = new int[][]{ { 8, 1, 1, 0, 6, 6, 6, 6, 0, 0, 0, 0, 3, 3, 3, 4, 4, 4, 5, 5, },
									{ 8, 2, 1, 6, 6, 6, 6, 0, 0, 0, 0, 0, 3, 3, 3, 4, 4, 4, 8, 5, },
									{ 8, 8, 1, 2, 2, 6, 6, 6, 6, 0, 0, 0, 0, 3, 3, 3, 3, 4, 4, 5, },

	};
	
	public SlotMachine(PlayerState player) {
		// buildCombinations must run before any call to getPayout, which reads combinations.
		buildCombinations();

		bonus = new BonusGenerator(player);
		if (SlotGameScreen.debugLogging)
			printFreqTables();
	}

	/**
	 * Logs how often each symbol appears on each reel and the odds
	 * (1 in n) of a symbol appearing on all three reels.
	 */
	private void printFreqTables() {
		HashMap<String, Payout> payoutTable = new HashMap<String, Payout>();
		payoutTable.put("Diamond", new Payout(5, 5, 5, 0f));
		payoutTable.put("Seven", new Payout(4, 4, 4, 0f));
		payoutTable.put("3Bar", new Payout(3, 3, 3, 0f));
		payoutTable.put("Cherry", new Payout(0, 0, 0, 0f));
		payoutTable.put("Lemon", new Payout(6, 6, 5, 0f));	
		payoutTable.put("Orange", new Payout(8, 8, 8, 0f));
		
		int selectedReel;		
		
		// Only symbols 5, 4, 3, 0, 6 and 8 get counters.
		HashMap<Integer, Integer>[] freqTables = new HashMap[3]; //symbol id, repeats found
		freqTables[0] = new HashMap<Integer, Integer>();
		freqTables[0].put(5, 0);
		freqTables[0].put(4, 0);
		freqTables[0].put(3, 0);
		freqTables[0].put(0, 0);
		freqTables[0].put(6, 0);
		freqTables[0].put(8, 0);
		freqTables[1] = new HashMap<Integer, Integer>();
		freqTables[1].put(5, 0);
		freqTables[1].put(4, 0);
		freqTables[1].put(3, 0);
		freqTables[1].put(0, 0);
		freqTables[1].put(6, 0);
		freqTables[1].put(8, 0);
		freqTables[2] = new HashMap<Integer, Integer>();
		freqTables[2].put(5, 0);
		freqTables[2].put(4, 0);
		freqTables[2].put(3, 0);
		freqTables[2].put(0, 0);
		freqTables[2].put(6, 0);
		freqTables[2].put(8, 0);


		for(selectedReel = 0; selectedReel<reelStrips.length; selectedReel++ ){
			for (int loadPosition = 0; loadPosition < reelStrips[selectedReel].length; loadPosition++) {
				int count;
				try {

						// Symbols 1 and 2 have no counter, so get returns null and the unboxing
						// throws. The catch leaves those symbols uncounted.
						count = freqTables[selectedReel].get(reelStrips[selectedReel][loadPosition]) + 1;
						freqTables[selectedReel].put(reelStrips[selectedReel][loadPosition], count);

				} catch (NullPointerException e) {
					// symbol not counted
				}
			}
		}


			for (int i = 0; i < 3; i++) {
				List<Integer> keys = new ArrayList<Integer>(freqTables[i].keySet());
				Log2.debug("", "Freq Table reel: " +i);
				String key = "";
				for (Integer k : keys) {
					key = k.toString();
					Log2.debug("", key +": "+ freqTables[i].get(k));
				}
			}
		
			List<Integer> keys = new ArrayList<Integer>(freqTables[0].keySet());
			String key = "";
			float odds;
			String symbolName = "" ;
			for (Integer k : keys) {
				// Worked value for cherries, symbol 0: counts of 5, 5 and 4 out of 20 give 1 /
				// (0.25 * 0.25 * 0.2) = 80. Diamonds, with counts of 2, 1 and 1, give 4000. A
				// symbol missing from a reel would log Infinity.
				Integer symbolId  = k;
				//1 / probability of getting the symbol on all three reels
				odds = (1/(((float)freqTables[0].get(symbolId)/reelStrips[0].length) * ((float)freqTables[1].get(symbolId)/reelStrips[1].length) * ((float)freqTables[2].get(symbolId)/reelStrips[2].length)));
				
				switch(symbolId){
				
					case 0:{// cherries
						symbolName = "Cherry";
						break;
						}

					case 3:{ //bar
						symbolName = "BAR" + "BAR"+ "BAR";
						break;
						}
					case 4:{
						symbolName = "7";
						break;
						}
					case 5:{ //diamonds
						symbolName = "Diamond";
						break;
						}
					case 6:{//lemons
						symbolName = "Lemon";
						break;
						}
					case 8:{//oranges
						symbolName = "Orange";
						break;
					}
				}

				key = symbolName + ":" +odds;
				Log2.debug("p:", key);
			}
				
			}
		
		
	

	private void buildCombinations() {
		ArrayList<Integer[]> resList = new ArrayList<Integer[]>();
		for (int[] row : Arrays.asList(payTable)) {
			List<Integer> symbols = new LinkedList<Integer>();
			for(int i : row) {
				symbols.add(i);
			}
			// Index 3 of each payTable row is the payout. Removing it leaves the three symbols for
			// Combinations.
			Integer payoutVal = symbols.remove(3);
			Combinations<Integer> comb = new Combinations<Integer>(symbols);
			while (comb.hasNext()) {
				List<Integer> next = comb.next();
				Integer[] arrSymbols = new Integer[4];
				
				// When next holds three symbols, toArray fills slots 0 to 2 and writes null to
				// slot 3, which the payout then replaces.
				arrSymbols = next.toArray(arrSymbols);
				arrSymbols[3] = payoutVal;
				resList.add(arrSymbols);				
			}
		}
		
		// Rows keep the payTable order, and findRow takes the first match, so earlier rows win.
		// For example, 3, 3, 3 hits the row worth 275 before the 3, 3, any row worth 60.
		combinations = new int[resList.size()][4];
		int i = 0;
		for (Integer[] entry : resList) {
			for (int j = 0; j < combinations[i].length; j++) {
				combinations[i][j] = entry[j];
			}
			i++;
		}

		if (SlotGameScreen.debugLogging) {
			for (i = 0; i < combinations.length; i++) {
				Log2.debug("pt", ""+Arrays.toString(combinations[i]));
			}
		}
	}
	
	private int findRow(int []symbols) {
		int row = 0;
		for (row = 0; row < combinations.length; row++) {
			// A -1 in a combination matches any symbol, and the loop stops at the first match.
			if ((symbols[0] == combinations[row][0] || combinations[row][0]==-1)
					&& (symbols[1] == combinations[row][1] || combinations[row][1]==-1)
					&& (symbols[2] == combinations[row][2] || combinations[row][2]==-1)) {
				break;
			}
		}
		if(row<combinations.length)
			return row;
		// No row matched, which means there is no win.
		return -1;
	}
	
	public int getPayout(int bet, int[] symbols) {
		int row = findRow(symbols);
		if (row == -1) {
			return -1;
		}
		// Example: 4, 4, 4 pays 2000, or 4000 while bonus symbol 2 is active.
		if(bonus.isBonusActive()) {
			if(bonus.getLastSymbol() == 2) {
				return combinations[row][3] * 2;
			}
		}
		return combinations[row][3];
	}

	private BonusGenerator bonus;
	public BonusGenerator getBonus() {
		return bonus;
	}

	public boolean isBonusReady() {
		if(state==0) {
			return bonusPending;
		}
		return false;
	}

	private boolean bonusPending = false;
	public int randomStop(int reel) {
		if (debugMode) {
			if (reel == 0) {
				return 1;
			} else if (reel == 1) {
				return 2;
			} else if (reel == 2) {
				return 2;
			}
		}

		// Returns the symbol at a randomly chosen position, not the position itself.
		int position = SlotGameScreen.random.nextInt(reelStrips[reel].length);
		return reelStrips[reel][position];
	}

	public void setBonusPending(boolean bonusPending) {
		this.bonusPending = bonusPending;
	}


}
