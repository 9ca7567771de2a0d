// Stand-in for the libGDX engine: Batch (SpriteBatch). Plain, paints nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * Takes draw calls and paints nothing.
 */
public class Batch
{
    public void flush()
    {
    }

    public void setShader(ShaderProgram shader)
    {
    }

    public void begin()
    {
    }

    public void end()
    {
    }
}
