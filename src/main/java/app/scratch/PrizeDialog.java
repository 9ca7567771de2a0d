package app.scratch;

import assets.Assets;

import f2.h_2;
import f2.k_2;

import h2.o_2;

import i2.i_2;

import java.util.ArrayList;

import util.ColorPixmap;
import util.Log2;

import y1.j_2;
import y1.l_2;

// PrizeDialog — shows a chest glow together with the prize and amount tiles

public class PrizeDialog extends h2.c_2 {

    // =====================================================================
    // Inner Interface
    // =====================================================================

    public interface TimerListener {
        void onTick(float delta);
    }

    // =====================================================================
    // Inner Class: CenteredSprite
    // =====================================================================

    // Center-anchored sprite that records its position before each act
    public class CenteredSprite extends h2.d_2 {
        float lastX;
        float lastY;

        public CenteredSprite(z1.o_2 region) {
            super(region);
            // Pivot at the sprite center and set the alpha to 0.8
            this.n0(region.c() / 2, region.b() / 2);
            Log2.log("origin", "x: " + region.c() / 2);
            this.j0(this.y().a, this.y().b, this.y().c, 0.8F);
        }

        @Override
        public void j(float delta) {
            // The position is captured before super.j, so lastX and lastY hold where the sprite
            // stood before this frame's actions.
            this.lastX = this.N();
            this.lastY = this.P();
            super.j(delta);
            this.e0(1.0F);
        }

        @Override
        public void t(z1.b_2 batch, float parentAlpha) {
            super.t(batch, parentAlpha);
        }
    }

    // =====================================================================
    // Fields
    // =====================================================================

    l_2 backgroundTexture = null;
    j_2 surfaceBuffer = null;
    z1.j_2 backgroundSprite = null;
    i2.d_2 backgroundDrawable = null;
    int selectedPrize;
    /**
     * Each amount also serves as the atlas name of its tile, as in "500".
     */
    int[] prizeAmounts = new int[]{5, 500, 750, 1000};
    h2.d_2 selectedPrizeImage;
    h2.d_2 prizeImages[];
    h2.d_2 amountImages[];
    h2.d_2 highlightedAmount;
    ArrayList timerListeners = new ArrayList();
    CenteredSprite glowActor;
    float elapsed = 0F, idleScale = 0.25F, activeScale = 1F, scaleFactor = 3.2F;
    h2.d_2 chestGlow;

    // =====================================================================
    // Constructor
    // =====================================================================

