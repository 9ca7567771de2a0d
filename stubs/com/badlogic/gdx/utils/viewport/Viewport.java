// Stand-in for the libGDX engine: Viewport. Plain, paints nothing.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;

/**
 * Maps the screen onto the world around the camera: world x = camera x + (screenX / screenWidth -
 * 0.5) * worldWidth, world y = camera y + ((screenHeight - screenY) / screenHeight - 0.5) *
 * worldHeight. The screen size is the last update's, or the graphics size before any update.
 */
public abstract class Viewport
{
    private Camera camera;
    private float worldWidth, worldHeight;
    private int screenWidth, screenHeight;

    public void setCamera(Camera camera) // setCamera
    {
        this.camera = camera;
    }

    public void setWorldSize(float worldWidth, float worldHeight) // setWorldSize
    {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
    }

    public void update(int screenWidth, int screenHeight) // update
    {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        camera.viewportWidth = worldWidth;
        camera.viewportHeight = worldHeight;
    }

    public Camera getCamera() // getCamera
    {
        return camera;
    }

    public Vector2 toWorld(int screenX, int screenY)
    {
        float width = screenWidth > 0 ? screenWidth : Gdx.graphics.getWidth();
        float height = screenHeight > 0 ? screenHeight : Gdx.graphics.getHeight();
        return new Vector2(camera.position.x + (screenX / width - 0.5f) * worldWidth, camera.position.y + ((height - screenY) / height - 0.5f) * worldHeight);
    }
}
