package util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;

/**
 * An RGBA8888 pixmap filled with one colour.
 */
public class ColorPixmap extends Pixmap {
	public ColorPixmap(int width, int height, Color color) {
		super(width, height, Pixmap.Format.RGBA8888);
		setColor(color);
		fill();
	}
}
