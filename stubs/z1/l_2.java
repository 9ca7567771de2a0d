// Stand-in for the libGDX engine (obfuscated name): TextureAtlas. Plain, paints nothing.
package z1;

/**
 * Reads libGDX's text atlas format: a blank line, the page file name and its header lines
 * (size, format, filter, repeat), then each region's name followed by indented key: value lines
 * (xy and size are used). A blank line starts a new page. Pages load from the pack file's folder.
 */
public class l_2
{
    private final j2.c_2 regions = new j2.c_2();

    public l_2(String packFile)
    {
        String text = t1.i_2.e.a(packFile).readString();
        x1.a_2 folder = t1.i_2.e.a(packFile.substring(0, Math.max(packFile.lastIndexOf('/'), 0)));
        y1.l_2 page = null;
        a_2 region = null;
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
                page = new y1.l_2(folder.child(line));
            }
            else if (line.indexOf(':') < 0)
            {
                region = new a_2(page, line);
                regions.e(region);
            }
            else if (region != null)
            {
                String key = line.substring(0, line.indexOf(':')).trim();
                String[] value = line.substring(line.indexOf(':') + 1).split(",");
                if (key.equals("xy"))
                    region.h(Integer.parseInt(value[0].trim()), Integer.parseInt(value[1].trim()), region.c(), region.b());
                else if (key.equals("size"))
                    region.h(region.d(), region.e(), Integer.parseInt(value[0].trim()), Integer.parseInt(value[1].trim()));
            }
        }
    }

    /** The first region with that name, or null. */
    public a_2 k(String name)
    {
        for (int i = 0; i < regions.g; i++)
        {
            a_2 region = (a_2) regions.get(i);
            if (region.name.equals(name))
                return region;
        }
        return null;
    }

    public j2.c_2 l()
    {
        return regions;
    }

    public static class a_2 extends o_2
    {
        public String name;

        a_2(y1.l_2 page, String name)
        {
            super(page, 0, 0, 0, 0);
            this.name = name;
        }

        public a_2(a_2 region)
        {
            super(region);
            name = region.name;
        }
    }
}
