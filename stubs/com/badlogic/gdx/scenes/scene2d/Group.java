// Stand-in for the libGDX engine: Group. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Acts and draws its children in order; hits them topmost (last) first.
 */
public class Group extends Actor
{
    final ArrayList<Actor> children = new ArrayList<>();

    public void addActor(Actor actor)
    {
        if (actor.parent == this) return;
        actor.remove();
        children.add(actor);
        actor.parent = this;
        actor.setStage(stage);
    }

    @Override
    public void act(float delta)
    {
        super.act(delta);
        for (Actor child : new ArrayList<>(children))
        {
            child.act(delta);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        float alpha = parentAlpha * getColor().a;
        for (Actor child : new ArrayList<>(children))
        {
            if (child.isVisible()) child.draw(batch, alpha);
        }
    }

    /**
     * clear: also removes the children.
     */
    @Override
    public void clear()
    {
        super.clear();
        for (Actor child : children)
        {
            child.parent = null;
            child.setStage(null);
        }
        children.clear();
    }

    @Override
    Actor hit(float x, float y)
    {
        if (getTouchable() == Touchable.disabled || !isVisible()) return null;
        for (int i = children.size() - 1; i >= 0; i--)
        {
            Actor child = children.get(i);
            Actor hit = child.hit(x - child.getX(), y - child.getY());
            if (hit != null) return hit;
        }
        return super.hit(x, y);
    }

    @Override
    void setStage(Stage stage)
    {
        super.setStage(stage);
        for (Actor child : children)
        {
            child.setStage(stage);
        }
    }
}
