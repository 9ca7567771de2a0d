package app.anim;

public class TabPanel extends h2.d_2
{
    /**
     * Starting at 3 puts the first frame at cycle offset 1, showing frames[0].
     */
    float time = 3f;
    i2.d_2[] frames;

    public TabPanel(i2.d_2[] frames)
    {
        super(frames[0]);
        this.frames = frames;
    }

    @Override
    public void j(float delta)
    {
        super.j(delta);
        this.time += delta;

        // Per 2-unit cycle, frames 1, 2, 3 show 0.2 each, then frame 0 for 1.4; needs four frames.
        if ((this.time % 2f) < 0.2f)
        {
            this.P0(this.frames[1]);
        }
        else if ((this.time % 2f) < 0.4f)
        {
            this.P0(this.frames[2]);
        }
        else if ((this.time % 2) < 0.6f)
        {
            this.P0(this.frames[3]);
        }
        else
        {
            this.P0(this.frames[0]);
        }

        if (time >= Float.MAX_VALUE)
        {
            this.time = 0;
        }
    }
}
