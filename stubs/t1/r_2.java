// Stand-in for the libGDX engine (obfuscated name): Screen. Plain, paints nothing.
package t1;

public interface r_2
{
    void e(); // show

    void r(float delta); // render

    void g(int width, int height); // resize

    void c(); // pause

    void b(); // resume

    void X(); // hide

    void k(); // dispose
}
