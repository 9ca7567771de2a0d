// Stand-in for the libGDX engine: Sound. Plain, paints nothing.
package com.badlogic.gdx.audio;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import com.badlogic.gdx.files.FileHandle;

/**
 * Every play or loop starts an instance with a new id; an instance counts as playing until stopped.
 * Makes no sound.
 */
public class Sound
{
    private final Set<Long> playing = new HashSet<>();
    private long nextId;

    public Sound(FileHandle file)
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

    public long play(float volume)
    {
        playing.add(++nextId);
        return nextId;
    }

    public long loop(float volume)
    {
        playing.add(++nextId);
        return nextId;
    }

    public void stop(long id)
    {
        playing.remove(id);
    }

    public void stop()
    {
        playing.clear();
    }

    public int playingCount()
    {
        return playing.size();
    }
}
