// Stand-in for the libGDX engine (obfuscated name): Label. Plain, paints nothing.
package h2;

/**
 * Keeps its text, style and alignment.
 */
public class e_2 extends f2.b_2
{
    private String text;
    private final a_2 style;
    private int align;

    public e_2(String text, a_2 style)
    {
        this.text = text;
        this.style = style;
    }

    public void Q0(String text)
    {
        this.text = text;
    }

    public void M0(int align)
    {
        this.align = align;
    }

    /**
     * LabelStyle.
     */
    public static class a_2
    {
        private final z1.BitmapFont font;
        private final y1.b_2 fontColor;

        public a_2(z1.BitmapFont font, y1.b_2 fontColor)
        {
            this.font = font;
            this.fontColor = fontColor;
        }
    }
}
