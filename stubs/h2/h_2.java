// Stand-in for the libGDX engine (obfuscated name): ProgressBar. Plain, paints nothing.
package h2;

/**
 * Keeps min, max and a value held within them and rounded to the step size.
 */
public class h_2 extends f2.b_2
{
    private float min, max, value;
    private final float stepSize;
    private final boolean vertical;
    private final b_2 style;

    public h_2(float min, float max, float stepSize, boolean vertical, b_2 style)
    {
        this.min = min;
        this.max = max;
        this.stepSize = stepSize;
        this.vertical = vertical;
        this.style = style;
        this.value = min;
    }

    public void X0(float min, float max) // setRange
    {
        this.min = min;
        this.max = max;
        value = Math.max(min, Math.min(max, value));
    }

    public void Z0(float value) // setValue
    {
        this.value = Math.max(min, Math.min(max, Math.round(value / stepSize) * stepSize));
    }

    /**
     * ProgressBarStyle.
     */
    public static class b_2
    {
        public i2.d_2 a; // background
        public i2.d_2 c; // knob
        public i2.d_2 e; // knobBefore
    }
}
