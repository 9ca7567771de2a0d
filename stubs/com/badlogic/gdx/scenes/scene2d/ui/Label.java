// Stand-in for the libGDX engine: Label. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Keeps its text, style and alignment.
 */
public class Label extends Actor
{
    private String text;
    private final LabelStyle style;
    private int align;

    public Label(String text, LabelStyle style)
    {
        this.text = text;
        this.style = style;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public void setAlignment(int align)
    {
        this.align = align;
    }

    /**
     * LabelStyle.
     */
    public static class LabelStyle
    {
        private final BitmapFont font;
        private final Color fontColor;

        public LabelStyle(BitmapFont font, Color fontColor)
        {
            this.font = font;
            this.fontColor = fontColor;
        }
    }
}