    public PrizeDialog(final String name, o_2.d_2 style, z1.o_2 glowBg, float w, float h) {
        super(name, style);
        // The size must be set first, because every child below is centered from M() and A() once,
        // at construction.
        super.w0(w, h);
        // Centered glow that ignores touches
        this.glowActor = new PrizeDialog.CenteredSprite(glowBg);
        this.glowActor.p0(this.M() / 2.0F - this.glowActor.M() / 2.0F + this.N(), this.A() / 2.0F - this.glowActor.A() / 2.0F + this.P());
        this.glowActor.y0(k_2.disabled);
        // 0.25 * 3.2 = 0.8 is the idle size. highlightWin uses 1 * 3.2 = 3.2, and resetHighlights
        // returns to 0.8.
        this.glowActor.s0(this.idleScale * this.scaleFactor);
        this.J0(this.glowActor);
        // Chest glow, pivoted around its center
        z1.l_2.a_2 glow = Assets.atlas.k("dialog_minigame/chestglow3");
        this.chestGlow = new h2.d_2(glow);
        this.chestGlow.p0(this.M() / 2.0F - this.chestGlow.M() / 2.0F + this.N(), this.A() / 2.0F - this.chestGlow.A() / 2.0F + this.P());
        this.chestGlow.n0(this.chestGlow.M() / 2.0F, this.chestGlow.A() / 2.0F);
        this.chestGlow.s0(1.0F);
        this.J0(this.chestGlow);
        // 1x1 dark translucent background
        ColorPixmap fillable = new ColorPixmap(1, 1, new y1.b_2(0.08F, 0.08F, 0.08F, 0.95F));
        this.backgroundTexture = new l_2(fillable);
        this.backgroundSprite = new z1.j_2(this.backgroundTexture);
        this.B1(this.backgroundDrawable = new i_2(this.backgroundSprite));
        // Logs touches on the chest glow
        this.chestGlow.m(new h_2() {
            @Override
            public boolean i(final f2.g_2 event, float x, float y, int pointer, int button) {
                System.out.println("down");
                return true;
            }
        });

        z1.l_2.a_2 image;
        image = Assets.atlas.k("prize0");
        this.selectedPrizeImage = new h2.d_2(image);
        this.selectedPrizeImage.p0(this.M() / 2.0F - this.selectedPrizeImage.M() / 2.0F + this.N(), this.A() / 2.0F - this.selectedPrizeImage.A() / 2.0F + this.P());
        this.selectedPrizeImage.z0(false);
        this.selectedPrizeImage.n0(this.selectedPrizeImage.M() / 2.0F, this.selectedPrizeImage.A() / 2.0F);
        this.selectedPrizeImage.s0(0.8F);
        // Prize icon sprites (tiers 0..4); a 6th tile (millionaire) is added after the loop.
        this.prizeImages = new h2.d_2[6];

        for (int i = 0; i < 5; ++i) {
            image = Assets.atlas.k("prize" + i);
            this.prizeImages[i] = new h2.d_2(image);
            this.prizeImages[i].p0(this.M() / 2.0F - this.prizeImages[i].M() / 2.0F + this.N(), this.A() / 2.0F - this.prizeImages[i].A() / 2.0F + this.P());
            this.prizeImages[i].z0(false);
            this.prizeImages[i].n0(this.prizeImages[i].M() / 2.0F, this.prizeImages[i].A() / 2.0F);
            this.prizeImages[i].s0(0.8F);
            this.J0(this.prizeImages[i]);
        }

        image = Assets.atlas.k("dialog_minigame/millionaire");
        this.prizeImages[5] = new h2.d_2(image);
        this.prizeImages[5].p0(this.M() / 2.0F - this.prizeImages[5].M() / 2.0F + this.N(), this.A() / 2.0F - this.prizeImages[5].A() / 2.0F + this.P());
        this.prizeImages[5].z0(false);
        this.prizeImages[5].n0(this.prizeImages[5].M() / 2.0F, this.prizeImages[5].A() / 2.0F);
        this.prizeImages[5].s0(0.8F);
        this.J0(this.prizeImages[5]);
        // Amount tiles sit 120 below the center and start hidden.
        this.amountImages = new h2.d_2[4];

        for (int i = 0; i < 4; ++i) {
            image = Assets.atlas.k("" + this.prizeAmounts[i]);
            this.amountImages[i] = new h2.d_2(image);
            this.amountImages[i].p0(this.M() / 2.0F - this.amountImages[i].M() / 2.0F + this.N(), this.A() / 2.0F - this.amountImages[i].A() / 2.0F + this.P() - 120.0F);
            this.amountImages[i].z0(false);
            this.amountImages[i].n0(this.amountImages[i].M() / 2.0F, this.amountImages[i].A() / 2.0F);
            this.amountImages[i].s0(0.8F);
            this.J0(this.amountImages[i]);
        }

        // Until selectPrize picks a tile, the "5" tile is the one hidden and reset.
        this.highlightedAmount = this.amountImages[0];

        this.m(new i2.c_2() {
            @Override
            public void l(final f2.g_2 event, float x, float y) {

                // A click counts once, and later clicks are ignored until enableInput runs.
                if (PrizeDialog.this.L() == k_2.disabled) {
                    return;
                }

                PrizeDialog.this.y0(k_2.disabled);
                Log2.log("clicked close", "button");
                PrizeDialog.this.k(g2.a_2.w(g2.a_2.t(1.2F, 1.2F, 1.2F), g2.a_2.t(0.6F, 0.6F, 1.2F)));
            }
        });
    }

    private int indexOfAmount(int amount) {
        for (int i = 0; i < this.prizeAmounts.length; ++i) {
            if (this.prizeAmounts[i] == amount) {
                return i;
            }
        }

        // An unknown amount maps to index 0, the "5" tile, and never to -1.
        return 0;
    }

    // =====================================================================
    // Private: resetHighlights
    // =====================================================================

