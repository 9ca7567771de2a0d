// Stand-in for the libGDX engine: FileHandle. Plain, paints nothing.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * A file in the app's assets, by its path relative to the assets folder.
 */
public class FileHandle
{
    private final String path;
    private final AssetManager assets;

    public FileHandle(String path, AssetManager assets)
    {
        this.path = path;
        this.assets = assets;
    }

    public String path()
    {
        return path;
    }

    public InputStream read()
    {
        try
        {
            return assets.open(path);
        }
        catch (IOException e)
        {
            throw new RuntimeException("Couldn't load file: " + path, e);
        }
    }

    public String readString()
    {
        try (InputStream in = read())
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; )
                out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
        catch (IOException e)
        {
            throw new RuntimeException("Error reading file: " + path, e);
        }
    }

    public FileHandle child(String name)
    {
        return new FileHandle(path.isEmpty() ? name : path + "/" + name, assets);
    }
}
