/*
 * A Timeline that lights a band centred on the middle index. An index lights when index/count lies
 * strictly within half of value/duration either side of one half, so the band widens outwards, and
 * reverse() makes it shrink.
 */
package app.anim;

public class SwirlEffect extends Timeline
{
    boolean reversed = false;
    float value = 0f;

    public SwirlEffect(float duration, int count)
    {
        super(duration, count);
    }

    @Override
    public boolean valueAt(int index, float time)
    {
        if (reversed)
        {
            this.value = duration - time;
        }
        else
        {
            this.value = time;
        }

        return
            (duration / 2f + value / 2f) / duration > ((float) index / count) &&
            (duration / 2f - value / 2f) / duration < ((float) index / count);
    }

    public void reverse()
    {
        this.reversed = true;
    }
}
