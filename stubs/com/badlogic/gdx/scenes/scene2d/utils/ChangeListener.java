// Stand-in for the libGDX engine: ChangeListener. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Calls changed (b) for change events, with the event's target.
 */
public abstract class ChangeListener implements EventListener
{
    public boolean handle(InputEvent event)
    {
        if (event instanceof ChangeEvent) changed((ChangeEvent) event, event.getTarget());
        return false;
    }

    public abstract void changed(ChangeEvent event, Actor actor); // changed

    /**
     * ChangeEvent.
     */
    public static class ChangeEvent extends InputEvent
    {
    }
}
