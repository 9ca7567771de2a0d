// Stand-in for the libGDX engine: Animation. Plain, paints nothing.
package com.badlogic.gdx.graphics.g2d;

/**
 * Key frames shown for frameDuration seconds each.
 */
public class Animation
{
    private final float frameDuration;
    private final TextureRegion[] frames;

    public Animation(float frameDuration, TextureRegion[] frames)
    {
        this.frameDuration = frameDuration;
        this.frames = frames;
    }

    /** Not looping: after the last frame the last frame stays. */
    public Object getKeyFrame(float time)
    {
        return getKeyFrame(time, false);
    }

    public Object getKeyFrame(float time, boolean looping)
    {
        int index = (int)(time / frameDuration);
        return frames[looping ? index % frames.length : Math.min(index, frames.length - 1)];
    }
}
