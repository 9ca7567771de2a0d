// Stand-in for the libGDX engine (obfuscated name): Animation. Plain, paints nothing.
package z1;

/**
 * Key frames shown for frameDuration seconds each.
 */
public class a_2
{
    private final float frameDuration;
    private final o_2[] frames;

    public a_2(float frameDuration, o_2[] frames)
    {
        this.frameDuration = frameDuration;
        this.frames = frames;
    }

    /** Not looping: after the last frame the last frame stays. */
    public Object a(float time)
    {
        return b(time, false);
    }

    public Object b(float time, boolean looping)
    {
        int index = (int)(time / frameDuration);
        return frames[looping ? index % frames.length : Math.min(index, frames.length - 1)];
    }
}
