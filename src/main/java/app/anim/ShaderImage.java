package app.anim;

public class ShaderImage extends h2.d_2
{
    a2.n_2 mask;

    public ShaderImage(z1.o_2 region, a2.n_2 mask)
    {
        super(region);
        this.mask = mask;
    }

    public ShaderImage(y1.l_2 texture, a2.n_2 mask)
    {
        super(texture);
        this.mask = mask;
    }

    /**
     * Writes 1 into the stencil wherever the mask draws, with colour writes off so nothing appears
     * itself.
     */
    @Override
    public void t(z1.b_2 batch, float parentAlpha)
    {
        batch.flush();
        batch.o(mask);
        t1.i_2.h.g(2960); // GL_STENCIL_TEST
        t1.i_2.h.s(519, 1, 0xff); // GL_ALWAYS
        t1.i_2.h.P(7680, 7680, 7681); // GL_KEEP, GL_KEEP, GL_REPLACE
        t1.i_2.h.y(0xff);
        t1.i_2.h.f(false, false, false, false);
        super.t(batch, parentAlpha);
        batch.flush();
        batch.o(null);
        t1.i_2.h.T(2960); // GL_STENCIL_TEST
        // Colour writes must be re-enabled, or later drawing stays invisible.
        t1.i_2.h.f(true, true, true, true);
    }
}
