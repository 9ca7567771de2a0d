// Stand-in for the libGDX engine: ClickListener. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Takes every touchDown; clicked (l) runs on the up when it is over the listener's actor or within
 * 14 px of the down point.
 */
public class ClickListener extends InputListener
{
    private float downX, downY;

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
    {
        downX = x;
        downY = y;
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button)
    {
        Actor actor = event.getListenerActor();
        boolean over = x >= 0 && x < actor.getWidth() && y >= 0 && y < actor.getHeight();
        if (over || Math.abs(x - downX) < 14 && Math.abs(y - downY) < 14) clicked(event, x, y);
    }

    public void clicked(InputEvent event, float x, float y) // clicked
    {
    }
}
