// Stand-in for the libGDX engine: NinePatchDrawable. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.NinePatch;

public class NinePatchDrawable implements Drawable
{
    private final NinePatch patch;

    public NinePatchDrawable(NinePatch patch)
    {
        this.patch = patch;
    }

    public float getMinWidth()
    {
        return patch.getTotalWidth();
    }

    public float getMinHeight()
    {
        return patch.getTotalHeight();
    }
}
