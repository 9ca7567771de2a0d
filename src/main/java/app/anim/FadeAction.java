/*
 * Image actor that slides vertically as an open amount (alpha) changes and passes that amount to a
 * MenuScreen as its backdrop opacity. While snapping is enabled, act moves alpha by 1.4 per second
 * and clamps it to [0, 1]. It then places the actor between startY (fully open) and startY plus
 * the start-to-end distance (closed). Lock state only blocks changeAlpha, not act or
 * setOpenAmount.
 */
package app.anim;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class FadeAction extends Image
{
    private float alpha;
    private float startY, endY, startX, endX;
    /**
     * fading turns per-frame movement on, and fadingIn picks its direction; both are set through
     * setSnapEnabled and slideDown/slideUp.
     */
    private boolean locked, fading, fadingIn;
    private MenuScreen screen;

    public FadeAction(TextureRegion region, float x1, float y1, float x2, float y2, MenuScreen screen)
    {
        super(region);
        this.alpha = 0f;
        this.locked = false;
        this.fading = false;
        this.fadingIn = true;
        this.startY = y1;
        this.endY = y2;
        this.startX = x1;
        this.endX = x2;
        setPosition(x1, y1);
        this.screen = screen;
    }

    /**
     * Manual nudge of the open amount, ignored while locked and clamped to [0, 1].
     */
    public void changeAlpha(float diff)
    {
        if (!locked)
        {
            alpha += diff;

            if (alpha >= 1f)
            {
                alpha = 1f;
            }
            else if (alpha <= 0f)
            {
                alpha = 0f;
            }
        }
    }

    public float getOpenAmount()
    {
        return this.alpha;
    }

    public boolean isFadedOut()
    {
        return this.alpha <= 0f;
    }

    public void lockFade()
    {
        this.locked = true;
    }

    public void setSnapEnabled(boolean fading)
    {
        this.fading = fading;
    }

    public void slideDown()
    {
        this.fadingIn = true;
    }

    public void slideUp()
    {
        this.fadingIn = false;
    }

    /**
     * Not clamped here; act clamps it on the next frame.
     */
    public void setOpenAmount(float alpha)
    {
        this.alpha = alpha;
    }

    public void unlockFade()
    {
        this.locked = false;
    }

    public boolean isLocked()
    {
        return this.locked;
    }

    @Override
    public void act(float delta)
    {
        if (fading)
        {
            // Alpha rises only when fadingIn is set and alpha is already at least 0.3. Otherwise
            // it falls, so from 0.2 it keeps dropping to 0 even with fadingIn set.
            if ((this.alpha >= 0.3f) && fadingIn)
            {
                alpha += delta * 1.4f;
            }
            else
            {
                alpha -= delta * 1.4f;
            }
        }

        if (alpha >= 1f)
        {
            alpha = 1f;
        }

        if (alpha <= 0f)
        {
            alpha = 0f;
        }

        // Example: startY 100, endY 300, alpha 0.5 gives diff 200 and y = 200 * 0.5 + 100 = 200.
        // Alpha 1 puts the actor at 100 and alpha 0 at 300. X is kept as it is.
        float diff = Math.abs(endY - startY);
        setPosition(
            getX(),
            diff * (1f - alpha) + startY
        );
        // The screen's opacity is set to alpha every frame.
        this.screen.setOpacity(alpha);
    }
}
