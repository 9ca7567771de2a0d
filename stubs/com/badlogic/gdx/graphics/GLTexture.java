// Stand-in for the libGDX engine: GLTexture. Plain, paints nothing.
package com.badlogic.gdx.graphics;

/**
 * Texture settings and binding; there is no GL, so each does nothing.
 */
public abstract class GLTexture
{
    public void setWrap(Texture.TextureWrap u, Texture.TextureWrap v)
    {
    }

    public void setFilter(Texture.TextureFilter minFilter, Texture.TextureFilter magFilter)
    {
    }

    public void bind(int unit)
    {
    }
}
