// Stand-in for the libGDX engine: Screen. Plain, paints nothing.
package com.badlogic.gdx;

public interface Screen
{
    void show(); // show

    void render(float delta); // render

    void resize(int width, int height); // resize

    void pause(); // pause

    void resume(); // resume

    void hide(); // hide

    void dispose(); // dispose
}
