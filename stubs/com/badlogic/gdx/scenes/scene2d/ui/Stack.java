// Stand-in for the libGDX engine: Stack. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Stack extends Group
{
    public void add(Actor actor) // add
    {
        addActor(actor);
    }
}
