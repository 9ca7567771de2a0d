// Stand-in for the libGDX engine (obfuscated name): GLTexture. Plain, paints nothing.
package y1;

/**
 * Texture settings and binding; there is no GL, so each does nothing.
 */
public abstract class g_2
{
    public void C(l_2.b_2 u, l_2.b_2 v)
    {
    }

    public void B(l_2.a_2 minFilter, l_2.a_2 magFilter)
    {
    }

    public void k(int unit)
    {
    }
}
