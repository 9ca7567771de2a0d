/*
 * Shows a dialog with a spinning glow, a chest glow, and hidden prize and amount tiles centered on
 * it. A caller picks a tier with selectPrize, then calls highlightWin to reveal and pulse the
 * chosen tiles while the glow grows. act runs a 3-second timer. Each time it expires it disables
 * touch, calls every registered TimerListener and shrinks the dialog back to its idle state. A
 * click disables touch and plays a scale pulse, and enableInput turns touch back on.
 */
package app.scratch;

import assets.Assets;

import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import java.util.ArrayList;

import util.ColorPixmap;
import util.Log2;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

// PrizeDialog — shows a chest glow together with the prize and amount tiles

public class PrizeDialog extends Dialog {

    // =====================================================================
    // Inner Interface
    // =====================================================================

    public interface TimerListener {
        /**
         * The only call passes 0, from act, once each time the 3-second timer expires, so the
         * argument is not a frame delta.
         */
        void onTick(float delta);
    }

    // =====================================================================
    // Inner Class: CenteredSprite
    // =====================================================================

    // Center-anchored sprite that records its position before each act
    public class CenteredSprite extends Image {
        /**
         * Read before super.act, so lastX and lastY hold the position from before this frame's
         * actions moved the actor.
         */
        float lastX;
        float lastY;

        public CenteredSprite(TextureRegion region) {
            super(region);
            // Pivot at the sprite center and set the alpha to 0.8
            this.setOrigin(region.getRegionWidth() / 2, region.getRegionHeight() / 2);
            // Integer division floors the origin, so a 101-pixel-wide region pivots at 50.
            Log2.log("origin", "x: " + region.getRegionWidth() / 2);
            this.setColor(this.getColor().r, this.getColor().g, this.getColor().b, 0.8F);
        }

        /**
         * Rotation is one degree per act call, so the spin speed follows the frame rate rather
         * than elapsed time.
         */
        @Override
        public void act(float delta) {
            this.lastX = this.getX();
            this.lastY = this.getY();
            super.act(delta);
            this.rotateBy(1.0F);
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
        }
    }

    // =====================================================================
    // Fields
    // =====================================================================

    Texture backgroundTexture = null;
    Pixmap surfaceBuffer = null;
    Sprite backgroundSprite = null;
    Drawable backgroundDrawable = null;
    /**
     * Holds the raw tier given to selectPrize, which highlightWin reads to decide whether an
     * amount tile appears.
     */
    int selectedPrize;
    /**
     * These numbers also serve as atlas region names for the amount tiles, and indexOfAmount
     * searches them.
     */
    int[] prizeAmounts = new int[]{5, 500, 750, 1000};
    Image selectedPrizeImage;
    Image prizeImages[];
    Image amountImages[];
    /**
     * Always refers to one entry of amountImages, so hiding or showing it toggles that tile in
     * place.
     */
    Image highlightedAmount;
    ArrayList timerListeners = new ArrayList();
    CenteredSprite glowActor;
    /**
     * The glow's scale is always a base value times scaleFactor, 0.25 × 3.2 = 0.8 when idle and 1
     * × 3.2 = 3.2 when active.
     */
    float elapsed = 0F, idleScale = 0.25F, activeScale = 1F, scaleFactor = 3.2F;
    Image chestGlow;

    // =====================================================================
    // Constructor
    // =====================================================================

