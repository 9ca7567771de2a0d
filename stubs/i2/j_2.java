// Stand-in for the libGDX engine (obfuscated name): TextureRegionDrawable. Plain, paints nothing.
package i2;

/**
 * Its minimum size is its region's size.
 */
public class j_2 implements d_2
{
    private z1.o_2 region;

    public j_2(z1.o_2 region)
    {
        this.region = region;
    }

    public void p(z1.o_2 region) // setRegion
    {
        this.region = region;
    }

    public float getMinWidth()
    {
        return region.c();
    }

    public float getMinHeight()
    {
        return region.b();
    }
}
