// Stand-in for the libGDX engine (obfuscated name): Viewport. Plain, paints nothing.
package l2;

/**
 * Maps the screen onto the world around the camera: world x = camera x + (screenX / screenWidth -
 * 0.5) * worldWidth, world y = camera y + ((screenHeight - screenY) / screenHeight - 0.5) *
 * worldHeight. The screen size is the last update's, or the graphics size before any update.
 */
public abstract class c_2
{
    private y1.Camera camera;
    private float worldWidth, worldHeight;
    private int screenWidth, screenHeight;

    public void j(y1.Camera camera) // setCamera
    {
        this.camera = camera;
    }

    public void l(float worldWidth, float worldHeight) // setWorldSize
    {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
    }

    public void n(int screenWidth, int screenHeight) // update
    {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        camera.viewportWidth = worldWidth;
        camera.viewportHeight = worldHeight;
    }

    public y1.Camera c() // getCamera
    {
        return camera;
    }

    public c2.i_2 toWorld(int screenX, int screenY)
    {
        float width = screenWidth > 0 ? screenWidth : t1.i_2.b.getWidth();
        float height = screenHeight > 0 ? screenHeight : t1.i_2.b.getHeight();
        return new c2.i_2(camera.a.x + (screenX / width - 0.5f) * worldWidth, camera.a.y + ((height - screenY) / height - 0.5f) * worldHeight);
    }
}
