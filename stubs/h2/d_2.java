// Stand-in for the libGDX engine (obfuscated name): Image. Plain, paints nothing.
package h2;

/**
 * Sized by its drawable's minimum size; regions and textures are wrapped in a TextureRegionDrawable.
 */
public class d_2 extends f2.b_2
{
    private i2.d_2 drawable;
    private app.pool.g1_2 scaling;
    private int align;

    public d_2()
    {
        this((i2.d_2) null);
    }

    public d_2(z1.o_2 region)
    {
        this(new i2.j_2(region));
    }

    public d_2(y1.l_2 texture)
    {
        this(new z1.o_2(texture));
    }

    public d_2(i2.d_2 drawable)
    {
        this(drawable, null, 1);
    }

    public d_2(i2.d_2 drawable, app.pool.g1_2 scaling, int align)
    {
        this.drawable = drawable;
        this.scaling = scaling;
        this.align = align;
        if (drawable != null) w0(drawable.getMinWidth(), drawable.getMinHeight());
    }

    public void P0(i2.d_2 drawable)
    {
        this.drawable = drawable;
    }

    public i2.d_2 K0()
    {
        return drawable;
    }

    public void Q0(app.pool.g1_2 scaling)
    {
        this.scaling = scaling;
    }
}
