// Stand-in for the libGDX engine: Camera. Plain, paints nothing.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Vector3;

public class Camera
{
    public Vector3 position = new Vector3(); // position
    public float viewportWidth, viewportHeight;
}
