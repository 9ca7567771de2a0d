// Stand-in for the libGDX engine: Application. Plain, paints nothing.
package com.badlogic.gdx;

public interface Application
{
    Preferences getPreferences(String name);

    ApplicationType getType();

    void log(String tag, String msg);

    enum ApplicationType
    {
        Android, Desktop
    }
}
