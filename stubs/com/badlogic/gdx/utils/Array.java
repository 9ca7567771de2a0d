// Stand-in for the libGDX engine: Array. Plain, paints nothing.
package com.badlogic.gdx.utils;

import java.util.Arrays;

/**
 * A resizable array: f holds the items, g is the count.
 */
public class Array
{
    public Object[] items;
    public int size;
    private final boolean ordered;

    public Array()
    {
        this(true, 16);
    }

    public Array(boolean ordered, int capacity)
    {
        this.ordered = ordered;
        items = new Object[capacity];
    }

    public Array(boolean ordered, int capacity, Class type)
    {
        this.ordered = ordered;
        items = (Object[]) java.lang.reflect.Array.newInstance(type, capacity);
    }

    public Array(Object[] items)
    {
        ordered = true;
        items = items.clone();
        size = items.length;
    }

    public void add(Object value)
    {
        if (size == items.length)
            items = Arrays.copyOf(items, Math.max(8, (int)(size * 1.75f)));
        items[size++] = value;
    }

    public Object get(int index)
    {
        if (index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        return items[index];
    }

    public void set(int index, Object value)
    {
        if (index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        items[index] = value;
    }

    public Object pop()
    {
        Object item = items[--size];
        items[size] = null;
        return item;
    }

    public Object removeIndex(int index)
    {
        if (index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        Object value = items[index];
        size--;
        if (ordered)
            System.arraycopy(items, index + 1, items, index, size - index);
        else
            items[index] = items[size];
        items[size] = null;
        return value;
    }
}
