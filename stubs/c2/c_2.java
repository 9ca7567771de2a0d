// Stand-in for the libGDX engine (obfuscated name): Interpolation. Plain, paints nothing.
package c2;

/**
 * Every interpolation here is linear: apply maps 0 to 0 and 1 to 1.
 */
public abstract class c_2
{
    public static final u_2 A = new u_2();
    public static final c_2 B = new u_2();
    public static final c_2 i = new u_2();

    public abstract float apply(float a);

    public static class u_2 extends c_2
    {
        public float apply(float a)
        {
            return a;
        }
    }

    /**
     * Elastic: keeps its parameters, interpolates linearly.
     */
    public static class t_2 extends c_2
    {
        private final float value, power, scale;
        private final int bounces;

        public t_2(float value, float power, int bounces, float scale)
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
