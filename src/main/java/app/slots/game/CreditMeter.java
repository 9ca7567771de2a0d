package app.slots.game;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;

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
	Label label;
	ProgressBar progressBar;
	Sound sound;
	long soundId;
	FinishListener finishListener;
	
	public CreditMeter(int credits, Stage stage) {
		this.credits = target = displayedValue = credits;
		// an actor that draws nothing, so the count advances every frame
		stage.addActor(new Actor(){
			@Override
			public void act(float delta) {
				super.act(delta);
				count(delta);
			}
		});
	}
	
	public void clear() {
		setCredits(0);
	}
	
	public void setLabel(Label label) {
		this.label = label;
		show();
	}
	
	public void setProgressBar(ProgressBar progressBar) {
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
	public void setSound(Sound sound, long soundId) {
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
			sound.stop(soundId);
			sound = null;
		}
		if(finishListener != null){
			finishListener.onFinish(this, target > countFrom);
		}
	}
	
	private void show() {
		if(label != null){
			label.setText("" + (int)displayedValue);
		}
		if(progressBar != null){
			progressBar.setValue(displayedValue);
		}
	}
}
