// Stand-in for the libGDX engine: Drawable. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d.utils;

public interface Drawable
{
    float getMinWidth();

    float getMinHeight();
}
