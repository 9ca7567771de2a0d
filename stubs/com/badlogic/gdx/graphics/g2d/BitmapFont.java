// Stand-in for the libGDX engine: BitmapFont. Plain, paints nothing.
package com.badlogic.gdx.graphics.g2d;

/**
 * A font with no glyphs; only its scale is kept.
 */
public class BitmapFont
{
    private final BitmapFontData data = new BitmapFontData();

    public BitmapFontData getData()
    {
        return data;
    }

    public static class BitmapFontData
    {
        public float scale = 1f;

        public void setScale(float s)
        {
            scale = s;
        }
    }
}
