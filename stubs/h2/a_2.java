// Stand-in for the libGDX engine (obfuscated name): Button. Plain, paints nothing.
package h2;

/**
 * Sized by its up drawable. A click, unless disabled, toggles checked and fires the change listeners.
 */
public class a_2 extends f2.b_2
{
    private final ButtonStyle style = new ButtonStyle();
    private boolean checked, disabled;

    public a_2()
    {
        m(new i2.c_2()
        {
            @Override
            public void l(f2.g_2 event, float x, float y)
            {
                if (disabled) return;
                checked = !checked;
                a_2.this.fire(new i2.b_2.a_2());
            }
        });
    }

    public a_2(i2.d_2 up)
    {
        this(up, null);
    }

    public a_2(i2.d_2 up, i2.d_2 down)
    {
        this();
        style.up = up;
        style.down = down;
        w0(up.getMinWidth(), up.getMinHeight());
    }

    public ButtonStyle E1()
    {
        return style;
    }

    public boolean G1()
    {
        return checked;
    }

    public void L1(boolean disabled)
    {
        this.disabled = disabled;
    }

    public static class ButtonStyle
    {
        public i2.d_2 up, down;
        public i2.d_2 e; // disabled
    }
}
