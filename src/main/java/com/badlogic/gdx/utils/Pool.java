package com.badlogic.gdx.utils;

/**
 * Pool of reusable objects; newObject() makes a new one whenever none is free, and discard() receives objects
 * the pool has no room for.
 */
public abstract class Pool
{
    // free objects waiting to be reused
    private final Array freeObjects;
    // most free objects kept at once
    public final int max;
    // highest number of free objects reached so far
    public int peak;

    public Pool()
    {
        this(16, Integer.MAX_VALUE);
    }

    public Pool(int initialCapacity)
    {
        this(initialCapacity, Integer.MAX_VALUE);
    }

    public Pool(int initialCapacity, int max)
    {
        this.freeObjects = new Array(false, initialCapacity);
        this.max = max;
    }

    protected abstract Object newObject();

    protected void discard(Object object)
    {
        reset(object);
    }

    public Object obtain()
    {
        Array objects = this.freeObjects;
        // A new object comes from newObject() only when the size of the free list is zero.
        return objects.size == 0
               ? newObject()
               : objects.pop();
    }

    public void free(Object object)
    {
        if (object == null) throw new IllegalArgumentException("object cannot be null.");
        Array objects = this.freeObjects;
        // Objects beyond the limit max are not kept; by default discard() only passes them to reset.
        if (objects.size < max)
        {
            objects.add(object);
            peak = Math.max(peak, objects.size);
            reset(object);
        }
        else
        {
            discard(object);
        }
    }

    public void freeAll(Array objects)
    {
        if (objects == null) throw new IllegalArgumentException("objects cannot be null.");
        Array freeObjects = this.freeObjects;
        int max = this.max;
        for (int i = 0, n = objects.size; i < n; i++)
        {
            Object object = objects.get(i);
            // Null entries are skipped here, while free() rejects a null.
            if (object == null)
                continue;
            if (freeObjects.size < max)
            {
                freeObjects.add(object);
                reset(object);
            }
            else
            {
                discard(object);
            }
        }
        // The count only grows inside the loop, so one update after it records the same peak.
        peak = Math.max(peak, freeObjects.size);
    }

    protected void reset(Object object)
    {
        // Only Poolable objects get reset() called; others are stored unchanged.
        if (object instanceof Poolable) ((Poolable)object).reset();
    }

    public interface Poolable
    {
        public void reset();
    }
}
