// Stand-in for the libGDX engine (obfuscated name): ParticleEmitter. Plain, paints nothing.
package z1;

/**
 * One emitter of an effect file: its duration (milliseconds), image path and sprites.
 */
public class i_2
{
    float duration;
    String imagePath;
    private j2.c_2 sprites;

    i_2()
    {
    }

    i_2(i_2 emitter)
    {
        duration = emitter.duration;
        imagePath = emitter.imagePath;
        sprites = emitter.sprites;
    }

    public void K(j2.c_2 sprites)
    {
        this.sprites = sprites;
    }
}
