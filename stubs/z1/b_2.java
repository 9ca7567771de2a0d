// Stand-in for the libGDX engine (obfuscated name): Batch (SpriteBatch). Plain, paints nothing.
package z1;

/**
 * Takes draw calls and paints nothing; keeps the shader it is given.
 */
public class b_2
{
    private a2.n_2 shader;

    public void flush()
    {
    }

    public void o(a2.n_2 shader)
    {
        this.shader = shader;
    }

    public a2.n_2 getShader()
    {
        return shader;
    }

    public void K()
    {
    }

    public void i()
    {
    }
}
