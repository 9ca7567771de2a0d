// Stand-in for the libGDX engine: Interpolation. Plain, paints nothing.
package com.badlogic.gdx.math;

/**
 * Every interpolation here is linear: apply maps 0 to 0 and 1 to 1.
 */
public abstract class Interpolation
{
    public static final Exp exp10 = new Exp();
    public static final Interpolation exp10In = new Exp();
    public static final Interpolation pow2Out = new Exp();

    public abstract float apply(float a);

    public static class Exp extends Interpolation
    {
        public float apply(float a)
        {
            return a;
        }
    }

    /**
     * Elastic: keeps its parameters, interpolates linearly.
     */
    public static class ElasticOut extends Interpolation
    {
        private final float value, power, scale;
        private final int bounces;

        public ElasticOut(float value, float power, int bounces, float scale)
        {
            this.value = value;
            this.power = power;
            this.bounces = bounces;
            this.scale = scale;
        }

        public float apply(float a)
        {
            return a;
        }
    }
}
