// Stand-in for the libGDX engine (obfuscated name): Texture. Plain, paints nothing.
package y1;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * A texture's size: from a PNG file's header, or from a pixmap.
 */
public class l_2 extends g_2
{
    private final int width;
    private final int height;
    private j_2 pixmap;

    public l_2(x1.a_2 file)
    {
        // The PNG signature (8 bytes) is followed by the IHDR chunk: length, type, width, height.
        byte[] header = new byte[24];
        try (InputStream in = file.read())
        {
            new DataInputStream(in).readFully(header);
        }
        catch (IOException e)
        {
            throw new RuntimeException("Couldn't load file: " + file.path(), e);
        }
        ByteBuffer bytes = ByteBuffer.wrap(header);
        width = bytes.getInt(16);
        height = bytes.getInt(20);
    }

    public l_2(j_2 pixmap)
    {
        this.pixmap = pixmap;
        width = pixmap.getWidth();
        height = pixmap.R();
    }

    /** Re-upload: only the pixmap is kept. */
    public void b0(j_2 pixmap, int x, int y)
    {
        this.pixmap = pixmap;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public enum a_2
    {
        Linear
    }

    public enum b_2
    {
        Repeat
    }
}
