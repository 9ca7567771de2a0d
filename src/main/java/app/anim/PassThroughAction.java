/*
 * Image actor whose act only defers to the base Image behaviour, with no extra per-frame logic.
 */
package app.anim;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class PassThroughAction extends Image
{
    public PassThroughAction(Drawable drawable)
    {
        super(drawable);
    }

    @Override
    public void act(float delta)
    {
        super.act(delta);
    }
}
