// Stand-in for the libGDX engine: InputProcessor. Plain, paints nothing.
package com.badlogic.gdx;

/**
 * Screen coordinates, y down.
 */
public interface InputProcessor
{
    boolean touchDown(int x, int y, int pointer, int button);

    boolean touchDragged(int x, int y, int pointer);

    boolean touchUp(int x, int y, int pointer, int button);
}
