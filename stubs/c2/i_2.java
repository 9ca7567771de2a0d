// Stand-in for the libGDX engine (obfuscated name): Vector2. Plain, paints nothing.
package c2;

public class i_2
{
    public float f; // x
    public float g; // y

    public i_2(float x, float y)
    {
        this.f = x;
        this.g = y;
    }

    /**
     * Distance to v.
     */
    public float a(i_2 v)
    {
        float dx = v.f - f;
        float dy = v.g - g;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Moves this vector the fraction alpha towards target and returns it, as libGDX's lerp does.
     */
    public i_2 b(i_2 target, float alpha)
    {
        f += (target.f - f) * alpha;
        g += (target.g - g) * alpha;
        return this;
    }
}
