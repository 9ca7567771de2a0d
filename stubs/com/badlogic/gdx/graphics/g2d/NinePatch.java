// Stand-in for the libGDX engine: NinePatch. Plain, paints nothing.
package com.badlogic.gdx.graphics.g2d;

/**
 * Its total size is its region's size.
 */
public class NinePatch
{
    private final float totalWidth;
    private final float totalHeight;

    public NinePatch(TextureRegion region, int left, int right, int top, int bottom)
    {
        totalWidth = region.getRegionWidth();
        totalHeight = region.getRegionHeight();
    }

    public float getTotalWidth()
    {
        return totalWidth;
    }

    public float getTotalHeight()
    {
        return totalHeight;
    }
}
