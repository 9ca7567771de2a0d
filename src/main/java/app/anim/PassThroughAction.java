package app.anim;

/**
 * Adds no behaviour; j only forwards to the superclass.
 */
public class PassThroughAction extends h2.d_2
{
    public PassThroughAction(i2.d_2 drawable)
    {
        super(drawable);
    }

    @Override
    public void j(float delta)
    {
        super.j(delta);
    }
}
