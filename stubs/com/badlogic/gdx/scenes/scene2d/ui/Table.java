// Stand-in for the libGDX engine: Table. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * A group that keeps its settings; it lays nothing out.
 */
public class Table extends Group
{
    private final Cell defaults = new Cell();
    private Drawable background;
    private boolean transform, fillParent;

    public Cell add(Actor actor) // add
    {
        addActor(actor);
        return new Cell();
    }

    public Cell defaults() // defaults
    {
        return defaults;
    }

    public void pad(float top, float left, float bottom, float right) // pad
    {
    }

    public void row() // row
    {
    }

    public void setBackground(Drawable background)
    {
        this.background = background;
    }

    public void setTransform(boolean transform)
    {
        this.transform = transform;
    }

    public void setFillParent(boolean fillParent)
    {
        this.fillParent = fillParent;
    }

    public void center() // center
    {
    }
}
