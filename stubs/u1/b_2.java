// Stand-in for the libGDX engine (obfuscated name): Sound. Plain, paints nothing.
package u1;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Every play or loop starts an instance with a new id; an instance counts as playing until stopped.
 * Makes no sound.
 */
public class b_2
{
    private final Set<Long> playing = new HashSet<>();
    private long nextId;

    public b_2(x1.a_2 file)
    {
        // Opened once, so a missing file fails here as the engine's loader would.
        try
        {
            file.read().close();
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public long v(float volume)
    {
        playing.add(++nextId);
        return nextId;
    }

    public long N(float volume)
    {
        playing.add(++nextId);
        return nextId;
    }

    public void x(long id)
    {
        playing.remove(id);
    }

    public void d()
    {
        playing.clear();
    }

    public int playingCount()
    {
        return playing.size();
    }
}
