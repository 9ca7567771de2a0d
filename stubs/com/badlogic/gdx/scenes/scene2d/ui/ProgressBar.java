// Stand-in for the libGDX engine: ProgressBar. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Keeps min, max and a value held within them and rounded to the step size.
 */
public class ProgressBar extends Actor
{
    private float min, max, value;
    private final float stepSize;
    private final boolean vertical;
    private final ProgressBarStyle style;

    public ProgressBar(float min, float max, float stepSize, boolean vertical, ProgressBarStyle style)
    {
        this.min = min;
        this.max = max;
        this.stepSize = stepSize;
        this.vertical = vertical;
        this.style = style;
        this.value = min;
    }

    public void setRange(float min, float max) // setRange
    {
        this.min = min;
        this.max = max;
        value = Math.max(min, Math.min(max, value));
    }

    public void setValue(float value) // setValue
    {
        this.value = Math.max(min, Math.min(max, Math.round(value / stepSize) * stepSize));
    }

    /**
     * ProgressBarStyle.
     */
    public static class ProgressBarStyle
    {
        public Drawable background; // background
        public Drawable knob; // knob
        public Drawable knobBefore; // knobBefore
    }
}
