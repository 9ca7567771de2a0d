/*
 * Draws an image and an optional glow sprite in a scene2d stage. The image shows only while the
 * view is active and also highlighted or marked as winning. Highlighting swaps the drawable from
 * the base texture to the one five slots further on in the same array. The view also keeps one row
 * for each reel, and getStopPositions asks the first three reels to stop at those rows and
 * collects the symbol indices that come back.
 */
package app.slots.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ReelView extends Image {

		/**
		 * Glow sprite drawn at half scale from the overlay texture the outer view picks. It shows
		 * whenever the outer view is active, whether or not it is highlighted.
		 */
		public class ReelGlow extends Image {

			public ReelGlow(Drawable[] reelTextures, int reelIndex, int overlayIndex) {
				super(reelTextures[overlayIndex]);
				this.setScale(0.5f);
			}
			
			@Override
			public void draw(Batch batch, float alpha) {
				if(active)
					super.draw(batch, alpha);
			}
		}


	
	
	
	
	/**
	 * Holds two nulls until the constructor receives an overlay array.
	 */
	private Drawable[] overlays = new Drawable[2];
	public Drawable[] reelSprites; 
	public int stage = 0;
	
	ReelGlow glow;
	/**
	 * One row for each reel; getStopPositions sends rows[i] to reel i.
	 */
	int[] rows = new int[3];
	int reelIndex;
	/**
	 * Texture for the plain state. The highlighted texture is at baseTextureIndex + 5, so the
	 * texture array needs at least baseTextureIndex + 6 entries.
	 */
	int baseTextureIndex;
	
	private boolean highlighted = false;
	private boolean active = false;
	/**
	 * Set by setWinning. It lets an active view draw without being highlighted.
	 */
	private boolean alwaysDraw = false;

	public ReelView(Drawable[] textures,
			Drawable[] overlays) {
		// Defaults: reel 0, the middle row on every reel, texture index 0.
		this(0, Reel.ROW_MIDDLE, Reel.ROW_MIDDLE, Reel.ROW_MIDDLE, textures, 0, overlays);
	}
	
	/**
	 * @param textureBase index of the base texture; the highlighted one is five further on
	 */
	public ReelView(int reel,
					int row1,
					int row2,
					int row3,
					Drawable[] textures,
					int textureBase,
					Drawable[] overlays) {
		super(textures[textureBase]);
		this.reelIndex = reel;
		rows[0] = row1;
		rows[1] = row2;
		rows[2] = row3;
		this.baseTextureIndex = textureBase;
		reelSprites = textures;
		this.setDrawable(textures[textureBase]);
		
		int overlayIndex = 0;
		// Reels 0 to 2, and any other index, use overlay 0, while reels 3 and 4 use overlay 1. An
		// overlay array for those reels therefore needs two entries.
		if (reel==0) {
			overlayIndex = 0;
		} else if (reel==1) {
			overlayIndex = 0;
		} else if(reel==2) {
			overlayIndex = 0;
		} else if(reel == 3 || reel==4) {
			overlayIndex = 1;
		}
		// Without overlays no glow is created, and both setGlowPosition and draw skip it.
		if (overlays != null) {
			this.overlays = overlays;
			this.glow = new ReelGlow(this.overlays, reel, overlayIndex);
		}
	}

	/**
	 * Needs at least three reels; rows[i] goes to reels[i].
	 */
	int[] getStopPositions(Reel[]reels) {
		int[] stopPositions = new int[3];
		Reel r1 = reels[0];
		Reel r2 = reels[1];
		Reel r3 = reels[2];
		
		
		// Only the first three reels are used; any others in the array are ignored.
		stopPositions[0] = r1.stopAt(rows[0]).getSymbolIndex();
		stopPositions[1] = r2.stopAt(rows[1]).getSymbolIndex();
		stopPositions[2] = r3.stopAt(rows[2]).getSymbolIndex();
		
		return stopPositions;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
	public void setWinning(boolean alwaysDraw) {
		this.alwaysDraw = alwaysDraw;
	}
	public void setHighlighted(boolean isPressed) {
		highlighted = isPressed;
		if (isPressed) {
			// Example: base texture 2 switches to texture 7.
			setDrawable(reelSprites[baseTextureIndex+5]);
		} else {
			setDrawable(reelSprites[baseTextureIndex]);
		}
	}

	public void setGlowPosition(int x, int y) {
		
		if (glow != null) {
			glow.setPosition(x, y);
		}
	}
	
	@Override
	public void draw(Batch batch, float alpha) {
		// The image needs the view to be active and also highlighted or winning. The glow's own
		// draw checks only active.
		if((highlighted && active) || (alwaysDraw && active)) {
			super.draw(batch, alpha);
		}
		if (glow != null) { 
			glow.draw(batch, alpha);
		}
	}
}
