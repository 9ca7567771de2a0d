// Stand-in for the libGDX engine: SpriteDrawable. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteDrawable implements Drawable
{
    private final Sprite sprite;

    public SpriteDrawable(Sprite sprite)
    {
        this.sprite = sprite;
    }

    public float getMinWidth()
    {
        return sprite.getWidth();
    }

    public float getMinHeight()
    {
        return sprite.getHeight();
    }
}
