// Stand-in for the libGDX engine (obfuscated name): NinePatchDrawable. Plain, paints nothing.
package i2;

public class g_2 implements d_2
{
    private final z1.f_2 patch;

    public g_2(z1.f_2 patch)
    {
        this.patch = patch;
    }

    public float getMinWidth()
    {
        return patch.getTotalWidth();
    }

    public float getMinHeight()
    {
        return patch.getTotalHeight();
    }
}
