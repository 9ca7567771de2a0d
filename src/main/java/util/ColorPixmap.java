package util;

/**
 * An RGBA8888 pixmap filled with one colour.
 */
public class ColorPixmap extends y1.j_2 {
	public ColorPixmap(int width, int height, y1.b_2 color) {
		super(width, height, y1.j_2.c_2.RGBA8888);
		a0(color);
		q();
	}
}
