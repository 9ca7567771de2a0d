package assets;

/**
 * Textures, the main atlas and the fonts shared by the screens; load() fills them once at start.
 */
public class Assets {
	public static z1.l_2 atlas;
	public static y1.l_2 coinTexture;
	public static y1.l_2[] coinFrames;
	public static y1.l_2 scratchCursor;
	public static y1.l_2 scratchCursorAlt;
	public static z1.BitmapFont counterFont;
	public static z1.BitmapFont winFont;
	public static z1.BitmapFont plainFont;

	public static void load() {
		atlas = new z1.l_2("data/textures/packed/main.atlas");
		coinTexture = new y1.l_2(t1.i_2.e.a("data/textures/coin.png"));
		coinFrames = new y1.l_2[4];
		for (int i = 0; i < coinFrames.length; i++) {
			coinFrames[i] = new y1.l_2(t1.i_2.e.a("data/textures/coinframes/coin" + i + ".png"));
		}
		scratchCursor = new y1.l_2(t1.i_2.e.a("data/textures/scratch/cursor.png"));
		// the scratch card's cover
		scratchCursorAlt = new y1.l_2(t1.i_2.e.a("data/textures/scratch/cover.png"));
		counterFont = new z1.BitmapFont();
		winFont = new z1.BitmapFont();
		plainFont = new z1.BitmapFont();
	}
}
