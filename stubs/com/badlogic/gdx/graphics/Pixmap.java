// Stand-in for the libGDX engine: Pixmap. Plain, paints nothing.
package com.badlogic.gdx.graphics;

import java.nio.ByteBuffer;

/**
 * Real pixels in a direct buffer: Alpha keeps 1 byte a pixel, RGBA8888 keeps 4 (r, g, b, a).
 * fill and fillRectangle write the current colour, unblended.
 */
public class Pixmap
{
    private final int width;
    private final int height;
    private final Format format;
    private final ByteBuffer pixels;
    private final Color color = new Color(0f, 0f, 0f, 0f);
    private Blending blending;

    public Pixmap(int width, int height, Format format)
    {
        this.width = width;
        this.height = height;
        this.format = format;
        pixels = ByteBuffer.allocateDirect(width * height * (format == Format.Alpha ? 1 : 4));
    }

    public void setColor(float r, float g, float b, float a)
    {
        color.r = r;
        color.g = g;
        color.b = b;
        color.a = a;
    }

    public void setColor(Color color)
    {
        this.color.set(color);
    }

    public void fill()
    {
        fillRectangle(0, 0, width, height);
    }

    public void fillRectangle(int x, int y, int w, int h)
    {
        int x0 = Math.max(x, 0), x1 = Math.min(x + w, width);
        int y0 = Math.max(y, 0), y1 = Math.min(y + h, height);
        for (int row = y0; row < y1; row++)
        {
            for (int col = x0; col < x1; col++)
            {
                int pixel = row * width + col;
                if (format == Format.Alpha)
                {
                    pixels.put(pixel, (byte)(int)(color.a * 255));
                }
                else
                {
                    pixels.put(pixel * 4, (byte)(int)(color.r * 255));
                    pixels.put(pixel * 4 + 1, (byte)(int)(color.g * 255));
                    pixels.put(pixel * 4 + 2, (byte)(int)(color.b * 255));
                    pixels.put(pixel * 4 + 3, (byte)(int)(color.a * 255));
                }
            }
        }
    }

    public void setBlending(Blending blending)
    {
        this.blending = blending;
    }

    public ByteBuffer getPixels()
    {
        pixels.position(0);
        return pixels;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public enum Blending
    {
        None
    }

    public enum Format
    {
        Alpha, RGBA8888
    }
}
