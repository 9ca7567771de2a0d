package app.anim;

public class PaylineLight extends h2.d_2
{
    i2.d_2[] sides;
    private boolean activeSide = false;

    /**
     * sides needs at least two entries; sides[0] shows first and while inactive.
     */
    public PaylineLight(i2.d_2[] sides, float x, float y)
    {
        super(sides[0]);
        this.sides = sides;
        p0(x, y);
    }

    public void setActiveSide(boolean activeSide)
    {
        this.activeSide = activeSide;

        if (activeSide)
        {
            P0(sides[1]);
        }
        else
        {
            P0(sides[0]);
        }
    }
}
