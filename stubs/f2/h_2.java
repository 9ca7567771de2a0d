// Stand-in for the libGDX engine (obfuscated name): InputListener. Plain, paints nothing.
package f2;

/**
 * Gets the stage's touch events in the coordinates of the actor it was added to. A touchDown that
 * returns true makes this listener receive that pointer's drags and up.
 */
public class h_2 implements EventListener
{
    public boolean handle(g_2 event)
    {
        if (event.type == 0) return false;
        float x = event.stageX;
        float y = event.stageY;
        for (b_2 actor = event.listenerActor; actor != null; actor = actor.parent)
        {
            x -= actor.N();
            y -= actor.P();
        }
        switch (event.type)
        {
            case g_2.touchDown:
                boolean handled = i(event, x, y, event.pointer, event.button);
                if (handled) event.stage.addTouchFocus(this, event.listenerActor, event.target, event.pointer, event.button);
                return handled;
            case g_2.touchDragged:
                j(event, x, y, event.pointer);
                return true;
            default:
                k(event, x, y, event.pointer, event.button);
                return true;
        }
    }

    public boolean i(g_2 event, float x, float y, int pointer, int button) // touchDown
    {
        return false;
    }

    public void j(g_2 event, float x, float y, int pointer) // touchDragged
    {
    }

    public void k(g_2 event, float x, float y, int pointer, int button) // touchUp
    {
    }
}
