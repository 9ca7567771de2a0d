// Stand-in for the libGDX engine (obfuscated name): OrthographicCamera. Plain, paints nothing.
package y1;

public class i_2 extends Camera
{
    public i_2(float viewportWidth, float viewportHeight)
    {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    public void d() // update
    {
    }
}
