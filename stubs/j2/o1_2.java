// Stand-in for the libGDX engine (obfuscated name): TimeUtils. Plain, paints nothing.
package j2;

public class o1_2
{
    public static long a()
    {
        return System.currentTimeMillis();
    }
}
