// Stand-in for the libGDX engine (obfuscated name): EventListener. Plain, paints nothing.
package f2;

public interface EventListener
{
    /**
     * True when the event was handled.
     */
    boolean handle(g_2 event);
}
