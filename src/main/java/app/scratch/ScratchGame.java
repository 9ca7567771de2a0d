package app.scratch;

import a2.n_2;

import assets.Assets;

import f2.g_2;
import f2.h_2;

import h2.i_2;
import h2.j_2;

import app.pool.g1_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import y1.l_2;

import z1.o_2;

/**
 * Manages the scratch-off interactive game board, prize cell contents, win detection, and rendering.
 */
public class ScratchGame extends f2.b_2 {

    // =====================================================================
    // Inner Type: Prize
    // =====================================================================

    /** Value enum representing all possible prize outcomes in the scratch game. */
    public enum Prize {
        THIRTY(30), TWOFIFTY(250), SEVENFIFTY(750), FIFTEENHUNDRED(1500),
        SIXTHOUSAND(6000), TENTHOUSAND(10000), EMPTY(0);

        private final int value;

        Prize(int v) {
            value = v;
        }

        public int getValue() {
            return value;
        }
    }

    // =====================================================================
    // Inner Class: Board
    // =====================================================================

    /** Represents the game board: a 3x3 grid of prize cells populated on each round. */
    private static class Board {
        public int rows = 3;
        public int columns = 3;
        int cellCount = rows * columns; // 9
        int minPrizeIndex = 1;
        int bonusSlots = 0; // Unused

        ArrayList cellItems;

        j2.c_2 cells; // Board grid: each cell holds a Prize
        Map prizeCounts;
        public Prize winningPrize;

        public Board(Prize winning) {
            populate(winning);
        }

        public ArrayList getCellItems() {
            return cellItems;
        }

        public j2.c_2 getGrid() {
            return cells;
        }

        /**
         * Populates the board grid with 3 copies of the winning prize and random fillers.
         * Limits how often each reward tier may appear.
         *
         * @param winning The prize enum representing the result. May be null if no win.
         */
        public void populate(Prize winning) {
            prizeCounts = new EnumMap<>(Prize.class);
            winningPrize = winning;
            // The size of 9 matches rows * columns, which the fill loop below walks as indexes
            // 0..8.
            cells = new j2.c_2(true, 9, Prize.class);

            // Initialize all grid cells with the EMPTY prize tier
            for (int i = 0; i < cells.f.length; i++) {
                cells.e(Prize.EMPTY);
            }

            cellItems = new ArrayList();

            // Populate the grid with exactly 3 instances of the winning prize
            if (winning != null) {
                Set uniqueSlots = new LinkedHashSet();

                // Randomly select 3 unique slots on the board grid
                while (uniqueSlots.size() < 3) {
                    // Draws repeat until 3 distinct indexes in 0..8 are held, and the set absorbs
                    // duplicates. The loop ends because 9 slots exceed 3.
                    uniqueSlots.add(ScratchGame.random.nextInt(9));
                }

                Iterator iter = uniqueSlots.iterator();

                // Assign the chosen prize tier to the selected slots
                while (iter.hasNext()) {
                    Integer slot = (Integer) iter.next();
                    cells.x(slot, winning);
                }

                // Track winning prize count
                prizeCounts.put(winning, 3);
            }

            // Fill remaining empty cells with filler prizes, subject to counting constraints
            for (int i = 0; i < rows * columns; i++) {
                if (cells.get(i) == Prize.EMPTY) {
                    Prize filler;
                    Integer fillerCount;

                    // Find a prize tier that does not exceed its count limit
                    do {
                        // nextInt(22) + 1 gives 1..22 and the clamp folds 22 onto 21, so a filler
                        // never draws index 0 and draws TENTHOUSAND with weight 2 in 22. For
                        // example, nextInt returning 21 becomes index 22 and is then clamped to
                        // 21.
                        int randomIndex = ScratchGame.random.nextInt(ScratchGame.prizes.length) + minPrizeIndex;
                        int safeIndex = Math.min(randomIndex, ScratchGame.prizes.length - 1); // Prevent out-of-bounds access
                        filler = ScratchGame.prizes[safeIndex];
                        fillerCount = (Integer) prizeCounts.get(filler);

                        if (fillerCount == null) {
                            fillerCount = 0; // Initialize count if tier does not yet exist on board
                        }
                    } while (filler == cells.get(i) // Never the cell's current value
                    || fillerCount >= 2           // At most 2 copies of a prize tier
                    || (filler == Prize.TENTHOUSAND && fillerCount >= 1)); // Max 1 copy for the 10,000 jackpot tier

                    // Commit the assigned filler prize and increment its count
                    prizeCounts.put(filler, fillerCount + 1);
                    cells.x(i, filler);
                }
            }
        }
    }

