package app.anim;

/**
 * Base for timelines that hold a duration and a count and that answer a boolean through valueAt
 * for an index at a given time.
 */
public abstract class Timeline
{
    int count;
    float duration;
    boolean started = false;
    boolean finished = false;

    public Timeline(float duration, int count)
    {
        this.duration = duration;
        this.count = count;
    }

    public float getDuration()
    {
        return duration;
    }

    public abstract boolean valueAt(int index, float time);
}
