// Stand-in for the libGDX engine (obfuscated name): Batch (SpriteBatch). Plain, paints nothing.
package z1;

/**
 * Takes draw calls and paints nothing.
 */
public class b_2
{
    public void flush()
    {
    }

    public void o(a2.n_2 shader)
    {
    }

    public void K()
    {
    }

    public void i()
    {
    }
}
