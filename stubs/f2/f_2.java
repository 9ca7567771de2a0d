// Stand-in for the libGDX engine (obfuscated name): Group. Plain, paints nothing.
package f2;

import java.util.ArrayList;

/**
 * Acts and draws its children in order; hits them topmost (last) first.
 */
public class f_2 extends b_2
{
    final ArrayList<b_2> children = new ArrayList<>();

    public void J0(b_2 actor)
    {
        if (actor.parent == this) return;
        actor.a0();
        children.add(actor);
        actor.parent = this;
        actor.setStage(stage);
    }

    @Override
    public void j(float delta)
    {
        super.j(delta);
        for (b_2 child : new ArrayList<>(children))
        {
            child.j(delta);
        }
    }

    @Override
    public void t(z1.b_2 batch, float parentAlpha)
    {
        float alpha = parentAlpha * y().d;
        for (b_2 child : new ArrayList<>(children))
        {
            if (child.V()) child.t(batch, alpha);
        }
    }

    /**
     * clear: also removes the children.
     */
    @Override
    public void n()
    {
        super.n();
        for (b_2 child : children)
        {
            child.parent = null;
            child.setStage(null);
        }
        children.clear();
    }

    @Override
    b_2 hit(float x, float y)
    {
        if (L() == k_2.disabled || !V()) return null;
        for (int i = children.size() - 1; i >= 0; i--)
        {
            b_2 child = children.get(i);
            b_2 hit = child.hit(x - child.N(), y - child.P());
            if (hit != null) return hit;
        }
        return super.hit(x, y);
    }

    @Override
    void setStage(j_2 stage)
    {
        super.setStage(stage);
        for (b_2 child : children)
        {
            child.setStage(stage);
        }
    }
}
