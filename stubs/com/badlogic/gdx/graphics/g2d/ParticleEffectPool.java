// Stand-in for the libGDX engine: ParticleEffectPool. Plain, paints nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Pool;

/**
 * Pool of copies of a prototype effect.
 */
public class ParticleEffectPool extends Pool
{
    private final ParticleEffect prototype;

    public ParticleEffectPool(ParticleEffect prototype, int initialCapacity, int max)
    {
        super(initialCapacity, max);
        this.prototype = prototype;
    }

    @Override
    protected Object newObject()
    {
        return new PooledEffect(prototype);
    }

    public class PooledEffect extends ParticleEffect
    {
        PooledEffect(ParticleEffect prototype)
        {
            super(prototype);
        }

        /** Restarts the effect and frees it back to its pool. */
        public void free()
        {
            start();
            ParticleEffectPool.this.free(this);
        }
    }
}
