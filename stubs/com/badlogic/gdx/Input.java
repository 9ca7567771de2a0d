// Stand-in for the libGDX engine: Input. Plain, paints nothing.
package com.badlogic.gdx;

/**
 * Holds the processor that AndroidApplication's view feeds its touches to.
 */
public class Input
{
    private InputProcessor processor;

    public void setInputProcessor(InputProcessor processor)
    {
        this.processor = processor;
    }

    public InputProcessor getInputProcessor()
    {
        return processor;
    }
}
