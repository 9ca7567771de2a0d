/*
 * A Timeline that flashes all lights together. They are off at time zero, on through the first,
 * third and fifth steps of time, and off through the even steps.
 */
package app.anim;

public class PulseEffect extends Timeline
{
    private float step;

    public PulseEffect(float duration, int count, float step)
    {
        super(duration, count);
        this.step = step;
    }

    @Override
    public boolean valueAt(int index, float time){
        boolean toggled = false;

        while (time > 0){
            time -= step;
            toggled = !toggled;
        }

        return toggled;
    }
}
