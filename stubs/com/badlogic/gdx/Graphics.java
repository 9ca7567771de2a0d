// Stand-in for the libGDX engine: Graphics. Plain, paints nothing.
package com.badlogic.gdx;

import android.view.View;

/**
 * The size of the content view (the display's until it is laid out) and the current frame's delta.
 */
public class Graphics
{
    private final View view;
    public float delta;

    public Graphics(View view)
    {
        this.view = view;
    }

    public int getWidth()
    {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    public int getHeight()
    {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    public float getDeltaTime()
    {
        return delta;
    }
}
