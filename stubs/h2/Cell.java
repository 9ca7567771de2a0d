// Stand-in for the libGDX engine (obfuscated name): Cell. Plain, paints nothing.
package h2;

/**
 * Layout is not done; every call returns the cell.
 */
public class Cell
{
    public Cell j(float top, float left, float bottom, float right) // pad
    {
        return this;
    }

    public Cell d()
    {
        return this;
    }

    public Cell p()
    {
        return this;
    }
}
