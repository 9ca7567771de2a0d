// Stand-in for the libGDX engine (obfuscated name): Gdx. Plain, paints nothing.
package t1;

/**
 * The engine's globals, set by AndroidApplication.initialize.
 */
public class i_2
{
    public static c_2 a;
    public static Graphics b;
    public static Audio c;
    public static Input d;
    public static Files e;
    public static GL20 g;
    public static GL20 h;
}
