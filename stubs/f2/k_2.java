// Stand-in for the libGDX engine (obfuscated name): Touchable. Plain, paints nothing.
package f2;

public enum k_2
{
    enabled, disabled, childrenOnly
}
