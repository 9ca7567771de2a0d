// Stand-in for the libGDX engine (obfuscated name): Disposable. Plain, paints nothing.
package j2;

public interface i_2
{
}
