/*
 * Full-screen 1280x720 backdrop drawn from a one-pixel dark, nearly opaque texture. Callers fade
 * it through setOpacity, which changes the sprite's alpha rather than the actor colour. draw skips
 * the backdrop when either alpha is near zero. It ignores touches until a click listener is set;
 * then each touch-down is forwarded to the stored listener with this screen as the source.
 */
package app.anim;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

public class MenuScreen extends Image
{
    Texture texture = null;
    Sprite sprite = null;
    Drawable backdrop = null;
    long startTime;
    ClickListener listener;

    public MenuScreen()
    {
        super();
        util.ColorPixmap pixmap = new util.ColorPixmap(1, 1, new Color(0.08f, 0.08f, 0.08f, 0.95f));

        texture = new Texture(pixmap);
        sprite = new Sprite(texture);
        backdrop = new SpriteDrawable(sprite);
        setDrawable(backdrop);
        setPosition(0, 0);
        setSize(1280, 720);
        // Input stays off so the backdrop does not catch touches until setClickListener enables
        // it.
        setTouchable(Touchable.disabled);
        // Wall-clock milliseconds at construction, returned by getStartTime.
        startTime = System.currentTimeMillis();
    }

    public long getStartTime()
    {
        return this.startTime;
    }

    public void setOpacity(float opacity)
    {
        this.sprite.setAlpha(opacity);
    }

    public void setClickListener(boolean blockParent, final ClickListener listener)
    {
        this.setTouchable(Touchable.enabled);
        // Only a call made while no listener is stored adds the handler, which reads the latest
        // stored listener. So replacing a listener adds none, and a click calls the latest once.
        if (this.listener == null) this.addListener(new InputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                if (MenuScreen.this.listener != null)
                {
                    MenuScreen.this.listener.onClick(event, x, y, pointer, button, MenuScreen.this);
                }

                // Returning false leaves the touch unhandled, so this listener gets no touchUp or
                // drag events for it.
                return false;
            }
        });
        this.listener = listener;
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        // Both the sprite alpha and the actor colour alpha must be above 0.001 for the backdrop to
        // be drawn.
        if (!(sprite.getColor().a <= 0.001f) && !(this.getColor().a <= 0.001f))
        {
            super.draw(batch, parentAlpha);
        }
    }

    public interface ClickListener
    {
        void onClick(InputEvent event, float x, float y, int pointer, int button, MenuScreen source);
    }
}
