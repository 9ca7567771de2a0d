// Stand-in for the libGDX engine (obfuscated name): ParallelAction. Plain, paints nothing.
package g2;

/**
 * Acts all its actions each frame; done when all are.
 */
public class n_2 extends f2.a_2
{
    final f2.a_2[] actions;
    private boolean complete;

    n_2(f2.a_2... actions)
    {
        this.actions = actions;
    }

    public boolean b(float delta)
    {
        if (complete) return true;
        complete = true;
        for (f2.a_2 action : actions)
        {
            if (!action.b(delta)) complete = false;
            if (getActor() == null) return true; // removed from its actor meanwhile
        }
        return complete;
    }

    public void restart()
    {
        complete = false;
        for (f2.a_2 action : actions)
        {
            action.restart();
        }
    }

    public void setActor(f2.b_2 actor)
    {
        for (f2.a_2 action : actions)
        {
            action.setActor(actor);
        }
        super.setActor(actor);
    }
}
