// Stand-in for the libGDX engine: Audio. Plain, paints nothing.
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

public class Audio
{
    public Music newMusic(FileHandle f)
    {
        return new Music(f);
    }

    public Sound newSound(FileHandle f)
    {
        return new Sound(f);
    }
}
