// Stand-in for the libGDX engine (obfuscated name): Input. Plain, paints nothing.
package t1;

/**
 * Holds the processor that AndroidApplication's view feeds its touches to.
 */
public class Input
{
    private n_2 processor;

    public void d(n_2 processor)
    {
        this.processor = processor;
    }

    public n_2 getInputProcessor()
    {
        return processor;
    }
}
