/*
 * A Timeline where even and odd indexes show opposite sides and both flip once per step of time.
 * At time zero, even lights are off and odd lights are on.
 */
package app.anim;

public class WaveEffect extends Timeline
{
    boolean toggled;
    float value;

    private float step;

    public WaveEffect(float duration, int count, float step)
    {
        super(duration, count);
        this.step = step;
    }

    @Override
    public boolean valueAt(int index, float time){
        value = time;

        toggled = false;

        while (value > 0){
            value -= step;
            toggled = !toggled;
        }

        return index % 2 == 0 ? toggled : !toggled;
    }
}
