/*
 * A Timeline that lights bands of indexes that trail behind the current time. Each band spans
 * forwardStep, and bands are spaced backStep apart. getDuration stretches the run over repeats
 * copies of duration, and setReversed shifts time on by one duration.
 */
package app.anim;

public class BlinkEffect extends Timeline
{
    float value;
    boolean reversed, forward, toggled;
    int repeats;
    float forwardStep, backStep;

    public BlinkEffect(float duration, int count,
                            float forwardStep, float backStep, int repeats)
    {
        super(duration, count);
        this.value = 0f;
        this.forward = true;
        this.toggled = true;
        this.reversed = false;

        this.forwardStep = forwardStep;
        this.backStep = backStep;
        this.repeats = repeats;
    }

    private boolean isPositive(float value)
    {
        return Float.compare(value, 0) > 0;
    }

    @Override
    public float getDuration()
    {
        return this.duration * this.repeats;
    }

    @Override
    public boolean valueAt(int index, float time)
    {
        value = time;
        forward = false;

        // alternate forward and back steps
        while (value > 0)
        {
            if (forward)
            {
                value -= this.forwardStep;
            }
            else
            {
                value -= this.backStep;
            }

            forward = !forward;
        }

        value = time;
        toggled = false;

        // count forward steps
        while (value > 0)
        {
            value -= this.forwardStep;
            toggled = !toggled;
        }

        if (this.reversed)
        {
            time += this.duration;
        }

        // The first window runs from time - forwardStep to time. Each pass moves the window back
        // by backStep plus forwardStep until its end reaches zero.
        float checkTime = time - forwardStep;

        while (isPositive(time))
        {
            // With duration 1, count 10, forwardStep 0.2, backStep 0.3 and time 0.5, index 4 gives
            // 0.4, which lies inside (0.3, 0.5), so it lights. Index 1 gives 0.1, which misses
            // that window, and the next window ends at 0, so it stays dark.
            if (((float) index /
                this.count < time / this.duration) &&
                (float) index /
                    this.count > checkTime / this.duration)
            {
                return true;
            }

            time = checkTime - backStep;
            checkTime = time - forwardStep;
        }

        return false;
    }

    public void setReversed(boolean reversed)
    {
        this.reversed = reversed;
    }
}
