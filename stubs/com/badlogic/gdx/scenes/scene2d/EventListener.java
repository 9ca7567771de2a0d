// Stand-in for the libGDX engine: EventListener. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d;

public interface EventListener
{
    /**
     * True when the event was handled.
     */
    boolean handle(InputEvent event);
}
