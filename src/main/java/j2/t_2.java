package j2;

/**
 * Pool of reusable objects; d() makes a new one whenever none is free, and a() receives objects
 * the pool has no room for.
 */
public abstract class t_2
{
    // free objects waiting to be reused
    private final c_2 c;
    // most free objects kept at once
    public final int a;
    // highest number of free objects reached so far
    public int b;

    public t_2()
    {
        this(16, Integer.MAX_VALUE);
    }

    public t_2(int initialCapacity)
    {
        this(initialCapacity, Integer.MAX_VALUE);
    }

    public t_2(int initialCapacity, int max)
    {
        this.c = new c_2(false, initialCapacity);
        this.a = max;
    }

    protected abstract Object d();

    protected void a(Object object)
    {
        f(object);
    }

    public Object e()
    {
        c_2 objects = this.c;
        // A new object comes from d() only when g of the free list is zero.
        return objects.g == 0
               ? d()
               : objects.r();
    }

    public void b(Object object)
    {
        if (object == null) throw new IllegalArgumentException("object cannot be null.");
        c_2 objects = this.c;
        // Objects beyond the limit a are not kept; by default a() only passes them to f.
        if (objects.g < a)
        {
            objects.e(object);
            b = Math.max(b, objects.g);
            f(object);
        }
        else
        {
            a(object);
        }
    }

    public void c(c_2 objects)
    {
        if (objects == null) throw new IllegalArgumentException("objects cannot be null.");
        c_2 freeObjects = this.c;
        int max = this.a;
        for (int i = 0, n = objects.g; i < n; i++)
        {
            Object object = objects.get(i);
            // Null entries are skipped here, while b() rejects a null.
            if (object == null)
                continue;
            if (freeObjects.g < max)
            {
                freeObjects.e(object);
                f(object);
            }
            else
            {
                a(object);
            }
        }
        // The count only grows inside the loop, so one update after it records the same peak.
        b = Math.max(b, freeObjects.g);
    }

    protected void f(Object object)
    {
        // Only a_2 objects get a() called; others are stored unchanged.
        if (object instanceof a_2) ((a_2)object).a();
    }

    public interface a_2
    {
        public void a();
    }
}
