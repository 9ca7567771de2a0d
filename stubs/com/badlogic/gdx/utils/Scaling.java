// Stand-in for the libGDX engine: Scaling. Plain, paints nothing.
package com.badlogic.gdx.utils;

public class Scaling
{
    public static final Scaling fill = new Scaling(); // fill
    public static final Scaling stretchX = new Scaling(); // stretchX
    public static final Scaling stretchY = new Scaling(); // stretchY
}
