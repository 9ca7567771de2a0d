// Stand-in for the libGDX engine (obfuscated name): BitmapFont. Plain, paints nothing.
package z1;

/**
 * A font with no glyphs; only its scale is kept.
 */
public class BitmapFont
{
    private final Data data = new Data();

    public Data k()
    {
        return data;
    }

    public static class Data
    {
        public float scale = 1f;

        public void j(float s)
        {
            scale = s;
        }
    }
}
