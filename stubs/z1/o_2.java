// Stand-in for the libGDX engine (obfuscated name): TextureRegion. Plain, paints nothing.
package z1;

/**
 * A rectangle of a texture, in texels.
 */
public class o_2
{
    private y1.l_2 texture;
    private int x;
    private int y;
    private int width;
    private int height;

    public o_2(y1.l_2 texture)
    {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public o_2(o_2 region)
    {
        this(region.texture, region.x, region.y, region.width, region.height);
    }

    public o_2(y1.l_2 texture, int x, int y, int width, int height)
    {
        this.texture = texture;
        h(x, y, width, height);
    }

    public int c()
    {
        return width;
    }

    public int b()
    {
        return height;
    }

    public int d()
    {
        return x;
    }

    public int e()
    {
        return y;
    }

    public void h(int x, int y, int width, int height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
