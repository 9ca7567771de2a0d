package app.slots.game;

/**
 * A counting meter. credits is the amount; displayedValue is what the label or progress bar shows,
 * and it counts towards target over duration seconds. When a count ends, the count sound stops and
 * the finish listener is told.
 */
public class CreditMeter {
	
	public interface FinishListener {
		void onFinish(CreditMeter meter, boolean increment);
	}
	
	public float credits;
	public float displayedValue;
	public float target;
	float duration = 1f;
	float countFrom;
	float elapsed;
	boolean counting = false;
	h2.e_2 label;
	h2.h_2 progressBar;
	u1.b_2 sound;
	long soundId;
	FinishListener finishListener;
	
	public CreditMeter(int credits, f2.j_2 stage) {
		this.credits = target = displayedValue = credits;
		// an actor that draws nothing, so the count advances every frame
		stage.b0(new f2.b_2(){
			@Override
			public void j(float delta) {
				super.j(delta);
				count(delta);
			}
		});
	}
	
	public void clear() {
		setCredits(0);
	}
	
	public void setLabel(h2.e_2 label) {
		this.label = label;
		show();
	}
	
	public void setProgressBar(h2.h_2 progressBar) {
		this.progressBar = progressBar;
		show();
	}
	
	/**
	 * Counts from what is shown to target.
	 */
	public void setTarget(float target) {
		this.credits = this.target = target;
		countFrom = displayedValue;
		elapsed = 0;
		counting = true;
	}
	
	public void setValue(int value) {
		setCredits(value);
	}
	
	public void setDuration(float duration) {
		this.duration = duration;
	}
	
	/**
	 * The looping sound instance to stop when the count ends.
	 */
	public void setSound(u1.b_2 sound, long soundId) {
		this.sound = sound;
		this.soundId = soundId;
	}
	
	/**
	 * Sets the amount and shows it at once.
	 */
	public void setCredits(int credits) {
		updateCredits(credits, credits);
	}
	
	public void updateCredits(float credits, float displayed) {
		this.credits = target = credits;
		displayedValue = displayed;
		counting = false;
		show();
	}
	
	/**
	 * credits is the new amount; animate counts up to it, otherwise it shows at once.
	 */
	public void addCredits(float credits, boolean animate) {
		if(animate){
			setTarget(credits);
		}else{
			updateCredits(credits, credits);
		}
	}
	
	public void setScore(float score) {
		setTarget(score);
	}
	
	public void setFinishListener(FinishListener finishListener) {
		this.finishListener = finishListener;
	}
	
	private void count(float delta) {
		if(!counting){
			return;
		}
		elapsed += delta;
		if(elapsed < duration){
			displayedValue = countFrom + (target - countFrom) * elapsed / duration;
			show();
			return;
		}
		counting = false;
		displayedValue = target;
		show();
		if(sound != null){
			sound.x(soundId);
			sound = null;
		}
		if(finishListener != null){
			finishListener.onFinish(this, target > countFrom);
		}
	}
	
	private void show() {
		if(label != null){
			label.Q0("" + (int)displayedValue);
		}
		if(progressBar != null){
			progressBar.Z0(displayedValue);
		}
	}
}
