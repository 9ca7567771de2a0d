// Stand-in for the libGDX engine (obfuscated name): Actor. Plain, paints nothing.
package f2;

import java.util.ArrayList;

/**
 * Keeps position, size, origin, scale, rotation, colour, visibility, touchability, its parent and
 * stage, actions and listeners. act runs the actions; draw paints nothing.
 */
public class b_2
{
    private float x, y, width, height;
    private float originX, originY;
    private float scaleX = 1f, scaleY = 1f;
    private float rotation;
    private final y1.b_2 color = new y1.b_2(1f, 1f, 1f, 1f);
    private boolean visible = true;
    private k_2 touchable = k_2.enabled;
    f_2 parent;
    j_2 stage;
    private final ArrayList<a_2> actions = new ArrayList<>();
    private final ArrayList<EventListener> listeners = new ArrayList<>();

    /**
     * act: runs the actions and drops those that are done.
     */
    public void j(float delta)
    {
        for (int i = 0; i < actions.size(); i++)
        {
            a_2 action = actions.get(i);
            if (action.b(delta) && i < actions.size())
            {
                int index = actions.get(i) == action ? i : actions.indexOf(action);
                if (index != -1)
                {
                    actions.remove(index);
                    action.setActor(null);
                    i--;
                }
            }
        }
    }

    /**
     * draw: paints nothing.
     */
    public void t(z1.b_2 batch, float parentAlpha)
    {
    }

    public void p0(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    public float N()
    {
        return x;
    }

    public float P()
    {
        return y;
    }

    public float M()
    {
        return width;
    }

    public float A()
    {
        return height;
    }

    public void A0(float width)
    {
        this.width = width;
    }

    public void m0(float height)
    {
        this.height = height;
    }

    public void w0(float width, float height)
    {
        this.width = width;
        this.height = height;
    }

    public void n0(float originX, float originY)
    {
        this.originX = originX;
        this.originY = originY;
    }

    public void s0(float scale)
    {
        scaleX = scaleY = scale;
    }

    public void u0(float scaleX)
    {
        this.scaleX = scaleX;
    }

    public void v0(float scaleY)
    {
        this.scaleY = scaleY;
    }

    public float getScaleX()
    {
        return scaleX;
    }

    public float getScaleY()
    {
        return scaleY;
    }

    public void r0(float degrees)
    {
        rotation = degrees;
    }

    public void e0(float degrees)
    {
        rotation += degrees;
    }

    public y1.b_2 y()
    {
        return color;
    }

    public void j0(float r, float g, float b, float a)
    {
        color.a = r;
        color.b = g;
        color.c = b;
        color.d = a;
    }

    public void k0(y1.b_2 color)
    {
        this.color.set(color);
    }

    public void y0(k_2 touchable)
    {
        this.touchable = touchable;
    }

    public k_2 L()
    {
        return touchable;
    }

    public void z0(boolean visible)
    {
        this.visible = visible;
    }

    public boolean V()
    {
        return visible;
    }

    /**
     * getZIndex: the index among the parent's children, -1 without a parent.
     */
    public int R()
    {
        return parent == null ? -1 : parent.children.indexOf(this);
    }

    public void D0(int index)
    {
        if (parent == null) return;
        parent.children.remove(this);
        parent.children.add(Math.min(index, parent.children.size()), this);
    }

    public f_2 E()
    {
        return parent;
    }

    /**
     * remove: from the parent, and so from the stage.
     */
    public void a0()
    {
        if (parent == null) return;
        parent.children.remove(this);
        parent = null;
        setStage(null);
    }

    public void k(a_2 action)
    {
        action.setActor(this);
        actions.add(action);
    }

    public void o()
    {
        for (a_2 action : actions)
        {
            action.setActor(null);
        }
        actions.clear();
    }

    /**
     * clear: actions and listeners.
     */
    public void n()
    {
        o();
        listeners.clear();
    }

    public void m(EventListener listener)
    {
        listeners.add(listener);
    }

    /**
     * Calls the listeners of this actor, then of each parent up to the root, with this actor as the
     * event's target (unless it has one). True when a listener handled it.
     */
    public boolean fire(g_2 event)
    {
        if (event.target == null) event.target = this;
        ArrayList<b_2> path = new ArrayList<>();
        for (b_2 actor = this; actor != null; actor = actor.parent)
        {
            path.add(actor);
        }
        for (b_2 actor : path)
        {
            for (EventListener listener : new ArrayList<>(actor.listeners))
            {
                event.listenerActor = actor;
                if (listener.handle(event)) event.handled = true;
            }
        }
        return event.handled;
    }

    /**
     * The actor at (x, y) in this actor's coordinates: this one when inside its bounds, visible and
     * touchable.
     */
    b_2 hit(float x, float y)
    {
        if (touchable != k_2.enabled || !visible) return null;
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    void setStage(j_2 stage)
    {
        this.stage = stage;
    }
}
