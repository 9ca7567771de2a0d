// Stand-in for the libGDX engine (obfuscated name): Vector3. Plain, paints nothing.
package c2;

public class Vector3
{
    public float x, y, z;

    public Vector3 i(float x, float y, float z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }
}
