// Stand-in for the libGDX engine: GL20. Plain, paints nothing.
package com.badlogic.gdx.graphics;

/**
 * Every call does nothing.
 */
public class GL20
{
    public void glClearColor(float r, float g, float b, float a) // glClearColor
    {
    }

    public void glClear(int mask) // glClear
    {
    }

    public void glActiveTexture(int unit) // glActiveTexture
    {
    }

    public void glClearStencil(int s) // glClearStencil
    {
    }

    public void glEnable(int cap) // glEnable
    {
    }

    public void glDisable(int cap) // glDisable
    {
    }

    public void glStencilFunc(int func, int ref, int mask) // glStencilFunc
    {
    }

    public void glStencilOp(int sfail, int dpfail, int dppass) // glStencilOp
    {
    }

    public void glStencilMask(int mask) // glStencilMask
    {
    }

    public void glColorMask(boolean r, boolean g, boolean b, boolean a) // glColorMask
    {
    }
}
