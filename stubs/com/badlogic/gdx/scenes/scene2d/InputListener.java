// Stand-in for the libGDX engine: InputListener. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d;

/**
 * Gets the stage's touch events in the coordinates of the actor it was added to. A touchDown that
 * returns true makes this listener receive that pointer's drags and up.
 */
public class InputListener implements EventListener
{
    public boolean handle(InputEvent event)
    {
        if (event.type == 0) return false;
        float x = event.stageX;
        float y = event.stageY;
        for (Actor actor = event.listenerActor; actor != null; actor = actor.parent)
        {
            x -= actor.getX();
            y -= actor.getY();
        }
        switch (event.type)
        {
            case InputEvent.touchDown:
                boolean handled = touchDown(event, x, y, event.pointer, event.button);
                if (handled) event.stage.addTouchFocus(this, event.listenerActor, event.targetActor, event.pointer, event.button);
                return handled;
            case InputEvent.touchDragged:
                touchDragged(event, x, y, event.pointer);
                return true;
            default:
                touchUp(event, x, y, event.pointer, event.button);
                return true;
        }
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) // touchDown
    {
        return false;
    }

    public void touchDragged(InputEvent event, float x, float y, int pointer) // touchDragged
    {
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) // touchUp
    {
    }
}
