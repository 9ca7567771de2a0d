// Stand-in for the libGDX engine: SequenceAction. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Acts its actions one after another; the next one starts on the frame after the previous is done.
 */
public class SequenceAction extends ParallelAction
{
    private int index;

    SequenceAction(Action... actions)
    {
        super(actions);
    }

    public boolean act(float delta)
    {
        if (index >= actions.length) return true;
        if (actions[index].act(delta))
        {
            if (getActor() == null) return true; // removed from its actor meanwhile
            index++;
            if (index >= actions.length) return true;
        }
        return false;
    }

    public void restart()
    {
        super.restart();
        index = 0;
    }
}
