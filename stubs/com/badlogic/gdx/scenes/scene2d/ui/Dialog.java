// Stand-in for the libGDX engine: Dialog. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Dialog extends Window
{
    private boolean flag;

    public Dialog(String title, Window.WindowStyle style)
    {
        super(title, style);
    }

    /**
     * A window flag (movable / modal / keepWithinStage); only kept.
     */
    public void setMovable(boolean flag)
    {
        this.flag = flag;
    }
}
