// Stand-in for the libGDX engine (obfuscated name): ChangeListener. Plain, paints nothing.
package i2;

/**
 * Calls changed (b) for change events, with the event's target.
 */
public abstract class b_2 implements f2.EventListener
{
    public boolean handle(f2.g_2 event)
    {
        if (event instanceof a_2) b((a_2) event, event.getTarget());
        return false;
    }

    public abstract void b(a_2 event, f2.b_2 actor); // changed

    /**
     * ChangeEvent.
     */
    public static class a_2 extends f2.g_2
    {
    }
}
