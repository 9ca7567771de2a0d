// Stand-in for the libGDX engine: Stage. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Holds the root group. Touches are turned into world coordinates through the viewport; touchDown
 * goes to the listeners of the actor hit and its parents, drags and up to the listeners whose
 * touchDown returned true for that pointer.
 */
public class Stage implements InputProcessor
{
    private final Viewport viewport;
    private final Batch batch = new Batch();
    private final Group root = new Group();
    private final ArrayList<TouchFocus> touchFocuses = new ArrayList<>();

    public Stage(Viewport viewport)
    {
        this.viewport = viewport;
        root.setStage(this);
    }

    public void addActor(Actor actor)
    {
        root.addActor(actor);
    }

    public void addAction(Action action)
    {
        root.addAction(action);
    }

    public void act(float delta)
    {
        root.act(delta);
    }

    public void draw()
    {
        if (root.isVisible()) root.draw(batch, 1f);
    }

    public Batch getBatch()
    {
        return batch;
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button)
    {
        Vector2 world = viewport.toWorld(screenX, screenY);
        Actor target = root.hit(world.x, world.y);
        if (target == null) return false;
        return target.fire(event(InputEvent.touchDown, world, pointer, button));
    }

    public boolean touchDragged(int screenX, int screenY, int pointer)
    {
        Vector2 world = viewport.toWorld(screenX, screenY);
        boolean handled = false;
        for (TouchFocus focus : new ArrayList<>(touchFocuses))
        {
            if (focus.pointer != pointer) continue;
            handled |= focus.deliver(event(InputEvent.touchDragged, world, pointer, 0));
        }
        return handled;
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button)
    {
        Vector2 world = viewport.toWorld(screenX, screenY);
        boolean handled = false;
        for (TouchFocus focus : new ArrayList<>(touchFocuses))
        {
            if (focus.pointer != pointer || focus.button != button) continue;
            touchFocuses.remove(focus);
            handled |= focus.deliver(event(InputEvent.touchUp, world, pointer, button));
        }
        return handled;
    }

    void addTouchFocus(InputListener listener, Actor listenerActor, Actor target, int pointer, int button)
    {
        touchFocuses.add(new TouchFocus(listener, listenerActor, target, pointer, button));
    }

    private InputEvent event(int type, Vector2 world, int pointer, int button)
    {
        InputEvent event = new InputEvent();
        event.type = type;
        event.stage = this;
        event.stageX = world.x;
        event.stageY = world.y;
        event.pointer = pointer;
        event.button = button;
        return event;
    }

    private static class TouchFocus
    {
        final InputListener listener;
        final Actor listenerActor, target;
        final int pointer, button;

        TouchFocus(InputListener listener, Actor listenerActor, Actor target, int pointer, int button)
        {
            this.listener = listener;
            this.listenerActor = listenerActor;
            this.target = target;
            this.pointer = pointer;
            this.button = button;
        }

        boolean deliver(InputEvent event)
        {
            event.targetActor = target;
            event.listenerActor = listenerActor;
            return listener.handle(event);
        }
    }
}
