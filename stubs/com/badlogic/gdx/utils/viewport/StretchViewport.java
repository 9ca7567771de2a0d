// Stand-in for the libGDX engine: StretchViewport. Plain, paints nothing.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class StretchViewport extends Viewport
{
    public StretchViewport(float worldWidth, float worldHeight)
    {
        setWorldSize(worldWidth, worldHeight);
        setCamera(new OrthographicCamera(worldWidth, worldHeight));
    }
}
