// Stand-in for the libGDX engine (obfuscated name): Music. Plain, paints nothing.
package u1;

import java.io.IOException;

/**
 * Remembers playing; makes no sound.
 */
public class a_2
{
    private boolean playing;

    public a_2(x1.a_2 file)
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

    public void j(boolean looping)
    {
    }

    public void S(float volume)
    {
    }

    public void E()
    {
        playing = true;
    }

    public void d()
    {
        playing = false;
    }

    public boolean isPlaying()
    {
        return playing;
    }
}
