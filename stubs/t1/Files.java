// Stand-in for the libGDX engine (obfuscated name): Files. Plain, paints nothing.
package t1;

import android.content.res.AssetManager;

/**
 * Internal files are the app's assets.
 */
public class Files
{
    private final AssetManager assets;

    Files(AssetManager assets)
    {
        this.assets = assets;
    }

    public x1.a_2 a(String path)
    {
        return new x1.a_2(path, assets);
    }
}
