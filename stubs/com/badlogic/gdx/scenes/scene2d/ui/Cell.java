// Stand-in for the libGDX engine: Cell. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

/**
 * Layout is not done; every call returns the cell.
 */
public class Cell
{
    public Cell pad(float top, float left, float bottom, float right) // pad
    {
        return this;
    }

    public Cell expand()
    {
        return this;
    }

    public Cell uniform()
    {
        return this;
    }
}
