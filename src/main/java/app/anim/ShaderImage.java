/*
 * An image drawn into the stencil buffer only, so that later drawing with a stencil test, such as
 * ShineEffect's test for a value equal to 1, appears only inside its shape. The mask shader passed
 * in decides which pixels write the stencil.
 */
package app.anim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ShaderImage extends Image
{
    ShaderProgram mask;

    public ShaderImage(TextureRegion region, ShaderProgram mask)
    {
        super(region);
        this.mask = mask;
    }

    public ShaderImage(Texture texture, ShaderProgram mask)
    {
        super(texture);
        this.mask = mask;
    }

    /**
     * Writes 1 into the stencil wherever the mask draws, with colour writes off so nothing appears
     * itself.
     */
    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        // Flushing first draws sprites batched earlier under the old state, so they stay out of
        // the stencil.
        batch.flush();
        batch.setShader(mask);
        Gdx.gl20.glEnable(GL20.GL_STENCIL_TEST);
        Gdx.gl20.glStencilFunc(GL20.GL_ALWAYS, 1, 0xff);
        // The stencil keeps these 1s after the test is disabled; nothing here clears them.
        Gdx.gl20.glStencilOp(GL20.GL_KEEP, GL20.GL_KEEP, GL20.GL_REPLACE);
        Gdx.gl20.glStencilMask(0xff);
        Gdx.gl20.glColorMask(false, false, false, false);
        super.draw(batch, parentAlpha);
        // Pushes this image's vertices out while the stencil setup still holds.
        batch.flush();
        batch.setShader(null);
        Gdx.gl20.glDisable(GL20.GL_STENCIL_TEST);
        // Colour writes must be re-enabled, or later drawing stays invisible.
        Gdx.gl20.glColorMask(true, true, true, true);
    }
}
