// Stand-in for the libGDX engine (obfuscated name): NinePatch. Plain, paints nothing.
package z1;

/**
 * Its total size is its region's size.
 */
public class f_2
{
    private final float totalWidth;
    private final float totalHeight;

    public f_2(o_2 region, int left, int right, int top, int bottom)
    {
        totalWidth = region.c();
        totalHeight = region.b();
    }

    public float getTotalWidth()
    {
        return totalWidth;
    }

    public float getTotalHeight()
    {
        return totalHeight;
    }
}
