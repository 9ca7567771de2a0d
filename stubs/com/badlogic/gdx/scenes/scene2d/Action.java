// Stand-in for the libGDX engine: Action. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d;

/**
 * b(delta) acts and returns true when done. The target is the actor the action changes; it is the
 * actor unless set otherwise.
 */
public abstract class Action
{
    private Actor actor;
    private Actor target;

    public abstract boolean act(float delta);

    public void setActor(Actor actor)
    {
        this.actor = actor;
        if (target == null) target = actor;
    }

    public Actor getActor()
    {
        return actor;
    }

    public void setTarget(Actor target)
    {
        this.target = target;
    }

    public Actor getTarget()
    {
        return target;
    }

    /**
     * Makes the action start over (used by repeat).
     */
    public void restart()
    {
    }
}
