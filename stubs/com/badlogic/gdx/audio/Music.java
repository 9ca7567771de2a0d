// Stand-in for the libGDX engine: Music. Plain, paints nothing.
package com.badlogic.gdx.audio;

import java.io.IOException;

import com.badlogic.gdx.files.FileHandle;

/**
 * Remembers playing; makes no sound.
 */
public class Music
{
    private boolean playing;

    public Music(FileHandle file)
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

    public void setLooping(boolean looping)
    {
    }

    public void setVolume(float volume)
    {
    }

    public void play()
    {
        playing = true;
    }

    public void stop()
    {
        playing = false;
    }

    public boolean isPlaying()
    {
        return playing;
    }
}
