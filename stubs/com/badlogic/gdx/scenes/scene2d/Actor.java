// Stand-in for the libGDX engine: Actor. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Keeps position, size, origin, scale, rotation, colour, visibility, touchability, its parent and
 * stage, actions and listeners. act runs the actions; draw paints nothing.
 */
public class Actor
{
    private float x, y, width, height;
    private float originX, originY;
    private float scaleX = 1f, scaleY = 1f;
    private float rotation;
    private final Color color = new Color(1f, 1f, 1f, 1f);
    private boolean visible = true;
    private Touchable touchable = Touchable.enabled;
    Group parent;
    Stage stage;
    private final ArrayList<Action> actions = new ArrayList<>();
    private final ArrayList<EventListener> listeners = new ArrayList<>();

    /**
     * act: runs the actions and drops those that are done.
     */
    public void act(float delta)
    {
        for (int i = 0; i < actions.size(); i++)
        {
            Action action = actions.get(i);
            if (action.act(delta) && i < actions.size())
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
    public void draw(Batch batch, float parentAlpha)
    {
    }

    public void setPosition(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    public float getX()
    {
        return x;
    }

    public float getY()
    {
        return y;
    }

    public float getWidth()
    {
        return width;
    }

    public float getHeight()
    {
        return height;
    }

    public void setWidth(float width)
    {
        this.width = width;
    }

    public void setHeight(float height)
    {
        this.height = height;
    }

    public void setSize(float width, float height)
    {
        this.width = width;
        this.height = height;
    }

    public void setOrigin(float originX, float originY)
    {
        this.originX = originX;
        this.originY = originY;
    }

    public void setScale(float scale)
    {
        scaleX = scaleY = scale;
    }

    public void setScaleX(float scaleX)
    {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY)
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

    public void setRotation(float degrees)
    {
        rotation = degrees;
    }

    public void rotateBy(float degrees)
    {
        rotation += degrees;
    }

    public Color getColor()
    {
        return color;
    }

    public void setColor(float r, float g, float b, float a)
    {
        color.r = r;
        color.g = g;
        color.b = b;
        color.a = a;
    }

    public void setColor(Color color)
    {
        this.color.set(color);
    }

    public void setTouchable(Touchable touchable)
    {
        this.touchable = touchable;
    }

    public Touchable getTouchable()
    {
        return touchable;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public boolean isVisible()
    {
        return visible;
    }

    /**
     * getZIndex: the index among the parent's children, -1 without a parent.
     */
    public int getZIndex()
    {
        return parent == null ? -1 : parent.children.indexOf(this);
    }

    public void setZIndex(int index)
    {
        if (parent == null) return;
        parent.children.remove(this);
        parent.children.add(Math.min(index, parent.children.size()), this);
    }

    public Group getParent()
    {
        return parent;
    }

    /**
     * remove: from the parent, and so from the stage.
     */
    public void remove()
    {
        if (parent == null) return;
        parent.children.remove(this);
        parent = null;
        setStage(null);
    }

    public void addAction(Action action)
    {
        action.setActor(this);
        actions.add(action);
    }

    public void clearActions()
    {
        for (Action action : actions)
        {
            action.setActor(null);
        }
        actions.clear();
    }

    /**
     * clear: actions and listeners.
     */
    public void clear()
    {
        clearActions();
        listeners.clear();
    }

    public void addListener(EventListener listener)
    {
        listeners.add(listener);
    }

    /**
     * Calls the listeners of this actor, then of each parent up to the root, with this actor as the
     * event's target (unless it has one). True when a listener handled it.
     */
    public boolean fire(InputEvent event)
    {
        if (event.targetActor == null) event.targetActor = this;
        ArrayList<Actor> path = new ArrayList<>();
        for (Actor actor = this; actor != null; actor = actor.parent)
        {
            path.add(actor);
        }
        for (Actor actor : path)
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
    Actor hit(float x, float y)
    {
        if (touchable != Touchable.enabled || !visible) return null;
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    void setStage(Stage stage)
    {
        this.stage = stage;
    }
}
