// Stand-in for the libGDX engine (obfuscated name): Stack. Plain, paints nothing.
package h2;

public class i_2 extends f2.f_2
{
    public void g1(f2.b_2 actor) // add
    {
        J0(actor);
    }
}
