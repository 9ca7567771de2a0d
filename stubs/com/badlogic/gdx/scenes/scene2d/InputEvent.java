// Stand-in for the libGDX engine: InputEvent (and Event). Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d;

/**
 * An event fired at a target actor; listenerActor is the actor whose listener is being called.
 */
public class InputEvent
{
    static final int touchDown = 1, touchDragged = 2, touchUp = 3;

    int type;
    Stage stage;
    float stageX, stageY;
    int pointer, button;
    Actor targetActor, listenerActor;
    boolean handled;

    public Actor getTarget()
    {
        return targetActor;
    }

    public Actor getListenerActor()
    {
        return listenerActor;
    }
}
