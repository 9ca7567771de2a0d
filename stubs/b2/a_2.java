// Stand-in for the libGDX engine (obfuscated name): GestureDetector. Plain, paints nothing.
package b2;

/**
 * Reports touchDown, then pan (once the touch leaves the 20 px either way around the down point)
 * with the deltas since the last event, and on up either panStop or tap. Screen coordinates.
 */
public class a_2 implements t1.n_2
{
    private final b_2 listener;
    private float downX, downY, lastX, lastY;
    private boolean panning;

    public a_2(b_2 listener)
    {
        this.listener = listener;
    }

    public boolean touchDown(int x, int y, int pointer, int button)
    {
        downX = lastX = x;
        downY = lastY = y;
        panning = false;
        return listener.O(x, y, pointer, button);
    }

    public boolean touchDragged(int x, int y, int pointer)
    {
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        lastX = x;
        lastY = y;
        if (!panning && Math.abs(x - downX) < 20 && Math.abs(y - downY) < 20) return false;
        panning = true;
        return listener.R(x, y, deltaX, deltaY);
    }

    public boolean touchUp(int x, int y, int pointer, int button)
    {
        if (!panning) return listener.Y(x, y, 1, button);
        panning = false;
        return listener.T(x, y, pointer, button);
    }

    /**
     * GestureListener.
     */
    public interface b_2
    {
        boolean O(float x, float y, int pointer, int button); // touchDown

        boolean Y(float x, float y, int count, int button); // tap

        boolean q(float velocityX, float velocityY, int button); // fling

        boolean R(float x, float y, float deltaX, float deltaY); // pan

        boolean T(float x, float y, int pointer, int button); // panStop

        boolean F(c2.i_2 initialPointer1, c2.i_2 initialPointer2, c2.i_2 pointer1, c2.i_2 pointer2); // pinch

        boolean U(float a, float b); // zoom or longPress

        boolean w(float a, float b); // longPress or zoom
    }
}
