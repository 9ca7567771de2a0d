// Stand-in for the libGDX engine: Color. Plain, paints nothing.
package com.badlogic.gdx.graphics;

/**
 * A mutable colour: a = red, b = green, c = blue, d = alpha.
 */
public class Color
{
    public static final Color WHITE = new Color(1f, 1f, 1f, 1f); // WHITE
    public static final Color BLACK = new Color(0f, 0f, 0f, 1f); // BLACK

    public float r;
    public float g;
    public float b;
    public float a;

    public Color(float r, float g, float b, float a)
    {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public Color set(Color other)
    {
        r = other.r;
        g = other.g;
        b = other.b;
        a = other.a;
        return this;
    }
}
