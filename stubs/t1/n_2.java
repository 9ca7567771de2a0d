// Stand-in for the libGDX engine (obfuscated name): InputProcessor. Plain, paints nothing.
package t1;

/**
 * Screen coordinates, y down.
 */
public interface n_2
{
    boolean touchDown(int x, int y, int pointer, int button);

    boolean touchDragged(int x, int y, int pointer);

    boolean touchUp(int x, int y, int pointer, int button);
}
