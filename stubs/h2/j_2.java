// Stand-in for the libGDX engine (obfuscated name): Table. Plain, paints nothing.
package h2;

/**
 * A group that keeps its settings; it lays nothing out.
 */
public class j_2 extends f2.f_2
{
    private final Cell defaults = new Cell();
    private i2.d_2 background;
    private boolean transform, fillParent;

    public Cell g1(f2.b_2 actor) // add
    {
        J0(actor);
        return new Cell();
    }

    public Cell o1() // defaults
    {
        return defaults;
    }

    public void z1(float top, float left, float bottom, float right) // pad
    {
    }

    public void A1() // row
    {
    }

    public void B1(i2.d_2 background)
    {
        this.background = background;
    }

    public void a1(boolean transform)
    {
        this.transform = transform;
    }

    public void e1(boolean fillParent)
    {
        this.fillParent = fillParent;
    }

    public void l1() // center
    {
    }
}
