// Stand-in for the libGDX engine (obfuscated name): Drawable. Plain, paints nothing.
package i2;

public interface d_2
{
    float getMinWidth();

    float getMinHeight();
}
