// Stand-in for the libGDX engine: ParticleEmitter. Plain, paints nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

/**
 * One emitter of an effect file: its duration (milliseconds), image path and sprites.
 */
public class ParticleEmitter
{
    float duration;
    String imagePath;
    private Array sprites;

    ParticleEmitter()
    {
    }

    ParticleEmitter(ParticleEmitter emitter)
    {
        duration = emitter.duration;
        imagePath = emitter.imagePath;
        sprites = emitter.sprites;
    }

    public void setSprites(Array sprites)
    {
        this.sprites = sprites;
    }
}