    public PrizeDialog(final String name, Window.WindowStyle style, TextureRegion glowBg, float w, float h) {
        // Each child is centered by the same formula. For example, with w = 480 and a 256-wide
        // region, x = 240 − 128 = 112, plus getX() as read now.
        super(name, style);
        // The size must be set first, because every child below is centered from getWidth() and getHeight() once,
        // at construction.
        super.setSize(w, h);
        // Centered glow that ignores touches
        this.glowActor = new PrizeDialog.CenteredSprite(glowBg);
        this.glowActor.setPosition(this.getWidth() / 2.0F - this.glowActor.getWidth() / 2.0F + this.getX(), this.getHeight() / 2.0F - this.glowActor.getHeight() / 2.0F + this.getY());
        this.glowActor.setTouchable(Touchable.disabled);
        // Starts at the idle scale of 0.8, the same value resetGlowScale and resetHighlights
        // return to.
        this.glowActor.setScale(this.idleScale * this.scaleFactor);
        this.addActor(this.glowActor);
        // Chest glow, pivoted around its center
        TextureAtlas.AtlasRegion glow = Assets.atlas.findRegion("dialog_minigame/chestglow3");
        this.chestGlow = new Image(glow);
        this.chestGlow.setPosition(this.getWidth() / 2.0F - this.chestGlow.getWidth() / 2.0F + this.getX(), this.getHeight() / 2.0F - this.chestGlow.getHeight() / 2.0F + this.getY());
        this.chestGlow.setOrigin(this.chestGlow.getWidth() / 2.0F, this.chestGlow.getHeight() / 2.0F);
        this.chestGlow.setScale(1.0F);
        this.addActor(this.chestGlow);
        // 1x1 dark translucent background
        ColorPixmap fillable = new ColorPixmap(1, 1, new Color(0.08F, 0.08F, 0.08F, 0.95F));
        // A single pixel is enough, because the SpriteDrawable stretches it across the whole
        // dialog background.
        this.backgroundTexture = new Texture(fillable);
        this.backgroundSprite = new Sprite(this.backgroundTexture);
        this.setBackground(this.backgroundDrawable = new SpriteDrawable(this.backgroundSprite));
        // Logs touches on the chest glow
        this.chestGlow.addListener(new InputListener() {
            @Override
            public boolean touchDown(final InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("down");
                // Returning true claims the touch, so the chest glow keeps receiving later events
                // for that pointer.
                return true;
            }
        });

        TextureAtlas.AtlasRegion image;
        image = Assets.atlas.findRegion("prize0");
        // This starting tile is never passed to addActor, so it stays off screen until selectPrize
        // swaps in one of the prizeImages entries.
        this.selectedPrizeImage = new Image(image);
        this.selectedPrizeImage.setPosition(this.getWidth() / 2.0F - this.selectedPrizeImage.getWidth() / 2.0F + this.getX(), this.getHeight() / 2.0F - this.selectedPrizeImage.getHeight() / 2.0F + this.getY());
        this.selectedPrizeImage.setVisible(false);
        this.selectedPrizeImage.setOrigin(this.selectedPrizeImage.getWidth() / 2.0F, this.selectedPrizeImage.getHeight() / 2.0F);
        this.selectedPrizeImage.setScale(0.8F);
        // Prize icon sprites (tiers 0..4); a 6th tile (millionaire) is added after the loop.
        this.prizeImages = new Image[6];

        // Regions prize0 to prize4 fill slots 0 to 4. Slot 3 is the one reused for amount prizes
        // above 20.
        for (int i = 0; i < 5; ++i) {
            image = Assets.atlas.findRegion("prize" + i);
            this.prizeImages[i] = new Image(image);
            this.prizeImages[i].setPosition(this.getWidth() / 2.0F - this.prizeImages[i].getWidth() / 2.0F + this.getX(), this.getHeight() / 2.0F - this.prizeImages[i].getHeight() / 2.0F + this.getY());
            this.prizeImages[i].setVisible(false);
            this.prizeImages[i].setOrigin(this.prizeImages[i].getWidth() / 2.0F, this.prizeImages[i].getHeight() / 2.0F);
            this.prizeImages[i].setScale(0.8F);
            this.addActor(this.prizeImages[i]);
        }

        image = Assets.atlas.findRegion("dialog_minigame/millionaire");
        this.prizeImages[5] = new Image(image);
        this.prizeImages[5].setPosition(this.getWidth() / 2.0F - this.prizeImages[5].getWidth() / 2.0F + this.getX(), this.getHeight() / 2.0F - this.prizeImages[5].getHeight() / 2.0F + this.getY());
        this.prizeImages[5].setVisible(false);
        this.prizeImages[5].setOrigin(this.prizeImages[5].getWidth() / 2.0F, this.prizeImages[5].getHeight() / 2.0F);
        this.prizeImages[5].setScale(0.8F);
        this.addActor(this.prizeImages[5]);
        // Amount tiles sit 120 below the center and start hidden.
        this.amountImages = new Image[4];

        for (int i = 0; i < 4; ++i) {
            // An empty string plus the amount turns 750 into the region name "750".
            image = Assets.atlas.findRegion("" + this.prizeAmounts[i]);
            this.amountImages[i] = new Image(image);
            this.amountImages[i].setPosition(this.getWidth() / 2.0F - this.amountImages[i].getWidth() / 2.0F + this.getX(), this.getHeight() / 2.0F - this.amountImages[i].getHeight() / 2.0F + this.getY() - 120.0F);
            this.amountImages[i].setVisible(false);
            this.amountImages[i].setOrigin(this.amountImages[i].getWidth() / 2.0F, this.amountImages[i].getHeight() / 2.0F);
            this.amountImages[i].setScale(0.8F);
            this.addActor(this.amountImages[i]);
        }

        // Starts on the first tile so that selectPrize and resetHighlights always have a tile to
        // hide.
        this.highlightedAmount = this.amountImages[0];

        this.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, float x, float y) {

                // Touch stays disabled after a click until enableInput is called, so repeated
                // clicks during the pulse do nothing.
                if (PrizeDialog.this.getTouchable() == Touchable.disabled) {
                    return;
                }

                PrizeDialog.this.setTouchable(Touchable.disabled);
                Log2.log("clicked close", "button");
                // The pulse grows to 1.2 over 1.2 seconds, then shrinks to 0.6 over another 1.2
                // seconds, 2.4 seconds in total.
                PrizeDialog.this.addAction(Actions.sequence(Actions.scaleTo(1.2F, 1.2F, 1.2F), Actions.scaleTo(0.6F, 0.6F, 1.2F)));
            }
        });
    }

    /**
     * A linear search of prizeAmounts. For example, 750 gives index 2.
     */
    private int indexOfAmount(int amount) {
        for (int i = 0; i < this.prizeAmounts.length; ++i) {
            if (this.prizeAmounts[i] == amount) {
                return i;
            }
        }

        // Amounts not in the table fall back to index 0, so a prize of 30 selects the "5" tile.
        return 0;
    }

    // =====================================================================
    // Private: resetHighlights
    // =====================================================================

    // Returns every tinted/scaled actor back to its dim, glow-only state — used when the timer
    // expires.
    private void resetHighlights() {
        // Animated over 0.8 seconds, unlike resetGlowScale, which snaps the scale at once.
        this.glowActor.addAction(Actions.scaleTo(this.idleScale * this.scaleFactor, this.idleScale * this.scaleFactor, 0.8F));
        this.selectedPrizeImage.setVisible(false);
        this.selectedPrizeImage.setScale(0.8F);
        this.highlightedAmount.setVisible(false);
        this.highlightedAmount.setScale(0.8F);
    }

    // =====================================================================
    // Public API
    // =====================================================================

    public void addTimerListener(final PrizeDialog.TimerListener listener) {
        // No duplicate check is made, so a listener added twice is called twice on each expiry.
        this.timerListeners.add(listener);
    }

    public PrizeDialog.CenteredSprite getGlow() {
        return this.glowActor;
    }

    public void resetGlowScale() {
        // Sets the idle scale at once and leaves any running scale action on the glow in place.
        this.glowActor.setScale(this.idleScale * this.scaleFactor);
    }

    public void enableInput() {
        // Undoes the disabling done by the click handler and by the timer in act.
        this.setTouchable(Touchable.enabled);
    }

    // Picks which prize tile + amount tile to highlight for the chosen tier — values above 20 use
    // prize tile 3 with the matching amount tile, 5 uses the millionaire tile.
    public void selectPrize(int prize) {
        this.selectedPrize = prize;
        // The previous tile is hidden before the reference is replaced, otherwise it would stay on
        // screen after reassignment.
        this.selectedPrizeImage.setVisible(false);
        if (prize > 20) {
            this.selectedPrizeImage = this.prizeImages[3];
            this.highlightedAmount.setVisible(false);
            // For prize 1000, indexOfAmount returns 3, so the "1000" tile becomes the highlighted
            // amount.
            this.highlightedAmount = this.amountImages[this.indexOfAmount(prize)];
            this.highlightedAmount.setVisible(false);
            this.highlightedAmount.setScale(0.8F);
        } else if (prize == 5) {
            this.selectedPrizeImage = this.prizeImages[5];
            this.highlightedAmount.setVisible(false);
        } else {
            // Values in this branch index prizeImages directly, so they must be in 0 to 4.
            this.selectedPrizeImage = this.prizeImages[prize];
            this.highlightedAmount.setVisible(false);
            this.highlightedAmount = this.amountImages[0];
        }

        // The chosen tile stays hidden at its resting scale of 0.8 until highlightWin reveals it.
        this.selectedPrizeImage.setVisible(false);
        this.selectedPrizeImage.setScale(0.8F);
    }

    public void highlightWin() {
        // Restarting the timer gives the win animation a full 3 seconds before act resets it.
        this.elapsed = 0.0F;
        this.selectedPrizeImage.setVisible(true);
        this.glowActor.addAction(Actions.scaleTo(this.activeScale * this.scaleFactor, this.activeScale * this.scaleFactor, 0.8F));
        // The pulse waits 0.2 seconds, grows to 1.0 in 0.1 seconds, holds for 0.7 seconds, then
        // eases back to 0.8 over 0.35 seconds.
        this.selectedPrizeImage.addAction(Actions.sequence(Actions.delay(0.2F), Actions.scaleTo(1.0F, 1.0F, 0.1F), Actions.delay(0.7F), Actions.scaleTo(0.8F, 0.8F, 0.35F, Interpolation.exp10)));
        // Tiers 4 and 5 show only the prize tile, with no amount tile beneath it.
        if (this.selectedPrize != 4 && this.selectedPrize != 5) {
            this.highlightedAmount.setVisible(true);
            this.highlightedAmount.addAction(Actions.sequence(Actions.delay(0.2F), Actions.scaleTo(1.0F, 1.0F, 0.1F), Actions.delay(0.7F), Actions.scaleTo(0.8F, 0.8F, 0.35F, Interpolation.exp10)));
        }
    }

    // =====================================================================
    // Overrides
    // =====================================================================

    @Override
    public void act(float delta) {
        super.act(delta);
        // The timer runs from construction onward, so it fires every 3 seconds even when
        // highlightWin is never called.
        this.elapsed += delta;
        if (this.elapsed >= 3.0F) {
            this.setTouchable(Touchable.disabled);

            for (PrizeDialog.TimerListener l : (ArrayList<PrizeDialog.TimerListener>) this.timerListeners) {
                // The raw list is cast at this point, so anything other than TimerListener objects
                // in it would fail here.
                l.onTick(0.0F);
            }
            resetHighlights(); // reset dialog and items

            // The timer is set back to zero rather than reduced by 3, so time past the threshold
            // is dropped.
            this.elapsed = 0.0F;
        }

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Replaces the glow's color, including the 0.8 alpha set in its constructor. Because it
        // runs after drawing, the change shows from the next frame, and a parent must be present.
        this.glowActor.setColor(this.getParent().getColor());
    }
}
