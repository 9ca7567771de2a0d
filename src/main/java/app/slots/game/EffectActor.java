package app.slots.game;

/**
 * Shows a pooled particle effect on the stage from play(); the screen's effect pool advances it.
 */
public class EffectActor extends f2.b_2 {
	
	z1.h_2.a_2 effect;
	
	public EffectActor(z1.h_2.a_2 effect) {
		this.effect = effect;
	}
	
	/**
	 * Hides the effect; play() starts it again from the beginning.
	 */
	public void reset() {
		z0(false);
	}
	
	public void play() {
		effect.c0();
		z0(true);
	}
	
	@Override
	public void t(z1.b_2 batch, float parentAlpha) {
		// drawn as it stands, advanced by no time
		effect.l(batch, 0);
	}
}
