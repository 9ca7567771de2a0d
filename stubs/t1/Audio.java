// Stand-in for the libGDX engine (obfuscated name): Audio. Plain, paints nothing.
package t1;

public class Audio
{
    public u1.a_2 k(x1.a_2 f)
    {
        return new u1.a_2(f);
    }

    public u1.b_2 l(x1.a_2 f)
    {
        return new u1.b_2(f);
    }
}
