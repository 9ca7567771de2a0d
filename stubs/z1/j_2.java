// Stand-in for the libGDX engine (obfuscated name): Sprite. Plain, paints nothing.
package z1;

/**
 * A region with its own colour; its size is the region's.
 */
public class j_2 extends o_2
{
    private final y1.b_2 color = new y1.b_2(1f, 1f, 1f, 1f);

    public j_2(y1.l_2 texture)
    {
        super(texture);
    }

    public j_2(o_2 region)
    {
        super(region);
    }

    public float getWidth()
    {
        return c();
    }

    public float getHeight()
    {
        return b();
    }

    public y1.b_2 n()
    {
        return color;
    }

    public void v(float alpha)
    {
        color.d = alpha;
    }
}
