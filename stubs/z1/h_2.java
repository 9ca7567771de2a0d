// Stand-in for the libGDX engine (obfuscated name): ParticleEffectPool. Plain, paints nothing.
package z1;

/**
 * Pool of copies of a prototype effect.
 */
public class h_2 extends j2.t_2
{
    private final g_2 prototype;

    public h_2(g_2 prototype, int initialCapacity, int max)
    {
        super(initialCapacity, max);
        this.prototype = prototype;
    }

    @Override
    protected Object d()
    {
        return new a_2(prototype);
    }

    public class a_2 extends g_2
    {
        a_2(g_2 prototype)
        {
            super(prototype);
        }

        /** Restarts the effect and frees it back to its pool. */
        public void d0()
        {
            c0();
            h_2.this.b(this);
        }
    }
}
