// Stand-in for the libGDX engine: Window. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * A table with a title and a style; its background is the style's.
 */
public class Window extends Table
{
    private final String title;
    private final WindowStyle style;

    public Window(String title, WindowStyle style)
    {
        this.title = title;
        this.style = style;
        setBackground(style.background);
    }

    /**
     * WindowStyle.
     */
    public static class WindowStyle
    {
        private final BitmapFont titleFont;
        private final Color titleFontColor;
        private final Drawable background;

        public WindowStyle(BitmapFont titleFont, Color titleFontColor, Drawable background)
        {
            this.titleFont = titleFont;
            this.titleFontColor = titleFontColor;
            this.background = background;
        }
    }
}
