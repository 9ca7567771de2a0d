// Stand-in for the libGDX engine: GestureDetector. Plain, paints nothing.
package com.badlogic.gdx.input;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;

/**
 * Reports touchDown, then pan (once the touch leaves the 20 px either way around the down point)
 * with the deltas since the last event, and on up either panStop or tap. Screen coordinates.
 */
public class GestureDetector implements InputProcessor
{
    private final GestureListener listener;
    private float downX, downY, lastX, lastY;
    private boolean panning;

    public GestureDetector(GestureListener listener)
    {
        this.listener = listener;
    }

    public boolean touchDown(int x, int y, int pointer, int button)
    {
        downX = lastX = x;
        downY = lastY = y;
        panning = false;
        return listener.touchDown(x, y, pointer, button);
    }

    public boolean touchDragged(int x, int y, int pointer)
    {
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        lastX = x;
        lastY = y;
        if (!panning && Math.abs(x - downX) < 20 && Math.abs(y - downY) < 20) return false;
        panning = true;
        return listener.pan(x, y, deltaX, deltaY);
    }

    public boolean touchUp(int x, int y, int pointer, int button)
    {
        if (!panning) return listener.tap(x, y, 1, button);
        panning = false;
        return listener.panStop(x, y, pointer, button);
    }

    /**
     * GestureListener.
     */
    public interface GestureListener
    {
        boolean touchDown(float x, float y, int pointer, int button); // touchDown

        boolean tap(float x, float y, int count, int button); // tap

        boolean fling(float velocityX, float velocityY, int button); // fling

        boolean pan(float x, float y, float deltaX, float deltaY); // pan

        boolean panStop(float x, float y, int pointer, int button); // panStop

        boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2); // pinch

        boolean zoom(float a, float b); // zoom or longPress

        boolean longPress(float a, float b); // longPress or zoom
    }
}