    // =====================================================================
    // Inner Class: ScratchSurface
    // =====================================================================

    /** Scratch-off mask: brush stamps are drawn into an alpha image and uploaded to a texture when dirty. */
    private static class ScratchSurface implements j2.i_2 {
        private final y1.b_2 clearColor = new y1.b_2(0.0F, 0.0F, 0.0F, 1.0F);
        private final y1.b_2 transparentColor = new y1.b_2(0.0F, 0.0F, 0.0F, 0.0F);
        private y1.j_2 maskPixmap;
        private l_2 maskTexture;
        private final int stepCount = 50;
        private boolean dirty;

        public boolean isRevealed() {
            ByteBuffer pixelBuffer = maskPixmap.T().asReadOnlyBuffer();
            int totalPixels = pixelBuffer.limit();
            int clearPixels = 0;

            // Evaluate each byte of the mask
            for (int byteIndex = 0; byteIndex < pixelBuffer.capacity(); ++byteIndex) {
                // Each byte is counted as one pixel, and a zero byte is a scratched pixel.
                int pixelAlpha = pixelBuffer.get() & 255;

                if (pixelAlpha == 0) {
                    // Count pixels that are fully transparent (scratched off)
                    ++clearPixels;
                }
            }

            float clearedRatio = ((float) clearPixels) / totalPixels;

            // Log the cleared ratio
            t1.i_2.a.b("complted", "" + clearedRatio);

            // Determine if the surface has been sufficiently revealed by the user interaction
            return clearedRatio > 0.5F;
        }

        public void clearSurface() {
            // Order matters here. The opaque color is active only around q(), and the transparent
            // color is restored before any brush stamp is drawn.
            maskPixmap.a0(clearColor);
            maskPixmap.q();
            maskPixmap.a0(transparentColor);
            dirty = true;
        }

        public ScratchSurface(y1.j_2 pixmap, int textureUnit) {
            maskPixmap = pixmap;
            pixmap.a0(transparentColor);
            pixmap.Y(y1.j_2.a_2.None);
            maskTexture = new l_2(pixmap);
            dirty = false;
            maskTexture.k(textureUnit);
            t1.i_2.g.r(33984); // GL_TEXTURE0
            // A new surface starts fully covered and dirty, so the first flush uploads it.
            clearSurface();
        }

        public void beginStroke(c2.i_2 start) {
            drawPoint(start);
            dirty = true;
        }

        private void drawPoint(c2.i_2 point) {
            // Count the brush stamps drawn on the mask
            ScratchGame.scratchCount++;

            // Stamp a 12x50 brush rectangle around the point
            maskPixmap.w((int) point.f - 6, maskPixmap.R() - ((int) point.g) - 25, 12, 50);
        }

        public void drawSegment(final c2.i_2 from, final c2.i_2 to) {
            float interpolator = 50.0F;
            float distance = to.a(from);
            float speed = distance * 60.0F;
            // The step works out to 50 / (distance * 60), so stamps fall about 0.83 units apart
            // whatever the length. For example, a distance of 10 gives a step of 0.083, about 12
            // stamps plus the end one. A zero distance gives an infinite step, so only the start
            // and end points are stamped.
            interpolator = interpolator / speed;

            // Draw individual brush-points to approximate the path between two coordinates
            for (float t = 0.0F; t < 1.0F; t += interpolator) {
                drawPoint(from.b(to, t));
            }

            drawPoint(to);
            dirty = true;
        }

        public void flush() {
            if (dirty) {
                maskTexture.b0(maskPixmap, 0, 0);
                dirty = false;
            }
        }
    }

    // =====================================================================
    // Inner Class: ScratchInputListener
    // =====================================================================

    /** Intercepts interaction inputs on the scratch surface and updates the game state representation. */
    public class ScratchInputListener extends i2.c_2 {
        private boolean scratching = false;
        private c2.i_2 lastPoint = null;

