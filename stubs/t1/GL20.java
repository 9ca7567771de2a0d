// Stand-in for the libGDX engine (obfuscated name): GL20. Plain, paints nothing.
package t1;

/**
 * Every call does nothing.
 */
public class GL20
{
    public void d(float r, float g, float b, float a) // glClearColor
    {
    }

    public void Z(int mask) // glClear
    {
    }

    public void r(int unit) // glActiveTexture
    {
    }

    public void e(int s) // glClearStencil
    {
    }

    public void g(int cap) // glEnable
    {
    }

    public void T(int cap) // glDisable
    {
    }

    public void s(int func, int ref, int mask) // glStencilFunc
    {
    }

    public void P(int sfail, int dpfail, int dppass) // glStencilOp
    {
    }

    public void y(int mask) // glStencilMask
    {
    }

    public void f(boolean r, boolean g, boolean b, boolean a) // glColorMask
    {
    }
}
