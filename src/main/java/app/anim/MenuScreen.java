package app.anim;

public class MenuScreen extends h2.d_2
{
    y1.l_2 texture = null;
    z1.j_2 sprite = null;
    i2.d_2 backdrop = null;
    long startTime;
    ClickListener listener;

    public MenuScreen()
    {
        super();
        util.ColorPixmap pixmap = new util.ColorPixmap(1, 1, new y1.b_2(0.08f, 0.08f, 0.08f, 0.95f));

        texture = new y1.l_2(pixmap);
        sprite = new z1.j_2(texture);
        backdrop = new i2.i_2(sprite);
        P0(backdrop);
        p0(0, 0);
        w0(1280, 720);
        // Stays disabled until setClickListener enables it.
        y0(f2.k_2.disabled);
        // Wall-clock milliseconds at construction.
        startTime = System.currentTimeMillis();
    }

    public long getStartTime()
    {
        return this.startTime;
    }

    public void setOpacity(float opacity)
    {
        this.sprite.v(opacity);
    }

    public void setClickListener(boolean blockParent, final ClickListener listener)
    {
        this.y0(f2.k_2.enabled);
        // Only a call made while no listener is stored adds the handler, which reads the latest
        // stored listener. So replacing a listener adds none, and a click calls the latest once.
        if (this.listener == null) this.m(new f2.h_2()
        {
            @Override
            public boolean i(f2.g_2 event, float x, float y, int pointer, int button)
            {
                if (MenuScreen.this.listener != null)
                {
                    MenuScreen.this.listener.onClick(event, x, y, pointer, button, MenuScreen.this);
                }

                return false;
            }
        });
        this.listener = listener;
    }

    @Override
    public void t(z1.b_2 batch, float parentAlpha)
    {
        // Drawing is skipped entirely when either d value is 0.001 or less.
        if (!(sprite.n().d <= 0.001f) && !(this.y().d <= 0.001f))
        {
            super.t(batch, parentAlpha);
        }
    }

    public interface ClickListener
    {
        void onClick(f2.g_2 event, float x, float y, int pointer, int button, MenuScreen source);
    }
}
