package app.slots.game;

/**
 * A reel button image that swaps to a highlighted texture and carries an optional glow. Nothing
 * shows while it is inactive.
 */
public class ReelView extends h2.d_2 {

		/**
		 * The glow follows the outer view's active flag, so setActive governs both.
		 */
		public class ReelGlow extends h2.d_2 {

			public ReelGlow(i2.d_2[] reelTextures, int reelIndex, int index2) {
				super(reelTextures[index2]);
				this.s0(0.5f);
			}
			
			@Override
			public void t(z1.b_2 batch, float alpha) {
				if(active)
					super.t(batch, alpha);
			}
		}


	
	
	
	
	private i2.d_2[] overlays = new i2.d_2[2];
	public i2.d_2[] reelSprites; 
	public int stage = 0;
	
	ReelGlow glow;
	int[] symbolIds = new int[3];
	int reelIndex;
	int reelIndexBase;
	
	private boolean highlighted = false;
	private boolean active = false;
	private boolean alwaysDraw = false;

	public ReelView(i2.d_2[] textures,
			i2.d_2[] overlays) {
		// Defaults: reel 0, symbols 1, 1, 1, texture index 0.
		this(0, 1, 1, 1, textures, 0, overlays);
	}
	
	/**
	 * @param textureBase index of the base texture; the highlighted one is five further on
	 */
	public ReelView(int reel,
					int ss1,
					int ss2,
					int ss3,
					i2.d_2[] textures,
					int textureBase,
					i2.d_2[] overlays) {
		super(textures[textureBase]);
		this.reelIndex = reel;
		symbolIds[0] = ss1;
		symbolIds[1] = ss2;
		symbolIds[2] = ss3;
		this.reelIndexBase = textureBase;
		reelSprites = textures;
		this.P0(textures[textureBase]);
		
		// Reels 3 and 4 take overlay 1; every other reel takes overlay 0.
		int overlayIndex = 0;
		if (reel==0) {
			overlayIndex = 0;
		} else if (reel==1) {
			overlayIndex = 0;
		} else if(reel==2) {
			overlayIndex = 0;
		} else if(reel == 3 || reel==4) {
			overlayIndex = 1;
		}
		// Without overlays, glow stays null and the glow calls below skip it.
		if (overlays != null) {
			this.overlays = overlays;
			this.glow = new ReelGlow(this.overlays, reel, overlayIndex);
		}
	}

	/**
	 * Needs at least three reels; symbolIds[i] goes to reels[i].
	 */
	int[] getStopPositions(Reel[]reels) {
		int[] stopPositions = new int[3];
		Reel r1 = reels[0];
		Reel r2 = reels[1];
		Reel r3 = reels[2];
		
		
		stopPositions[0] = r1.stopAt(symbolIds[0]).getSymbolIndex();
		stopPositions[1] = r2.stopAt(symbolIds[1]).getSymbolIndex();
		stopPositions[2] = r3.stopAt(symbolIds[2]).getSymbolIndex();
		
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
			// textures needs at least textureBase + 6 entries.
			P0(reelSprites[reelIndexBase+5]);
		} else {
			P0(reelSprites[reelIndexBase]);
		}
	}

	public void setRange(int x, int y) {
		
		if (glow != null) {
			glow.p0(x, y);
		}
	}
	
	@Override
	public void t(z1.b_2 batch, float alpha) {
		// Forwards only while active and either highlighted or alwaysDraw is set.
		if((highlighted && active) || (alwaysDraw && active)) {
			super.t(batch, alpha);
		}
		if (glow != null) { 
			glow.t(batch, alpha);
		}
	}
}
