package evderix.coinslots;

import app.slots.game.SlotGameScreen;
import assets.Assets;
import util.Achievements;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

/**
 * The engine's Game: holds the slot screen and the minigame screens.
 */
public class GameHost extends Game {
	final Achievements services;
	public SlotGameScreen slotScreen;
	public Screen firstMinigame;
	public Screen secondMinigame;

	public GameHost(Achievements services) {
		this.services = services;
	}

	@Override
	public void create() {
		Assets.load();
		slotScreen = new SlotGameScreen(this, services);
		firstMinigame = new ScratchMinigame(this);
		secondMinigame = new ScratchMinigame(this);
		setScreen(slotScreen);
	}

	/**
	 * A minigame is done: back to the slot screen, with the bonus saved at level-up restored.
	 */
	public void finishMinigame() {
		setScreen(slotScreen);
		slotScreen.restoreMinigamePrize();
	}
}
