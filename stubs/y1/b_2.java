// Stand-in for the libGDX engine (obfuscated name): Color. Plain, paints nothing.
package y1;

/**
 * A mutable colour: a = red, b = green, c = blue, d = alpha.
 */
public class b_2
{
    public static final b_2 F = new b_2(1f, 1f, 1f, 1f); // WHITE
    public static final b_2 i = new b_2(0f, 0f, 0f, 1f); // BLACK

    public float a;
    public float b;
    public float c;
    public float d;

    public b_2(float r, float g, float b, float a)
    {
        this.a = r;
        this.b = g;
        this.c = b;
        this.d = a;
    }

    public b_2 set(b_2 other)
    {
        a = other.a;
        b = other.b;
        c = other.c;
        d = other.d;
        return this;
    }
}
