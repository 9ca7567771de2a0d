package evderix.coinslots;

import app.slots.game.SlotGameScreen;
import assets.Assets;
import util.Achievements;

/**
 * The engine's Game: holds the slot screen and the minigame screens.
 */
public class GameHost extends t1.Game {
	final Achievements services;
	public SlotGameScreen slotScreen;
	public t1.r_2 firstMinigame;
	public t1.r_2 secondMinigame;

	public GameHost(Achievements services) {
		this.services = services;
	}

	@Override
	public void create() {
		Assets.load();
		slotScreen = new SlotGameScreen(this, services);
		firstMinigame = new ScratchMinigame(this);
		secondMinigame = new ScratchMinigame(this);
		d(slotScreen);
	}

	/**
	 * A minigame is done: back to the slot screen, with the bonus saved at level-up restored.
	 */
	public void finishMinigame() {
		d(slotScreen);
		slotScreen.restoreMinigamePrize();
	}
}
