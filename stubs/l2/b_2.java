// Stand-in for the libGDX engine (obfuscated name): StretchViewport. Plain, paints nothing.
package l2;

public class b_2 extends c_2
{
    public b_2(float worldWidth, float worldHeight)
    {
        l(worldWidth, worldHeight);
        j(new y1.i_2(worldWidth, worldHeight));
    }
}
