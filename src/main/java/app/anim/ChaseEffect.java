/*
 * A Timeline that lights each index whose share index/count is below the elapsed fraction, so
 * lights switch on in order. After reverse(), the fraction runs down from one instead.
 */
package app.anim;

public class ChaseEffect extends Timeline
{
    boolean reversed = false;
    float value = 0f;

    public ChaseEffect(float duration, int count)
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

        return (this.value / duration) > ((float) index / count);
    }

    public void reverse()
    {
        this.reversed = true;
    }
}
