// Stand-in for the libGDX engine (obfuscated name): Application. Plain, paints nothing.
package t1;

public interface c_2
{
    q_2 h(String name);

    a_2 getType();

    void b(String tag, String msg);

    enum a_2
    {
        Android, Desktop
    }
}
