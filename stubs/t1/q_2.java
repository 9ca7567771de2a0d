// Stand-in for the libGDX engine (obfuscated name): Preferences. Plain, paints nothing.
package t1;

import android.content.SharedPreferences;

/**
 * Reads from the SharedPreferences; puts wait in an editor until flush commits them.
 */
public class q_2
{
    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    q_2(SharedPreferences prefs)
    {
        this.prefs = prefs;
    }

    public int d(String key, int def)
    {
        return prefs.getInt(key, def);
    }

    public boolean b(String key, boolean def)
    {
        return prefs.getBoolean(key, def);
    }

    public long a(String key, long def)
    {
        return prefs.getLong(key, def);
    }

    public void c(String key, int value)
    {
        edit().putInt(key, value);
    }

    public void f(String key, boolean value)
    {
        edit().putBoolean(key, value);
    }

    public void e(String key, long value)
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
