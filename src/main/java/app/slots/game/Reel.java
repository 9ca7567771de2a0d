package app.slots.game;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * One reel of three rows. While it spins its strip shows and its symbols hide; when its time is
 * up each row takes a symbol from the machine, one row shows the outcome when it snaps, and the
 * listener hears of it. SlotMachine.state counts the reels still spinning.
 */
public class Reel extends Actor {
	
	public interface Listener {
		void onReelStopped(int reel);
	}
	
	// rows bottom to top, as their y positions rise on screen
	public static final int ROW_BOTTOM = 0;
	public static final int ROW_MIDDLE = 1;
	public static final int ROW_TOP = 2;
	
	SlotMachine machine;
	int index;
	Listener listener;
	ReelSymbol[] symbols = new ReelSymbol[3];
	ReelStrip strip;
	boolean spinning = false;
	float timeLeft = 0;
	boolean snap = false;
	int outcome = -1;
	
	public Reel(SlotMachine machine, int index) {
		this.machine = machine;
		this.index = index;
	}
	
	public void setListener(Listener listener) {
		this.listener = listener;
	}
	
	public void setSymbol(ReelSymbol symbol, int row) {
		symbols[row] = symbol;
	}
	
	public ReelSymbol getSymbol(int row) {
		return symbols[row];
	}
	
	public ReelSymbol[] getSymbols() {
		return symbols;
	}
	
	public void setStrip(ReelStrip strip) {
		this.strip = strip;
	}
	
	/**
	 * Stops after stopAfter seconds. With snap set, one row chosen at random shows outcome.
	 */
	public void spin(float stopAfter, boolean snap, int outcome) {
		if(!spinning){
			machine.state++;
		}
		spinning = true;
		timeLeft = stopAfter;
		this.snap = snap;
		this.outcome = outcome;
		for(ReelSymbol symbol : symbols){
			symbol.setVisible(false);
		}
		strip.setSpinning(true);
	}
	
	public ReelSymbol stopAt(int row) {
		return symbols[row];
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if(spinning){
			timeLeft -= delta;
			if(timeLeft <= 0){
				stop();
			}
		}
	}
	
	private void stop() {
		spinning = false;
		for(int row=0; row<symbols.length; row++){
			symbols[row].setSymbolIndex(machine.randomStop(index));
			symbols[row].setVisible(true);
		}
		if(snap){
			symbols[SlotGameScreen.random.nextInt(symbols.length)].setSymbolIndex(outcome);
		}
		strip.setSpinning(false);
		machine.state--;
		if(listener != null){
			listener.onReelStopped(index);
		}
	}
}
