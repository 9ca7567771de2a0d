// Stand-in for the libGDX engine: OrthographicCamera. Plain, paints nothing.
package com.badlogic.gdx.graphics;

public class OrthographicCamera extends Camera
{
    public OrthographicCamera(float viewportWidth, float viewportHeight)
    {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    public void update() // update
    {
    }
}
