// Stand-in for the libGDX engine (obfuscated name): ParticleEffect. Plain, paints nothing.
package z1;

/**
 * Emitters read from a .p file; only each emitter's "- Duration -" (lowMax, milliseconds) and
 * "- Image Path -" sections are read. Emitters are separated by a blank line. The effect is
 * complete once the time since loading or the last start reaches its longest emitter's duration.
 */
public class g_2
{
    private j2.c_2 emitters = new j2.c_2();
    private float time;
    private float x;
    private float y;

    public g_2()
    {
    }

    /** A copy with the same emitters. */
    public g_2(g_2 effect)
    {
        for (int i = 0; i < effect.emitters.g; i++)
            emitters.e(new i_2((i_2) effect.emitters.get(i)));
    }

    public void F(x1.a_2 effectFile)
    {
        emitters = new j2.c_2();
        i_2 emitter = null;
        String section = "";
        for (String line : effectFile.readString().split("\n"))
        {
            line = line.trim();
            if (line.isEmpty())
            {
                emitter = null;
            }
            else if (emitter == null)
            {
                // the emitter's name line
                emitter = new i_2();
                emitters.e(emitter);
                section = "";
            }
            else if (line.startsWith("- "))
            {
                section = line;
            }
            else if (section.equals("- Duration -") && line.startsWith("lowMax:"))
            {
                emitter.duration = Float.parseFloat(line.substring("lowMax:".length()).trim());
            }
            else if (section.equals("- Image Path -"))
            {
                emitter.imagePath = line;
                section = "";
            }
        }
        time = 0;
    }

    /** Loads the emitters and each one's image from imagesDir; a missing image fails. */
    public void B(x1.a_2 effectFile, x1.a_2 imagesDir)
    {
        F(effectFile);
        for (int i = 0; i < emitters.g; i++)
        {
            i_2 emitter = (i_2) emitters.get(i);
            emitter.K(new j2.c_2(new Object[] {new j_2(new y1.l_2(imagesDir.child(emitter.imagePath)))}));
        }
    }

    public j2.c_2 q()
    {
        return emitters;
    }

    public void b0(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    public void c0()
    {
        time = 0;
    }

    /** Draws nothing; advances the effect's time. */
    public void l(b_2 batch, float delta)
    {
        time += delta;
    }

    public boolean w()
    {
        float longest = 0;
        for (int i = 0; i < emitters.g; i++)
            longest = Math.max(longest, ((i_2) emitters.get(i)).duration);
        return time * 1000 >= longest;
    }
}
