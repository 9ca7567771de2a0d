// Stand-in for the libGDX engine (obfuscated name): Scaling. Plain, paints nothing.
package app.pool;

public class g1_2
{
    public static final g1_2 b = new g1_2(); // fill
    public static final g1_2 f = new g1_2(); // stretchX
    public static final g1_2 g = new g1_2(); // stretchY
}
