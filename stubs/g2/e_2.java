// Stand-in for the libGDX engine (obfuscated name): AlphaAction. Plain, paints nothing.
package g2;

/**
 * Takes the target colour's alpha (d) to the end value.
 */
public class e_2 extends a_2.Timed
{
    private final float end;
    private float start;

    e_2(float end, float duration, c2.c_2 interpolation)
    {
        super(duration, interpolation);
        this.end = end;
    }

    void begin()
    {
        start = getTarget().y().d;
    }

    void update(float percent)
    {
        getTarget().y().d = start + (end - start) * percent;
    }
}
