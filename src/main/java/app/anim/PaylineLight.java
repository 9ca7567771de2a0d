/*
 * An image that shows sides[1] while active and sides[0] otherwise; LightShow sets the side every
 * frame, from its current timeline's valueAt or, while idle, from its finishing flag.
 */
package app.anim;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class PaylineLight extends Image
{
    Drawable[] sides;
    private boolean activeSide = false;

    /**
     * sides needs at least two entries; sides[0] shows first and while inactive.
     */
    public PaylineLight(Drawable[] sides, float x, float y)
    {
        super(sides[0]);
        this.sides = sides;
        setPosition(x, y);
    }

    public void setActiveSide(boolean activeSide)
    {
        this.activeSide = activeSide;

        // Only the first two entries of sides are ever shown.
        if (activeSide)
        {
            setDrawable(sides[1]);
        }
        else
        {
            setDrawable(sides[0]);
        }
    }
}
