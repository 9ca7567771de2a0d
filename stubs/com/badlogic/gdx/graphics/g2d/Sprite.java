// Stand-in for the libGDX engine: Sprite. Plain, paints nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

/**
 * A region with its own colour; its size is the region's.
 */
public class Sprite extends TextureRegion
{
    private final Color color = new Color(1f, 1f, 1f, 1f);

    public Sprite(Texture texture)
    {
        super(texture);
    }

    public Sprite(TextureRegion region)
    {
        super(region);
    }

    public float getWidth()
    {
        return getRegionWidth();
    }

    public float getHeight()
    {
        return getRegionHeight();
    }

    public Color getColor()
    {
        return color;
    }

    public void setAlpha(float alpha)
    {
        color.a = alpha;
    }
}
