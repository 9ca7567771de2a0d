/*
 * Static holders filled by load(); GameHost.create calls it before building any screen, so every
 * field is null until then.
 */
package assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Textures, the main atlas and the fonts shared by the screens; load() fills them once at start.
 */
public class Assets {
	public static TextureAtlas atlas;
	public static Texture coinTexture;
	public static Texture[] coinFrames;
	public static Texture scratchCursor;
	public static Texture scratchCursorAlt;
	public static BitmapFont counterFont;
	public static BitmapFont winFont;
	public static BitmapFont plainFont;

	public static void load() {
		// This constructor resolves the path as an internal file.
		atlas = new TextureAtlas("data/textures/packed/main.atlas");
		coinTexture = new Texture(Gdx.files.internal("data/textures/coin.png"));
		// The array length sets how many frame files load, coin0.png to coin3.png.
		coinFrames = new Texture[4];
		for (int i = 0; i < coinFrames.length; i++) {
			coinFrames[i] = new Texture(Gdx.files.internal("data/textures/coinframes/coin" + i + ".png"));
		}
		scratchCursor = new Texture(Gdx.files.internal("data/textures/scratch/cursor.png"));
		// the scratch card's cover
		scratchCursorAlt = new Texture(Gdx.files.internal("data/textures/scratch/cover.png"));
		// Each no-argument BitmapFont is libGDX's built-in default font, so all three look alike.
		counterFont = new BitmapFont();
		winFont = new BitmapFont();
		plainFont = new BitmapFont();
	}
}
