// Stand-in for the libGDX engine (obfuscated name): Pixmap. Plain, paints nothing.
package y1;

import java.nio.ByteBuffer;

/**
 * Real pixels in a direct buffer: Alpha keeps 1 byte a pixel, RGBA8888 keeps 4 (r, g, b, a).
 * fill and fillRectangle write the current colour, unblended.
 */
public class j_2
{
    private final int width;
    private final int height;
    private final c_2 format;
    private final ByteBuffer pixels;
    private final b_2 color = new b_2(0f, 0f, 0f, 0f);
    private a_2 blending;

    public j_2(int width, int height, c_2 format)
    {
        this.width = width;
        this.height = height;
        this.format = format;
        pixels = ByteBuffer.allocateDirect(width * height * (format == c_2.Alpha ? 1 : 4));
    }

    public void L(float r, float g, float b, float a)
    {
        color.a = r;
        color.b = g;
        color.c = b;
        color.d = a;
    }

    public void a0(b_2 color)
    {
        this.color.set(color);
    }

    public void q()
    {
        w(0, 0, width, height);
    }

    public void w(int x, int y, int w, int h)
    {
        int x0 = Math.max(x, 0), x1 = Math.min(x + w, width);
        int y0 = Math.max(y, 0), y1 = Math.min(y + h, height);
        for (int row = y0; row < y1; row++)
        {
            for (int col = x0; col < x1; col++)
            {
                int pixel = row * width + col;
                if (format == c_2.Alpha)
                {
                    pixels.put(pixel, (byte)(int)(color.d * 255));
                }
                else
                {
                    pixels.put(pixel * 4, (byte)(int)(color.a * 255));
                    pixels.put(pixel * 4 + 1, (byte)(int)(color.b * 255));
                    pixels.put(pixel * 4 + 2, (byte)(int)(color.c * 255));
                    pixels.put(pixel * 4 + 3, (byte)(int)(color.d * 255));
                }
            }
        }
    }

    public void Y(a_2 blending)
    {
        this.blending = blending;
    }

    public ByteBuffer T()
    {
        pixels.position(0);
        return pixels;
    }

    public int getWidth()
    {
        return width;
    }

    public int R()
    {
        return height;
    }

    public enum a_2
    {
        None
    }

    public enum c_2
    {
        Alpha, RGBA8888
    }
}
