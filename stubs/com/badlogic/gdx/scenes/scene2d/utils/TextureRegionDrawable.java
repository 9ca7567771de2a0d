// Stand-in for the libGDX engine: TextureRegionDrawable. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Its minimum size is its region's size.
 */
public class TextureRegionDrawable implements Drawable
{
    private TextureRegion region;

    public TextureRegionDrawable(TextureRegion region)
    {
        this.region = region;
    }

    public void setRegion(TextureRegion region) // setRegion
    {
        this.region = region;
    }

    public float getMinWidth()
    {
        return region.getRegionWidth();
    }

    public float getMinHeight()
    {
        return region.getRegionHeight();
    }
}
