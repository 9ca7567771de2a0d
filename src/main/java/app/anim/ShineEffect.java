package app.anim;

import app.pool.g1_2;

public class ShineEffect extends h2.d_2
{
    float progress, timer, delay;

    public ShineEffect(i2.j_2 background, g1_2 scaling, int align)
    {
        super(background, scaling, align);
        this.progress = 0f;
        this.timer = 0f;
        this.delay = 0f;
    }

    public void setDelay(float delay)
    {
        this.delay = delay;
    }

    public void restart()
    {
        this.progress = 0f;
        this.timer = 0f;
        this.p0(-60f, P());
        this.delay = 0f;
    }

    @Override
    public void j(float delta)
    {
        N();

        // Nothing moves until delay has counted down to zero.
        if ((delay -= delta) <= 0f)
        {
            // Advances by t1.i_2.b.a() rather than delta.
            this.timer += t1.i_2.b.a();
            this.progress = timer / 1.8f;

            // x runs from -60 at progress 0 to 770 at 1; past 1.39, about x 1094, timer restarts.
            this.p0(-60f + 830f * progress, P());

            if ((this.progress > 1.39f))
            {
                this.timer = 0;
            }
        }

        super.j(delta);
    }

    @Override
    public void t(z1.b_2 batch, float parentAlpha)
    {
        // Draws only where the stencil equals 1; the flushes keep other batched draws outside that
        // test.
        batch.flush();
        t1.i_2.h.g(2960); // GL_STENCIL_TEST
        t1.i_2.h.s(514, 1, 0xff); // GL_EQUAL
        super.t(batch, parentAlpha);
        batch.flush();
        t1.i_2.h.T(2960); // GL_STENCIL_TEST
    }
}
