// Stand-in for the libGDX engine (obfuscated name): Camera. Plain, paints nothing.
package y1;

public class Camera
{
    public c2.Vector3 a = new c2.Vector3(); // position
    public float viewportWidth, viewportHeight;
}
