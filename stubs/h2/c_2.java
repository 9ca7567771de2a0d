// Stand-in for the libGDX engine (obfuscated name): Dialog. Plain, paints nothing.
package h2;

public class c_2 extends o_2
{
    private boolean flag;

    public c_2(String title, o_2.d_2 style)
    {
        super(title, style);
    }

    /**
     * A window flag (movable / modal / keepWithinStage); only kept.
     */
    public void H1(boolean flag)
    {
        this.flag = flag;
    }
}
