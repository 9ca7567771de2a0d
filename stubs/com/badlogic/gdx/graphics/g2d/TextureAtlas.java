// Stand-in for the libGDX engine: TextureAtlas. Plain, paints nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;

/**
 * Reads libGDX's text atlas format: a blank line, the page file name and its header lines
 * (size, format, filter, repeat), then each region's name followed by indented key: value lines
 * (xy and size are used). A blank line starts a new page. Pages load from the pack file's folder.
 */
public class TextureAtlas
{
    private final Array regions = new Array();

    public TextureAtlas(String packFile)
    {
        String text = Gdx.files.internal(packFile).readString();
        FileHandle folder = Gdx.files.internal(packFile.substring(0, Math.max(packFile.lastIndexOf('/'), 0)));
        Texture page = null;
        AtlasRegion region = null;
        for (String line : text.split("\n"))
        {
            line = line.trim();
            if (line.isEmpty())
            {
                page = null;
                region = null;
            }
            else if (page == null)
            {
                page = new Texture(folder.child(line));
            }
            else if (line.indexOf(':') < 0)
            {
                region = new AtlasRegion(page, line);
                regions.add(region);
            }
            else if (region != null)
            {
                String key = line.substring(0, line.indexOf(':')).trim();
                String[] value = line.substring(line.indexOf(':') + 1).split(",");
                if (key.equals("xy"))
                    region.setRegion(Integer.parseInt(value[0].trim()), Integer.parseInt(value[1].trim()), region.getRegionWidth(), region.getRegionHeight());
                else if (key.equals("size"))
                    region.setRegion(region.getRegionX(), region.getRegionY(), Integer.parseInt(value[0].trim()), Integer.parseInt(value[1].trim()));
            }
        }
    }

    /** The first region with that name, or null. */
    public AtlasRegion findRegion(String name)
    {
        for (int i = 0; i < regions.size; i++)
        {
            AtlasRegion region = (AtlasRegion) regions.get(i);
            if (region.name.equals(name))
                return region;
        }
        return null;
    }

    public Array getRegions()
    {
        return regions;
    }

    public static class AtlasRegion extends TextureRegion
    {
        public String name;

        AtlasRegion(Texture page, String name)
        {
            super(page, 0, 0, 0, 0);
            this.name = name;
        }

        public AtlasRegion(AtlasRegion region)
        {
            super(region);
            name = region.name;
        }
    }
}