        @Override
        public void j(final g_2 event, float x, float y, int pointer) {
            if (scratching) {
                c2.i_2 currentPoint = new c2.i_2(x, y); // Local bounds
                handCursor.p0(ScratchGame.this.N() + x - handCursor.M() / 4, ScratchGame.this.P() + y - handCursor.A() / 2);
                // scratching is only true after a press has set lastPoint, so lastPoint is never
                // null here.
                scratchSurface.drawSegment(lastPoint, currentPoint);
                lastPoint = currentPoint;
            }
        }

        @Override
        public void k(final g_2 event, float x, float y, int pointer, int button) {
            if (button == 0) {
                c2.i_2 endPoint = new c2.i_2(x, y); // Local bounds
                scratchSurface.beginStroke(endPoint);
                lastPoint = null;
                scratching = false;
                handCursor.p0(ScratchGame.this.N() + x - handCursor.M() / 4, ScratchGame.this.P() + y - handCursor.A() / 2);
                handCursor.z0(false);
                boolean completed = scratchSurface.isRevealed();

                // Every release runs the reveal check, but only the first reveal after newRound
                // pays out.
                if (!pendingReveal) {
                    return;
                }

                if (completed) {
                    // The flag is cleared before notifying, and it is cleared even when no
                    // listener is set, in which case the win goes unreported.
                    pendingReveal = false;

                    Prize wonPrize = prize;
                    OnWinListener localListener = listener;

                    if (localListener != null) {
                        if (wonPrize == null) {
                            localListener.onWin(0);
                            animateCloseButtons(1.0F);
                        } else {
                            localListener.onWin(wonPrize.getValue());
                            animateGoldCircles(1.0F);
                        }
                    }

                    scratchCount = 0;
                }

            }
        }

        @Override
        public boolean i(final g_2 event, float x, float y, int pointer, int button) {
            // Only button 0 starts a stroke, and other buttons are declined.
            if (button != 0) {
                return false;
            } else {
                c2.i_2 startPoint = new c2.i_2(x, y); // Local bounds
                scratchSurface.beginStroke(startPoint);
                lastPoint = startPoint;
                scratching = true;
                handCursor.p0(ScratchGame.this.N() + x - handCursor.M() / 4, ScratchGame.this.P() + y - handCursor.A() / 2);
                handCursor.z0(true);
                return true;
            }
        }
    }

    // =====================================================================
    // Fields
    // =====================================================================

    public interface OnWinListener {
        void onWin(int amount);
    }

    /**
     * One Random instance is shared by every game and by Board.
     */
    static Random random = new Random();
    OnWinListener listener;

    ScratchSurface scratchSurface;

    boolean hasPrize;
    boolean isJackpot;
    Prize prize;
    boolean pendingReveal;
    Board board;
    /**
     * This counter is static, so it is shared across all games. It is reset to 0 only on a reveal.
     */
    static int scratchCount = 0;

    ArrayList goldCircles = new ArrayList();
    ArrayList closeButtons = new ArrayList();
    int grid[][] = new int[3][3];
    Map prizeImages = new EnumMap(app.scratch.ScratchGame.Prize.class);

    h2.d_2 handCursor;
    n_2 cardShader;
    h_2 inputProcessor;
    j_2 gridTable;
    public h2.d_2 coverImage;
    float x = 1.0F, y = 1.0F;

    static Prize[] prizes;

    static {
        Prize[] prizeList = new Prize[22];
        prizeList[0] = prizeList[1] = prizeList[2] = app.scratch.ScratchGame.Prize.THIRTY;
        prizeList[3] = prizeList[4] = prizeList[5] = app.scratch.ScratchGame.Prize.THIRTY;
        prizeList[6] = prizeList[7] = prizeList[8] = app.scratch.ScratchGame.Prize.THIRTY;
        prizeList[9] = prizeList[10] = prizeList[11] = app.scratch.ScratchGame.Prize.TWOFIFTY;
        prizeList[12] = prizeList[13] = prizeList[14] = app.scratch.ScratchGame.Prize.TWOFIFTY;
        prizeList[15] = prizeList[16] = prizeList[17] = app.scratch.ScratchGame.Prize.SEVENFIFTY;
        prizeList[18] = prizeList[19] = app.scratch.ScratchGame.Prize.FIFTEENHUNDRED;
        prizeList[20] = app.scratch.ScratchGame.Prize.SIXTHOUSAND;
        prizeList[21] = app.scratch.ScratchGame.Prize.TENTHOUSAND;
        prizes = prizeList;
    }

