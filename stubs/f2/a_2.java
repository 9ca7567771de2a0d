// Stand-in for the libGDX engine (obfuscated name): Action. Plain, paints nothing.
package f2;

/**
 * b(delta) acts and returns true when done. The target is the actor the action changes; it is the
 * actor unless set otherwise.
 */
public abstract class a_2
{
    private b_2 actor;
    private b_2 target;

    public abstract boolean b(float delta);

    public void setActor(b_2 actor)
    {
        this.actor = actor;
        if (target == null) target = actor;
    }

    public b_2 getActor()
    {
        return actor;
    }

    public void setTarget(b_2 target)
    {
        this.target = target;
    }

    public b_2 getTarget()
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
