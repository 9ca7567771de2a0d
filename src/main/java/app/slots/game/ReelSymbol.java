package app.slots.game;

/**
 * The image of one symbol on a reel row. The chest (symbol 7) carries the sparkle over it.
 */
public class ReelSymbol extends h2.d_2 {
	
	i2.d_2[] symbolImages;
	h2.d_2 sparkle;
	int symbolIndex = 0;
	
	public ReelSymbol(i2.d_2[] symbolImages, i2.j_2 sparkle) {
		super(symbolImages[0]);
		this.symbolImages = symbolImages;
		this.sparkle = new h2.d_2(sparkle);
	}
	
	/**
	 * Back to the first symbol.
	 */
	public void init() {
		setSymbolIndex(0);
	}
	
	public void setSymbolIndex(int symbolIndex) {
		this.symbolIndex = symbolIndex;
		P0(symbolImages[symbolIndex]);
	}
	
	public int getSymbolIndex() {
		return symbolIndex;
	}
	
	@Override
	public void t(z1.b_2 batch, float parentAlpha) {
		super.t(batch, parentAlpha);
		if(symbolIndex == 7){
			sparkle.p0(N() + (M() - sparkle.M()) / 2, P() + (A() - sparkle.A()) / 2);
			sparkle.t(batch, parentAlpha);
		}
	}
}