    public ScratchGame(n_2 shader, l_2 coverTexture, o_2 handRegion, int sx, int sy) {
        // The surface must exist before reset() runs, because newRound clears it.
        scratchSurface = new ScratchSurface(new y1.j_2(sx, sy, y1.j_2.c_2.Alpha), 1);
        cardShader = shader;
        this.A0(sx);
        this.m0(sy);
        this.m(inputProcessor = this.createInputProcessor());
        coverImage = new h2.d_2(coverTexture);
        this.coverImage.w0(sx, sy);
        handCursor = new h2.d_2(handRegion);
        handCursor.A0(handCursor.M() * 1.4F);
        handCursor.m0(handCursor.A() * 1.4F);
        handCursor.z0(false);

        // The 9 close buttons cover every cell of a losing board. The 3 gold circles match the 3
        // winning cells, so the iterators in buildBoard never run short.
        for (int counter = 0; counter < 9; ++counter) {
            o_2 buttonRegion = Assets.atlas.k("dialog_minigame/close2");
            h2.d_2 button = new h2.d_2(buttonRegion);
            button.Q0(g1_2.f);
            button.z0(false);
            button.k0(y1.b_2.F);
            button.k(g2.a_2.b(0F));
            closeButtons.add(button);
        }

        for (int counter = 0; counter < 3; ++counter) {
            o_2 circleRegion = Assets.atlas.k("scratch/goldcircle");
            h2.d_2 circle = new h2.d_2(circleRegion);
            circle.Q0(g1_2.f);
            circle.z0(false);
            circle.k(g2.a_2.b(0F));
            goldCircles.add(circle);
        }

        gridTable = new j_2();

        prizeImages.put(app.scratch.ScratchGame.Prize.THIRTY, Assets.atlas.k("scratch/30"));
        prizeImages.put(app.scratch.ScratchGame.Prize.TWOFIFTY, Assets.atlas.k("scratch/250"));
        prizeImages.put(app.scratch.ScratchGame.Prize.SEVENFIFTY, Assets.atlas.k("scratch/750"));
        prizeImages.put(app.scratch.ScratchGame.Prize.FIFTEENHUNDRED, Assets.atlas.k("scratch/1500"));
        prizeImages.put(app.scratch.ScratchGame.Prize.SIXTHOUSAND, Assets.atlas.k("scratch/6000"));
        prizeImages.put(app.scratch.ScratchGame.Prize.TENTHOUSAND, Assets.atlas.k("scratch/10000"));
        // reset() runs last because buildBoard needs gridTable and prizeImages to be ready.
        reset();
    }

    private void buildBoard(final Board board) {
        board.getCellItems().clear();
        j2.c_2 grid = board.getGrid();
        Prize prize = board.winningPrize;
        gridTable.n();
        gridTable.z1(25.0F, 0.0F, 10.0F, 0.0F);
        gridTable.o1().j(30.0F, 15.0F, 30.0F, 15.0F);
        h2.d_2 decorationActor;
        h2.d_2 prizeActor;
        Iterator circleIter = goldCircles.iterator();
        Iterator buttonIter = closeButtons.iterator();
        int cellIndex = 0;

        for (int rowIndex = 0; rowIndex < board.rows; rowIndex++) {
            for (int colIndex = 0; colIndex < board.columns; colIndex++) {
                Prize cellPrize = (Prize) grid.get(cellIndex);
                // populate replaces every EMPTY cell with a filler, so the map needs no EMPTY
                // image.
                o_2 region = (o_2) prizeImages.get(cellPrize);
                prizeActor = new h2.d_2(region);
                prizeActor.Q0(g1_2.b);

                // Check if this cell corresponds to the winning prize to highlight it
                if (cellPrize == prize) {
                    i_2 winGroup = new i_2();
                    winGroup.g1(prizeActor);

                    // Attach gold circle decoration if available
                    if (circleIter.hasNext()) {
                        decorationActor = (h2.d_2) circleIter.next();
                        winGroup.g1(decorationActor);
                    }

                    // Add the winning cell group to the grid container
                    gridTable.g1(winGroup).d().p();
                } else {
                    i_2 losingGroup = new i_2();
                    losingGroup.g1(prizeActor);

                    // Attach close button if available
                    if (buttonIter.hasNext()) {
                        decorationActor = (h2.d_2) buttonIter.next();
                        losingGroup.g1(decorationActor);
                    }

                    // Add the losing cell group to the grid container
                    gridTable.g1(losingGroup).d().p();
                }

                cellIndex++;
            }

            // End the current row of the grid container
            gridTable.A1();
        }
    }

