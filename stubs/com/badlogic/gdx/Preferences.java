// Stand-in for the libGDX engine: Preferences. Plain, paints nothing.
package com.badlogic.gdx;

import android.content.SharedPreferences;

/**
 * Reads from the SharedPreferences; puts wait in an editor until flush commits them.
 */
public class Preferences
{
    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public Preferences(SharedPreferences prefs)
    {
        this.prefs = prefs;
    }

    public int getInteger(String key, int def)
    {
        return prefs.getInt(key, def);
    }

    public boolean getBoolean(String key, boolean def)
    {
        return prefs.getBoolean(key, def);
    }

    public long getLong(String key, long def)
    {
        return prefs.getLong(key, def);
    }

    public void putInteger(String key, int value)
    {
        edit().putInt(key, value);
    }

    public void putBoolean(String key, boolean value)
    {
        edit().putBoolean(key, value);
    }

    public void putLong(String key, long value)
    {
        edit().putLong(key, value);
    }

    public void flush()
    {
        if (editor != null)
        {
            editor.commit();
            editor = null;
        }
    }

    private SharedPreferences.Editor edit()
    {
        if (editor == null)
        {
            editor = prefs.edit();
        }
        return editor;
    }
}
