package app.slots.game;

/**
 * Plays a pooled particle effect on the stage from play() until the effect completes.
 */
public class EffectActor extends f2.b_2 {
	
	z1.h_2.a_2 effect;
	boolean playing = false;
	float pendingDelta = 0;
	
	public EffectActor(z1.h_2.a_2 effect) {
		this.effect = effect;
	}
	
	/**
	 * Stops and hides the effect; play() starts it again from the beginning.
	 */
	public void reset() {
		playing = false;
		pendingDelta = 0;
		z0(false);
	}
	
	public void play() {
		effect.c0();
		playing = true;
		z0(true);
	}
	
	@Override
	public void j(float delta) {
		super.j(delta);
		if(playing){
			pendingDelta += delta;
		}
	}
	
	@Override
	public void t(z1.b_2 batch, float parentAlpha) {
		if(playing){
			// the effect's draw also advances it by the time acted since the last draw
			effect.l(batch, pendingDelta);
			pendingDelta = 0;
			if(effect.w()){
				reset();
			}
		}
	}
}