    public void setListener(final OnWinListener listener) {
        this.listener = listener;
    }

    /**
     * The same actors are reused every round, and each call adds a fresh action sequence to them.
     */
    public void animateGoldCircles(float duration) {
        Iterator iter = goldCircles.iterator();

        while (iter.hasNext()) {
            f2.b_2 actor = (h2.d_2) iter.next();
            actor.z0(true);
            g2.e_2 fadeIn = g2.a_2.c(1.0F, 0.5F);
            g2.e_2 fadeOut = g2.a_2.c(0.0F, 0.1F);
            actor.k(g2.a_2.y(g2.a_2.e(duration), fadeIn, g2.a_2.e(3.0F), fadeOut));
        }

    }

    public void animateCloseButtons(float duration) {
        Iterator iter = closeButtons.iterator();

        while (iter.hasNext()) {
            f2.b_2 actor = (h2.d_2) iter.next();
            actor.z0(true);
            g2.e_2 fadeIn = g2.a_2.c(1.0F, 0.5F);
            g2.e_2 fadeOut = g2.a_2.c(0.0F, 0.1F);
            actor.k(g2.a_2.y(g2.a_2.e(duration), fadeIn, g2.a_2.e(3.0F), fadeOut));
        }

    }

    protected h_2 createInputProcessor() {
        return new app.scratch.ScratchGame.ScratchInputListener();
    }

    public void reset() {
        newRound();
        // newRound must run first, since the board is built from the prize it picks.
        board = new Board(prize);
        buildBoard(board);
    }

    public void newRound() {
        if (scratchSurface != null) {
            scratchSurface.clearSurface();
        }

        grid = new int[3][3];
        hasPrize = false;
        isJackpot = false;
        prize = null;
        pendingReveal = true;

        // A quarter of rounds have no prize. Of the other 75%, 1% are jackpots, so TENTHOUSAND is
        // the prize in 0.75% of rounds.
        if (random.nextFloat() >= 0.25F) {
            hasPrize = true;
            if (random.nextFloat() >= 0.99) {
                isJackpot = true;
                prize = app.scratch.ScratchGame.Prize.TENTHOUSAND;
            } else {
                // nextInt(21) covers indexes 0..20 and leaves out the final TENTHOUSAND entry. For
                // example, THIRTY is picked 9 times in 21.
                prize = prizes[random.nextInt(prizes.length - 1)];
            }
        }
    }

    @Override
    public void j(float delta) {
        super.j(delta);

        gridTable.j(delta);

        if (scratchSurface != null) {
            // Many stamps in one frame are uploaded only once here.
            scratchSurface.flush();
        }

    }

    @Override
    public void p0(float x, float y) {
        // The cover and the grid follow this actor's position, and the grid is sized to the
        // cover.
        super.p0(x, y);
        coverImage.p0(x, y);
        gridTable.p0(x, y);
        gridTable.w0(coverImage.M(), coverImage.A());

    }

    @Override
    public void t(final z1.b_2 batch, float parentAlpha) {
        super.t(batch, parentAlpha);

        for (int i = 0; i < board.getCellItems().size(); ++i) {
            // Empty loop over the board's cell items
        }

        batch.o(null);
        gridTable.t(batch, parentAlpha);
        batch.o(cardShader);
        coverImage.t(batch, parentAlpha);
        batch.o(null);

        if (handCursor.V()) {
            handCursor.t(batch, parentAlpha);
        }

    }
}
