// Stand-in for the libGDX engine (obfuscated name): SpriteDrawable. Plain, paints nothing.
package i2;

public class i_2 implements d_2
{
    private final z1.j_2 sprite;

    public i_2(z1.j_2 sprite)
    {
        this.sprite = sprite;
    }

    public float getMinWidth()
    {
        return sprite.getWidth();
    }

    public float getMinHeight()
    {
        return sprite.getHeight();
    }
}
