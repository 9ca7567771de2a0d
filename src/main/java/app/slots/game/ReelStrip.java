package app.slots.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * The blurred strip a reel shows while it spins. The texture holds one column per reel (three
 * side by side); the strip shows the upper half of its column and, while spinning, scrolls
 * through the column, so the lower half repeats the upper.
 */
public class ReelStrip extends Image {
	
	TextureRegion region;
	float offset = 0;
	boolean spinning = false;
	
	public ReelStrip(Texture texture) {
		this(texture, 0);
	}
	
	public ReelStrip(Texture texture, int reelIndex) {
		this(column(texture, reelIndex));
	}
	
	private ReelStrip(TextureRegion region) {
		super(new TextureRegionDrawable(region));
		this.region = region;
	}
	
	private static TextureRegion column(Texture texture, int reelIndex) {
		TextureRegion region = new TextureRegion(texture);
		int width = texture.getWidth() / 3;
		region.setRegion(reelIndex * width, 0, width, texture.getHeight() / 2);
		return region;
	}
	
	/**
	 * Shown and scrolling while spinning, hidden otherwise.
	 */
	public void setSpinning(boolean spinning) {
		this.spinning = spinning;
		setVisible(spinning);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if(spinning){
			// four windows a second; moving the window up the texture runs the symbols down
			int height = region.getRegionHeight();
			offset -= delta * height * 4;
			while(offset < 0){
				offset += height;
			}
			region.setRegion(region.getRegionX(), (int)offset, region.getRegionWidth(), height);
		}
	}
}
