// Stand-in for the libGDX engine (obfuscated name): Window. Plain, paints nothing.
package h2;

/**
 * A table with a title and a style; its background is the style's.
 */
public class o_2 extends j_2
{
    private final String title;
    private final d_2 style;

    public o_2(String title, d_2 style)
    {
        this.title = title;
        this.style = style;
        B1(style.background);
    }

    /**
     * WindowStyle.
     */
    public static class d_2
    {
        private final z1.BitmapFont titleFont;
        private final y1.b_2 titleFontColor;
        private final i2.d_2 background;

        public d_2(z1.BitmapFont titleFont, y1.b_2 titleFontColor, i2.d_2 background)
        {
            this.titleFont = titleFont;
            this.titleFontColor = titleFontColor;
            this.background = background;
        }
    }
}
