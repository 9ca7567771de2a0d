// Stand-in for the libGDX engine: Touchable. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d;

public enum Touchable
{
    enabled, disabled, childrenOnly
}
