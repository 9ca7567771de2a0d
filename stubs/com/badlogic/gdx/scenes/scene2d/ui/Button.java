// Stand-in for the libGDX engine: Button. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Sized by its up drawable. A click, unless disabled, toggles checked and fires the change listeners.
 */
public class Button extends Actor
{
    private final ButtonStyle style = new ButtonStyle();
    private boolean checked, disabled;

    public Button()
    {
        addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                if (disabled) return;
                checked = !checked;
                Button.this.fire(new ChangeListener.ChangeEvent());
            }
        });
    }

    public Button(Drawable up)
    {
        this(up, null);
    }

    public Button(Drawable up, Drawable down)
    {
        this();
        style.up = up;
        style.down = down;
        setSize(up.getMinWidth(), up.getMinHeight());
    }

    public ButtonStyle getStyle()
    {
        return style;
    }

    public boolean isChecked()
    {
        return checked;
    }

    public void setDisabled(boolean disabled)
    {
        this.disabled = disabled;
    }

    public static class ButtonStyle
    {
        public Drawable up, down;
        public Drawable disabled; // disabled
    }
}
