// Stand-in for the libGDX engine: InputMultiplexer. Plain, paints nothing.
package com.badlogic.gdx;

/**
 * Passes each event to the processors in order until one returns true.
 */
public class InputMultiplexer implements InputProcessor
{
    private final InputProcessor[] processors;

    public InputMultiplexer(InputProcessor... processors)
    {
        this.processors = processors;
    }

    public boolean touchDown(int x, int y, int pointer, int button)
    {
        for (InputProcessor processor : processors)
        {
            if (processor.touchDown(x, y, pointer, button)) return true;
        }
        return false;
    }

    public boolean touchDragged(int x, int y, int pointer)
    {
        for (InputProcessor processor : processors)
        {
            if (processor.touchDragged(x, y, pointer)) return true;
        }
        return false;
    }

    public boolean touchUp(int x, int y, int pointer, int button)
    {
        for (InputProcessor processor : processors)
        {
            if (processor.touchUp(x, y, pointer, button)) return true;
        }
        return false;
    }
}
