// Stand-in for the libGDX engine: Texture. Plain, paints nothing.
package com.badlogic.gdx.graphics;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.badlogic.gdx.files.FileHandle;

/**
 * A texture's size: from a PNG file's header, or from a pixmap.
 */
public class Texture extends GLTexture
{
    private final int width;
    private final int height;
    private Pixmap pixmap;

    public Texture(FileHandle file)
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

    public Texture(Pixmap pixmap)
    {
        this.pixmap = pixmap;
        width = pixmap.getWidth();
        height = pixmap.getHeight();
    }

    /** Re-upload: only the pixmap is kept. */
    public void draw(Pixmap pixmap, int x, int y)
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

    public enum TextureFilter
    {
        Linear
    }

    public enum TextureWrap
    {
        Repeat
    }
}
