package app.slots.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Shows a pooled particle effect on the stage from play(); the screen's effect pool advances it.
 */
public class EffectActor extends Actor {
	
	ParticleEffectPool.PooledEffect effect;
	
	public EffectActor(ParticleEffectPool.PooledEffect effect) {
		this.effect = effect;
	}
	
	/**
	 * Hides the effect; play() starts it again from the beginning.
	 */
	public void reset() {
		setVisible(false);
	}
	
	public void play() {
		effect.start();
		setVisible(true);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// drawn as it stands, advanced by no time
		effect.draw(batch, 0);
	}
}
