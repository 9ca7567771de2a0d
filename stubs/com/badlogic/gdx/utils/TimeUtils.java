// Stand-in for the libGDX engine: TimeUtils. Plain, paints nothing.
package com.badlogic.gdx.utils;

public class TimeUtils
{
    public static long millis()
    {
        return System.currentTimeMillis();
    }
}
