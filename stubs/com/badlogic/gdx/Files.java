// Stand-in for the libGDX engine: Files. Plain, paints nothing.
package com.badlogic.gdx;

import android.content.res.AssetManager;

import com.badlogic.gdx.files.FileHandle;

/**
 * Internal files are the app's assets.
 */
public class Files
{
    private final AssetManager assets;

    public Files(AssetManager assets)
    {
        this.assets = assets;
    }

    public FileHandle internal(String path)
    {
        return new FileHandle(path, assets);
    }
}
