// Stand-in for the libGDX engine: TextureRegion. Plain, paints nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * A rectangle of a texture, in texels.
 */
public class TextureRegion
{
    private Texture texture;
    private int x;
    private int y;
    private int width;
    private int height;

    public TextureRegion(Texture texture)
    {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public TextureRegion(TextureRegion region)
    {
        this(region.texture, region.x, region.y, region.width, region.height);
    }

    public TextureRegion(Texture texture, int x, int y, int width, int height)
    {
        this.texture = texture;
        setRegion(x, y, width, height);
    }

    public int getRegionWidth()
    {
        return width;
    }

    public int getRegionHeight()
    {
        return height;
    }

    public int getRegionX()
    {
        return x;
    }

    public int getRegionY()
    {
        return y;
    }

    public void setRegion(int x, int y, int width, int height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
