// Stand-in for the libGDX engine (obfuscated name): Array. Plain, paints nothing.
package j2;

import java.util.Arrays;

/**
 * A resizable array: f holds the items, g is the count.
 */
public class c_2
{
    public Object[] f;
    public int g;
    private final boolean ordered;

    public c_2()
    {
        this(true, 16);
    }

    public c_2(boolean ordered, int capacity)
    {
        this.ordered = ordered;
        f = new Object[capacity];
    }

    public c_2(boolean ordered, int capacity, Class type)
    {
        this.ordered = ordered;
        f = (Object[]) java.lang.reflect.Array.newInstance(type, capacity);
    }

    public c_2(Object[] items)
    {
        ordered = true;
        f = items.clone();
        g = items.length;
    }

    public void e(Object value)
    {
        if (g == f.length)
            f = Arrays.copyOf(f, Math.max(8, (int)(g * 1.75f)));
        f[g++] = value;
    }

    public Object get(int index)
    {
        if (index >= g) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + g);
        return f[index];
    }

    public void x(int index, Object value)
    {
        if (index >= g) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + g);
        f[index] = value;
    }

    public Object r()
    {
        Object item = f[--g];
        f[g] = null;
        return item;
    }

    public Object t(int index)
    {
        if (index >= g) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + g);
        Object value = f[index];
        g--;
        if (ordered)
            System.arraycopy(f, index + 1, f, index, g - index);
        else
            f[index] = f[g];
        f[g] = null;
        return value;
    }
}
