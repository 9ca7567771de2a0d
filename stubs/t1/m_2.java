// Stand-in for the libGDX engine (obfuscated name): InputMultiplexer. Plain, paints nothing.
package t1;

/**
 * Passes each event to the processors in order until one returns true.
 */
public class m_2 implements n_2
{
    private final n_2[] processors;

    public m_2(n_2... processors)
    {
        this.processors = processors;
    }

    public boolean touchDown(int x, int y, int pointer, int button)
    {
        for (n_2 processor : processors)
        {
            if (processor.touchDown(x, y, pointer, button)) return true;
        }
        return false;
    }

    public boolean touchDragged(int x, int y, int pointer)
    {
        for (n_2 processor : processors)
        {
            if (processor.touchDragged(x, y, pointer)) return true;
        }
        return false;
    }

    public boolean touchUp(int x, int y, int pointer, int button)
    {
        for (n_2 processor : processors)
        {
            if (processor.touchUp(x, y, pointer, button)) return true;
        }
        return false;
    }
}
