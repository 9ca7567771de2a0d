// Stand-in for the libGDX engine: Image. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;

/**
 * Sized by its drawable's minimum size; regions and textures are wrapped in a TextureRegionDrawable.
 */
public class Image extends Actor
{
    private Drawable drawable;
    private Scaling scaling;
    private int align;

    public Image()
    {
        this((Drawable) null);
    }

    public Image(TextureRegion region)
    {
        this(new TextureRegionDrawable(region));
    }

    public Image(Texture texture)
    {
        this(new TextureRegion(texture));
    }

    public Image(Drawable drawable)
    {
        this(drawable, null, 1);
    }

    public Image(Drawable drawable, Scaling scaling, int align)
    {
        this.drawable = drawable;
        this.scaling = scaling;
        this.align = align;
        if (drawable != null) setSize(drawable.getMinWidth(), drawable.getMinHeight());
    }

    public void setDrawable(Drawable drawable)
    {
        this.drawable = drawable;
    }

    public Drawable getDrawable()
    {
        return drawable;
    }

    public void setScaling(Scaling scaling)
    {
        this.scaling = scaling;
    }
}
