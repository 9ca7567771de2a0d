// Stand-in for the libGDX engine (obfuscated name): Stage. Plain, paints nothing.
package f2;

import java.util.ArrayList;

/**
 * Holds the root group. Touches are turned into world coordinates through the viewport; touchDown
 * goes to the listeners of the actor hit and its parents, drags and up to the listeners whose
 * touchDown returned true for that pointer.
 */
public class j_2 implements t1.n_2
{
    private final l2.c_2 viewport;
    private final z1.b_2 batch = new z1.b_2();
    private final f_2 root = new f_2();
    private final ArrayList<TouchFocus> touchFocuses = new ArrayList<>();

    public j_2(l2.c_2 viewport)
    {
        this.viewport = viewport;
        root.setStage(this);
    }

    public void b0(b_2 actor)
    {
        root.J0(actor);
    }

    public void a0(a_2 action)
    {
        root.k(action);
    }

    public void U(float delta)
    {
        root.j(delta);
    }

    public void i0()
    {
        if (root.V()) root.t(batch, 1f);
    }

    public z1.b_2 n0()
    {
        return batch;
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button)
    {
        c2.i_2 world = viewport.toWorld(screenX, screenY);
        b_2 target = root.hit(world.f, world.g);
        if (target == null) return false;
        return target.fire(event(g_2.touchDown, world, pointer, button));
    }

    public boolean touchDragged(int screenX, int screenY, int pointer)
    {
        c2.i_2 world = viewport.toWorld(screenX, screenY);
        boolean handled = false;
        for (TouchFocus focus : new ArrayList<>(touchFocuses))
        {
            if (focus.pointer != pointer) continue;
            handled |= focus.deliver(event(g_2.touchDragged, world, pointer, 0));
        }
        return handled;
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button)
    {
        c2.i_2 world = viewport.toWorld(screenX, screenY);
        boolean handled = false;
        for (TouchFocus focus : new ArrayList<>(touchFocuses))
        {
            if (focus.pointer != pointer || focus.button != button) continue;
            touchFocuses.remove(focus);
            handled |= focus.deliver(event(g_2.touchUp, world, pointer, button));
        }
        return handled;
    }

    void addTouchFocus(h_2 listener, b_2 listenerActor, b_2 target, int pointer, int button)
    {
        touchFocuses.add(new TouchFocus(listener, listenerActor, target, pointer, button));
    }

    private g_2 event(int type, c2.i_2 world, int pointer, int button)
    {
        g_2 event = new g_2();
        event.type = type;
        event.stage = this;
        event.stageX = world.f;
        event.stageY = world.g;
        event.pointer = pointer;
        event.button = button;
        return event;
    }

    private static class TouchFocus
    {
        final h_2 listener;
        final b_2 listenerActor, target;
        final int pointer, button;

        TouchFocus(h_2 listener, b_2 listenerActor, b_2 target, int pointer, int button)
        {
            this.listener = listener;
            this.listenerActor = listenerActor;
            this.target = target;
            this.pointer = pointer;
            this.button = button;
        }

        boolean deliver(g_2 event)
        {
            event.target = target;
            event.listenerActor = listenerActor;
            return listener.handle(event);
        }
    }
}
