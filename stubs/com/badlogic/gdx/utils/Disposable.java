// Stand-in for the libGDX engine: Disposable. Plain, paints nothing.
package com.badlogic.gdx.utils;

public interface Disposable
{
}
