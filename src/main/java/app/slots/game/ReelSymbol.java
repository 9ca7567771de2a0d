package app.slots.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * The image of one symbol on a reel row. The chest (symbol 7) carries the sparkle over it.
 */
public class ReelSymbol extends Image {
	
	Drawable[] symbolImages;
	Image sparkle;
	int symbolIndex = 0;
	
	public ReelSymbol(Drawable[] symbolImages, TextureRegionDrawable sparkle) {
		super(symbolImages[0]);
		this.symbolImages = symbolImages;
		this.sparkle = new Image(sparkle);
	}
	
	/**
	 * Back to the first symbol.
	 */
	public void init() {
		setSymbolIndex(0);
	}
	
	public void setSymbolIndex(int symbolIndex) {
		this.symbolIndex = symbolIndex;
		setDrawable(symbolImages[symbolIndex]);
	}
	
	public int getSymbolIndex() {
		return symbolIndex;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if(symbolIndex == 7){
			sparkle.setPosition(getX() + (getWidth() - sparkle.getWidth()) / 2, getY() + (getHeight() - sparkle.getHeight()) / 2);
			sparkle.draw(batch, parentAlpha);
		}
	}
}
