// Stand-in for the libGDX engine: ParallelAction. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Acts all its actions each frame; done when all are.
 */
public class ParallelAction extends Action
{
    final Action[] actions;
    private boolean complete;

    ParallelAction(Action... actions)
    {
        this.actions = actions;
    }

    public boolean act(float delta)
    {
        if (complete) return true;
        complete = true;
        for (Action action : actions)
        {
            if (!action.act(delta)) complete = false;
            if (getActor() == null) return true; // removed from its actor meanwhile
        }
        return complete;
    }

    public void restart()
    {
        complete = false;
        for (Action action : actions)
        {
            action.restart();
        }
    }

    public void setActor(Actor actor)
    {
        for (Action action : actions)
        {
            action.setActor(actor);
        }
        super.setActor(actor);
    }
}
