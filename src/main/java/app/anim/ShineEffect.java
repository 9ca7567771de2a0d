/*
 * An image that sweeps right as a shine and is drawn only where the stencil buffer holds 1. Once
 * the delay runs out, progress grows by one every 1.8 seconds and moves x from -60 by 830 per unit
 * of progress. Past 1.39 the timer resets, so the sweep repeats. restart() puts it back at -60
 * with no delay.
 */
package app.anim;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Scaling;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ShineEffect extends Image
{
    float progress, timer, delay;

    public ShineEffect(TextureRegionDrawable background, Scaling scaling, int align)
    {
        super(background, scaling, align);
        this.progress = 0f;
        this.timer = 0f;
        this.delay = 0f;
    }

    public void setDelay(float delay)
    {
        this.delay = delay;
    }

    public void restart()
    {
        this.progress = 0f;
        this.timer = 0f;
        this.setPosition(-60f, getY());
        this.delay = 0f;
    }

    @Override
    public void act(float delta)
    {
        getX();

        if ((delay -= delta) <= 0f)
        {
            // Advances by Gdx.graphics.getDeltaTime() rather than delta.
            this.timer += Gdx.graphics.getDeltaTime();
            this.progress = timer / 1.8f;

            this.setPosition(-60f + 830f * progress, getY());

            // A progress of 1.39 puts x at about 1094, reached about 2.5 seconds into each sweep.
            if ((this.progress > 1.39f))
            {
                this.timer = 0;
            }
        }

        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        // Flushing before and after keeps sprites batched earlier out of the stencil test and
        // keeps the shine's own sprites inside it.
        batch.flush();
        Gdx.gl20.glEnable(GL20.GL_STENCIL_TEST);
        Gdx.gl20.glStencilFunc(GL20.GL_EQUAL, 1, 0xff);
        super.draw(batch, parentAlpha);
        batch.flush();
        Gdx.gl20.glDisable(GL20.GL_STENCIL_TEST);
    }
}
