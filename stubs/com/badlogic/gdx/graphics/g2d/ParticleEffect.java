// Stand-in for the libGDX engine: ParticleEffect. Plain, paints nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;

/**
 * Emitters read from a .p file; only each emitter's "- Duration -" (lowMax, milliseconds) and
 * "- Image Path -" sections are read. Emitters are separated by a blank line. The effect is
 * complete once the time since loading or the last start reaches its longest emitter's duration.
 */
public class ParticleEffect
{
    private Array emitters = new Array();
    private float time;
    private float x;
    private float y;

    public ParticleEffect()
    {
    }

    /** A copy with the same emitters. */
    public ParticleEffect(ParticleEffect effect)
    {
        for (int i = 0; i < effect.emitters.size; i++)
            emitters.add(new ParticleEmitter((ParticleEmitter) effect.emitters.get(i)));
    }

    public void loadEmitters(FileHandle effectFile)
    {
        emitters = new Array();
        ParticleEmitter emitter = null;
        String section = "";
        for (String line : effectFile.readString().split("\n"))
        {
            line = line.trim();
            if (line.isEmpty())
            {
                emitter = null;
            }
            else if (emitter == null)
            {
                // the emitter's name line
                emitter = new ParticleEmitter();
                emitters.add(emitter);
                section = "";
            }
            else if (line.startsWith("- "))
            {
                section = line;
            }
            else if (section.equals("- Duration -") && line.startsWith("lowMax:"))
            {
                emitter.duration = Float.parseFloat(line.substring("lowMax:".length()).trim());
            }
            else if (section.equals("- Image Path -"))
            {
                emitter.imagePath = line;
                section = "";
            }
        }
        time = 0;
    }

    /** Loads the emitters and each one's image from imagesDir; a missing image fails. */
    public void load(FileHandle effectFile, FileHandle imagesDir)
    {
        loadEmitters(effectFile);
        for (int i = 0; i < emitters.size; i++)
        {
            ParticleEmitter emitter = (ParticleEmitter) emitters.get(i);
            emitter.setSprites(new Array(new Object[] {new Sprite(new Texture(imagesDir.child(emitter.imagePath)))}));
        }
    }

    public Array getEmitters()
    {
        return emitters;
    }

    public void setPosition(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    public void start()
    {
        time = 0;
    }

    /** Draws nothing; advances the effect's time. */
    public void draw(Batch batch, float delta)
    {
        time += delta;
    }

    public boolean isComplete()
    {
        float longest = 0;
        for (int i = 0; i < emitters.size; i++)
            longest = Math.max(longest, ((ParticleEmitter) emitters.get(i)).duration);
        return time * 1000 >= longest;
    }
}
