/*
 * Cycles four drawables every two seconds: frames 1, 2 and 3 show for 0.2 seconds each, then frame
 * 0 for 1.4. frames needs at least four entries.
 */
package app.anim;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class TabPanel extends Image
{
    /**
     * Starting at 3 puts the first act one second into a period, so frame 0 shows for about a
     * second before the first flash.
     */
    float time = 3f;
    Drawable[] frames;

    public TabPanel(Drawable[] frames)
    {
        super(frames[0]);
        this.frames = frames;
    }

    @Override
    public void act(float delta)
    {
        super.act(delta);
        this.time += delta;

        if ((this.time % 2f) < 0.2f)
        {
            this.setDrawable(this.frames[1]);
        }
        else if ((this.time % 2f) < 0.4f)
        {
            this.setDrawable(this.frames[2]);
        }
        else if ((this.time % 2) < 0.6f)
        {
            this.setDrawable(this.frames[3]);
        }
        else
        {
            this.setDrawable(this.frames[0]);
        }

        if (time >= Float.MAX_VALUE)
        {
            this.time = 0;
        }
    }
}
