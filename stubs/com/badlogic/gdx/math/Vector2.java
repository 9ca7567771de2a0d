// Stand-in for the libGDX engine: Vector2. Plain, paints nothing.
package com.badlogic.gdx.math;

public class Vector2
{
    public float x; // x
    public float y; // y

    public Vector2(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    /**
     * Distance to v.
     */
    public float dst(Vector2 v)
    {
        float dx = v.x - x;
        float dy = v.y - y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Moves this vector the fraction alpha towards target and returns it, as libGDX's lerp does.
     */
    public Vector2 lerp(Vector2 target, float alpha)
    {
        x += (target.x - x) * alpha;
        y += (target.y - y) * alpha;
        return this;
    }
}
