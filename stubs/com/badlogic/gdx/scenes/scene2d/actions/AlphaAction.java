// Stand-in for the libGDX engine: AlphaAction. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;

/**
 * Takes the target colour's alpha (d) to the end value.
 */
public class AlphaAction extends Actions.Timed
{
    private final float end;
    private float start;

    AlphaAction(float end, float duration, Interpolation interpolation)
    {
        super(duration, interpolation);
        this.end = end;
    }

    void begin()
    {
        start = getTarget().getColor().a;
    }

    void update(float percent)
    {
        getTarget().getColor().a = start + (end - start) * percent;
    }
}
