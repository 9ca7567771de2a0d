// Stand-in for the libGDX engine (obfuscated name): ClickListener. Plain, paints nothing.
package i2;

/**
 * Takes every touchDown; clicked (l) runs on the up when it is over the listener's actor or within
 * 14 px of the down point.
 */
public class c_2 extends f2.h_2
{
    private float downX, downY;

    @Override
    public boolean i(f2.g_2 event, float x, float y, int pointer, int button)
    {
        downX = x;
        downY = y;
        return true;
    }

    @Override
    public void k(f2.g_2 event, float x, float y, int pointer, int button)
    {
        f2.b_2 actor = event.getListenerActor();
        boolean over = x >= 0 && x < actor.M() && y >= 0 && y < actor.A();
        if (over || Math.abs(x - downX) < 14 && Math.abs(y - downY) < 14) l(event, x, y);
    }

    public void l(f2.g_2 event, float x, float y) // clicked
    {
    }
}
