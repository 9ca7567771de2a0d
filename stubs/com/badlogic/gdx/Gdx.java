// Stand-in for the libGDX engine: Gdx. Plain, paints nothing.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

/**
 * The engine's globals, set by AndroidApplication.initialize.
 */
public class Gdx
{
    public static Application app;
    public static Graphics graphics;
    public static Audio audio;
    public static Input input;
    public static Files files;
    public static GL20 gl;
    public static GL20 gl20;
}
