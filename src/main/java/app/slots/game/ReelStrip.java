package app.slots.game;

/**
 * The blurred strip a reel shows while it spins. The texture holds one column per reel (three
 * side by side); the strip shows the upper half of its column and, while spinning, scrolls
 * through the column, so the lower half repeats the upper.
 */
public class ReelStrip extends h2.d_2 {
	
	z1.o_2 region;
	float offset = 0;
	boolean spinning = false;
	
	public ReelStrip(y1.l_2 texture) {
		this(texture, 0);
	}
	
	public ReelStrip(y1.l_2 texture, int reelIndex) {
		this(column(texture, reelIndex));
	}
	
	private ReelStrip(z1.o_2 region) {
		super(new i2.j_2(region));
		this.region = region;
	}
	
	private static z1.o_2 column(y1.l_2 texture, int reelIndex) {
		z1.o_2 region = new z1.o_2(texture);
		int width = texture.getWidth() / 3;
		region.h(reelIndex * width, 0, width, texture.getHeight() / 2);
		return region;
	}
	
	/**
	 * Shown and scrolling while spinning, hidden otherwise.
	 */
	public void setSpinning(boolean spinning) {
		this.spinning = spinning;
		z0(spinning);
	}
	
	@Override
	public void j(float delta) {
		super.j(delta);
		if(spinning){
			// four windows a second; moving the window up the texture runs the symbols down
			int height = region.b();
			offset -= delta * height * 4;
			while(offset < 0){
				offset += height;
			}
			region.h(region.d(), (int)offset, region.c(), height);
		}
	}
}
