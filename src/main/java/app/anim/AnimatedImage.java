/*
 * Plays a libGDX Animation as a scene2d Image. The constructor shows the frame at time zero, and
 * each act() adds delta to the running time and swaps in that time's looping key frame before the
 * actions run.
 */
package app.anim;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class AnimatedImage extends Image
{
    protected Animation tween;
    private float elapsed;

    public AnimatedImage(Animation tween)
    {
        super((TextureRegion) tween.getKeyFrame(0f));
        this.tween = tween;
        this.elapsed = 0f;
    }

    @Override
    public void act(float delta)
    {
        ((TextureRegionDrawable) getDrawable()).setRegion(
            (TextureRegion) tween.getKeyFrame(elapsed += delta, true)
        );
        super.act(delta);
    }
}
