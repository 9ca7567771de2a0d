// Stand-in for the libGDX engine (obfuscated name): InputEvent (and Event). Plain, paints nothing.
package f2;

/**
 * An event fired at a target actor; listenerActor is the actor whose listener is being called.
 */
public class g_2
{
    static final int touchDown = 1, touchDragged = 2, touchUp = 3;

    int type;
    j_2 stage;
    float stageX, stageY;
    int pointer, button;
    b_2 target, listenerActor;
    boolean handled;

    public b_2 getTarget()
    {
        return target;
    }

    public b_2 getListenerActor()
    {
        return listenerActor;
    }
}
