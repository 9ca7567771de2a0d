package app.anim;

public class AnimatedImage extends h2.d_2
{
    protected z1.a_2 tween;
    private float elapsed;

    public AnimatedImage(z1.a_2 tween)
    {
        // The first frame shows the tween at time 0.
        super((z1.o_2) tween.a(0f));
        this.tween = tween;
        this.elapsed = 0f;
    }

    /**
     * Time advances before sampling, so later frames include delta.
     */
    @Override
    public void j(float delta)
    {
        ((i2.j_2) K0()).p(
            (z1.o_2) tween.b(elapsed += delta, true)
        );
        super.j(delta);
    }
}
