// Stand-in for the libGDX engine (obfuscated name): SequenceAction. Plain, paints nothing.
package g2;

/**
 * Acts its actions one after another; the next one starts on the frame after the previous is done.
 */
public class y_2 extends n_2
{
    private int index;

    y_2(f2.a_2... actions)
    {
        super(actions);
    }

    public boolean b(float delta)
    {
        if (index >= actions.length) return true;
        if (actions[index].b(delta))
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
