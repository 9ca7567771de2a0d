package evderix.coinslots;

import app.scratch.ScratchGame;
import app.slots.game.SlotGameScreen;
import assets.Assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * A minigame screen: the scratch card on its own stage. Its prize is paid to the slot screen's
 * player, and when the card is won or closed the host goes back to the slot screen.
 */
public class ScratchMinigame implements Screen {
	final GameHost host;
	final Stage stage;
	final Viewport viewport;
	final ScratchGame card;

	public ScratchMinigame(final GameHost host) {
		this.host = host;
		viewport = new StretchViewport(1280, 720);
		viewport.setCamera(new OrthographicCamera(1280, 720));
		stage = new Stage(viewport);
		// the slot screen's card shader, which the host builds first
		card = new ScratchGame(host.slotScreen.scratchCardShader, Assets.scratchCursorAlt, Assets.atlas.findRegion("scratch/scratchcardcoin"), 487, 361);
		card.setPosition(192 + 388, 121 + 38);
		Image base = new Image(Assets.atlas.findRegion("scratch/base"));
		base.setScale(7 / 6f);
		base.setPosition(192, 140);
		Button closeButton = new Button(new TextureRegionDrawable(Assets.atlas.findRegion("scratch/closebutton")));
		closeButton.setSize(60, 60);
		closeButton.setPosition(180, 600);
		closeButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				host.finishMinigame();
			}
		});
		stage.addActor(base);
		stage.addActor(card);
		stage.addActor(closeButton);
		card.setListener(new ScratchGame.OnWinListener() {
			@Override
			public void onWin(int prize) {
				SlotGameScreen slots = host.slotScreen;
				if (prize > 0) {
					slots.getSlotModel().awardPrize(prize, false, slots.platformServices);
				}
				card.addAction(Actions.sequence(Actions.delay(2), new Action() {
					@Override
					public boolean act(float delta) {
						host.finishMinigame();
						return true;
					}
				}));
			}
		});
	}

	@Override
	public void show() {
		// a finish left from the last showing, when the card was closed within its delay
		card.clearActions();
		card.reset();
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		viewport.update(width, height);
		viewport.getCamera().position.set(640, 360, 0);
	}

	/** The slot screen saves and stops its sounds while a minigame shows too. */
	@Override
	public void pause() {
		host.slotScreen.pause();
	}

	@Override
	public void resume() {
		host.slotScreen.resume();
	}

	@Override
	public void hide() {
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void dispose() {}
}
