// Stand-in for the libGDX engine (obfuscated name): Game. Plain, paints nothing.
package t1;

/**
 * Passes the application's calls on to the current screen.
 */
public abstract class Game implements ApplicationListener
{
    private r_2 screen;

    public void d(r_2 screen)
    {
        if (this.screen != null) this.screen.X();
        this.screen = screen;
        if (screen != null)
        {
            screen.e();
            screen.g(i_2.b.getWidth(), i_2.b.getHeight());
        }
    }

    public r_2 getScreen()
    {
        return screen;
    }

    public void render()
    {
        if (screen != null) screen.r(i_2.b.a());
    }

    public void resize(int w, int h)
    {
        if (screen != null) screen.g(w, h);
    }

    public void pause()
    {
        if (screen != null) screen.c();
    }

    public void resume()
    {
        if (screen != null) screen.b();
    }

    public void dispose()
    {
        if (screen != null) screen.X();
    }
}
