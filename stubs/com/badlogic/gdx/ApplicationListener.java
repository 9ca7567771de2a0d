// Stand-in for the libGDX engine: ApplicationListener. Plain, paints nothing.
package com.badlogic.gdx;

public interface ApplicationListener
{
    void create();

    void resize(int w, int h);

    void render();

    void pause();

    void resume();

    void dispose();
}