    // Returns every tinted/scaled actor back to its dim, glow-only state — used when the timer
    // expires.
    private void resetHighlights() {
        this.glowActor.k(g2.a_2.t(this.idleScale * this.scaleFactor, this.idleScale * this.scaleFactor, 0.8F));
        this.selectedPrizeImage.z0(false);
        this.selectedPrizeImage.s0(0.8F);
        this.highlightedAmount.z0(false);
        this.highlightedAmount.s0(0.8F);
    }

    // =====================================================================
    // Public API
    // =====================================================================

    public void addTimerListener(final PrizeDialog.TimerListener listener) {
        this.timerListeners.add(listener);
    }

    public PrizeDialog.CenteredSprite getGlow() {
        return this.glowActor;
    }

    public void resetGlowScale() {
        this.glowActor.s0(this.idleScale * this.scaleFactor);
    }

    public void enableInput() {
        this.y0(k_2.enabled);
    }

    // Picks which prize tile + amount tile to highlight for the chosen tier — values above 20 use
    // prize tile 3 with the matching amount tile, 5 uses the millionaire tile.
    public void selectPrize(int prize) {
        this.selectedPrize = prize;
        this.selectedPrizeImage.z0(false);
        if (prize > 20) {
            this.selectedPrizeImage = this.prizeImages[3];
            this.highlightedAmount.z0(false);
            // For example, selectPrize(750) uses amount tile 2. An amount missing from
            // prizeAmounts falls back to tile 0.
            this.highlightedAmount = this.amountImages[this.indexOfAmount(prize)];
            this.highlightedAmount.z0(false);
            this.highlightedAmount.s0(0.8F);
        } else if (prize == 5) {
            this.selectedPrizeImage = this.prizeImages[5];
            this.highlightedAmount.z0(false);
        } else {
            // Here prize indexes prizeImages directly, so it must be in 0..4, since tier 5 is
            // handled above.
            this.selectedPrizeImage = this.prizeImages[prize];
            this.highlightedAmount.z0(false);
            this.highlightedAmount = this.amountImages[0];
        }

        this.selectedPrizeImage.z0(false);
        this.selectedPrizeImage.s0(0.8F);
    }

    public void highlightWin() {
        // Resetting here gives the win a full 3 seconds before the tick resets the dialog.
        this.elapsed = 0.0F;
        this.selectedPrizeImage.z0(true);
        this.glowActor.k(g2.a_2.t(this.activeScale * this.scaleFactor, this.activeScale * this.scaleFactor, 0.8F));
        this.selectedPrizeImage.k(g2.a_2.y(g2.a_2.e(0.2F), g2.a_2.t(1.0F, 1.0F, 0.1F), g2.a_2.e(0.7F), g2.a_2.u(0.8F, 0.8F, 0.35F, c2.c_2.A)));
        // Tiers 4 and 5 show no amount tile, while values above 20 always show one.
        if (this.selectedPrize != 4 && this.selectedPrize != 5) {
            this.highlightedAmount.z0(true);
            this.highlightedAmount.k(g2.a_2.y(g2.a_2.e(0.2F), g2.a_2.t(1.0F, 1.0F, 0.1F), g2.a_2.e(0.7F), g2.a_2.u(0.8F, 0.8F, 0.35F, c2.c_2.A)));
        }
    }

    // =====================================================================
    // Overrides
    // =====================================================================

    @Override
    public void j(float delta) {
        super.j(delta);
        this.elapsed += delta;
        // The timer counts from construction, not only after highlightWin, so input is disabled
        // every 3 seconds. enableInput holds only until the next tick.
        if (this.elapsed >= 3.0F) {
            this.y0(k_2.disabled);

            for (PrizeDialog.TimerListener l : (ArrayList<PrizeDialog.TimerListener>) this.timerListeners) {
                l.onTick(0.0F);
            }
            resetHighlights(); // reset dialog and items

            this.elapsed = 0.0F;
        }

    }

    @Override
    public void t(z1.b_2 batch, float parentAlpha) {
        super.t(batch, parentAlpha);
        // The color is set after drawing, so it takes effect on the next frame.
        this.glowActor.k0(this.E().y());
    }
}
