// Stand-in for the libGDX engine (obfuscated name): ApplicationListener. Plain, paints nothing.
package t1;

public interface ApplicationListener
{
    void create();

    void resize(int w, int h);

    void render();

    void pause();

    void resume();

    void dispose();
}
