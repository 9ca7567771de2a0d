package app.scratch;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import assets.Assets;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.utils.Scaling;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

/**
 * Manages the scratch-off interactive game board, prize cell contents, win detection, and rendering.
 */
public class ScratchGame extends Actor {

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

        Array cells; // Board grid: each cell holds a Prize
        Map prizeCounts;
        public Prize winningPrize;

        public Board(Prize winning) {
            populate(winning);
        }

        public ArrayList getCellItems() {
            return cellItems;
        }

        public Array getGrid() {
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
            cells = new Array(true, 9, Prize.class);

            // Initialize all grid cells with the EMPTY prize tier
            for (int i = 0; i < cells.items.length; i++) {
                cells.add(Prize.EMPTY);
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
                    cells.set(slot, winning);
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
                    cells.set(i, filler);
                }
            }
        }
    }

    // =====================================================================
    // Inner Class: ScratchSurface
    // =====================================================================

    /** Scratch-off mask: brush stamps are drawn into an alpha image and uploaded to a texture when dirty. */
    private static class ScratchSurface implements Disposable {
        private final Color clearColor = new Color(0.0F, 0.0F, 0.0F, 1.0F);
        private final Color transparentColor = new Color(0.0F, 0.0F, 0.0F, 0.0F);
        private Pixmap maskPixmap;
        private Texture maskTexture;
        private final int stepCount = 50;
        private boolean dirty;

        public boolean isRevealed() {
            ByteBuffer pixelBuffer = maskPixmap.getPixels().asReadOnlyBuffer();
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
            Gdx.app.log("complted", "" + clearedRatio);

            // Determine if the surface has been sufficiently revealed by the user interaction
            return clearedRatio > 0.5F;
        }

        public void clearSurface() {
            // Order matters here. The opaque color is active only around fill(), and the transparent
            // color is restored before any brush stamp is drawn.
            maskPixmap.setColor(clearColor);
            maskPixmap.fill();
            maskPixmap.setColor(transparentColor);
            dirty = true;
        }

        public ScratchSurface(Pixmap pixmap, int textureUnit) {
            maskPixmap = pixmap;
            pixmap.setColor(transparentColor);
            pixmap.setBlending(Pixmap.Blending.None);
            maskTexture = new Texture(pixmap);
            dirty = false;
            maskTexture.bind(textureUnit);
            Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
            // A new surface starts fully covered and dirty, so the first flush uploads it.
            clearSurface();
        }

        @Override
        public void dispose() {
            maskPixmap.dispose();
            maskTexture.dispose();
        }

        public void beginStroke(Vector2 start) {
            drawPoint(start);
            dirty = true;
        }

        private void drawPoint(Vector2 point) {
            // Count the brush stamps drawn on the mask
            ScratchGame.scratchCount++;

            // Stamp a 12x50 brush rectangle around the point
            maskPixmap.fillRectangle((int) point.x - 6, maskPixmap.getHeight() - ((int) point.y) - 25, 12, 50);
        }

        public void drawSegment(final Vector2 from, final Vector2 to) {
            float interpolator = 50.0F;
            float distance = to.dst(from);
            float speed = distance * 60.0F;
            // The step works out to 50 / (distance * 60), so stamps fall about 0.83 units apart
            // whatever the length. For example, a distance of 10 gives a step of 0.083, about 12
            // stamps plus the end one. A zero distance gives an infinite step, so only the start
            // and end points are stamped.
            interpolator = interpolator / speed;

            // Draw individual brush-points to approximate the path between two coordinates
            for (float t = 0.0F; t < 1.0F; t += interpolator) {
                drawPoint(from.lerp(to, t));
            }

            drawPoint(to);
            dirty = true;
        }

        public void flush() {
            if (dirty) {
                maskTexture.draw(maskPixmap, 0, 0);
                dirty = false;
            }
        }
    }

    // =====================================================================
    // Inner Class: ScratchInputListener
    // =====================================================================

    /** Intercepts interaction inputs on the scratch surface and updates the game state representation. */
    public class ScratchInputListener extends ClickListener {
        private boolean scratching = false;
        private Vector2 lastPoint = null;

        @Override
        public void touchDragged(final InputEvent event, float x, float y, int pointer) {
            if (scratching) {
                Vector2 currentPoint = new Vector2(x, y); // Local bounds
                handCursor.setPosition(ScratchGame.this.getX() + x - handCursor.getWidth() / 4, ScratchGame.this.getY() + y - handCursor.getHeight() / 2);
                // scratching is only true after a press has set lastPoint, so lastPoint is never
                // null here.
                scratchSurface.drawSegment(lastPoint, currentPoint);
                lastPoint = currentPoint;
            }
        }

        @Override
        public void touchUp(final InputEvent event, float x, float y, int pointer, int button) {
            if (button == 0) {
                Vector2 endPoint = new Vector2(x, y); // Local bounds
                scratchSurface.beginStroke(endPoint);
                lastPoint = null;
                scratching = false;
                handCursor.setPosition(ScratchGame.this.getX() + x - handCursor.getWidth() / 4, ScratchGame.this.getY() + y - handCursor.getHeight() / 2);
                handCursor.setVisible(false);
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
        public boolean touchDown(final InputEvent event, float x, float y, int pointer, int button) {
            // Only button 0 starts a stroke, and other buttons are declined.
            if (button != 0) {
                return false;
            } else {
                Vector2 startPoint = new Vector2(x, y); // Local bounds
                scratchSurface.beginStroke(startPoint);
                lastPoint = startPoint;
                scratching = true;
                handCursor.setPosition(ScratchGame.this.getX() + x - handCursor.getWidth() / 4, ScratchGame.this.getY() + y - handCursor.getHeight() / 2);
                handCursor.setVisible(true);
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

    Image handCursor;
    ShaderProgram cardShader;
    InputListener inputProcessor;
    Table gridTable;
    public Image coverImage;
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

    public ScratchGame(ShaderProgram shader, Texture coverTexture, TextureRegion handRegion, int sx, int sy) {
        // The surface must exist before reset() runs, because newRound clears it.
        scratchSurface = new ScratchSurface(new Pixmap(sx, sy, Pixmap.Format.Alpha), 1);
        cardShader = shader;
        this.setWidth(sx);
        this.setHeight(sy);
        this.addListener(inputProcessor = this.createInputProcessor());
        coverImage = new Image(coverTexture);
        this.coverImage.setSize(sx, sy);
        handCursor = new Image(handRegion);
        handCursor.setWidth(handCursor.getWidth() * 1.4F);
        handCursor.setHeight(handCursor.getHeight() * 1.4F);
        handCursor.setVisible(false);

        // The 9 close buttons cover every cell of a losing board. The 3 gold circles match the 3
        // winning cells, so the iterators in buildBoard never run short.
        for (int counter = 0; counter < 9; ++counter) {
            TextureRegion buttonRegion = Assets.atlas.findRegion("dialog_minigame/close2");
            Image button = new Image(buttonRegion);
            button.setScaling(Scaling.stretchX);
            button.setVisible(false);
            button.setColor(Color.WHITE);
            button.addAction(Actions.alpha(0F));
            closeButtons.add(button);
        }

        for (int counter = 0; counter < 3; ++counter) {
            TextureRegion circleRegion = Assets.atlas.findRegion("scratch/goldcircle");
            Image circle = new Image(circleRegion);
            circle.setScaling(Scaling.stretchX);
            circle.setVisible(false);
            circle.addAction(Actions.alpha(0F));
            goldCircles.add(circle);
        }

        gridTable = new Table();

        prizeImages.put(app.scratch.ScratchGame.Prize.THIRTY, Assets.atlas.findRegion("scratch/30"));
        prizeImages.put(app.scratch.ScratchGame.Prize.TWOFIFTY, Assets.atlas.findRegion("scratch/250"));
        prizeImages.put(app.scratch.ScratchGame.Prize.SEVENFIFTY, Assets.atlas.findRegion("scratch/750"));
        prizeImages.put(app.scratch.ScratchGame.Prize.FIFTEENHUNDRED, Assets.atlas.findRegion("scratch/1500"));
        prizeImages.put(app.scratch.ScratchGame.Prize.SIXTHOUSAND, Assets.atlas.findRegion("scratch/6000"));
        prizeImages.put(app.scratch.ScratchGame.Prize.TENTHOUSAND, Assets.atlas.findRegion("scratch/10000"));
        // reset() runs last because buildBoard needs gridTable and prizeImages to be ready.
        reset();
    }

    private void buildBoard(final Board board) {
        board.getCellItems().clear();
        Array grid = board.getGrid();
        Prize prize = board.winningPrize;
        gridTable.clear();
        gridTable.pad(25.0F, 0.0F, 10.0F, 0.0F);
        gridTable.defaults().pad(30.0F, 15.0F, 30.0F, 15.0F);
        Image decorationActor;
        Image prizeActor;
        Iterator circleIter = goldCircles.iterator();
        Iterator buttonIter = closeButtons.iterator();
        int cellIndex = 0;

        for (int rowIndex = 0; rowIndex < board.rows; rowIndex++) {
            for (int colIndex = 0; colIndex < board.columns; colIndex++) {
                Prize cellPrize = (Prize) grid.get(cellIndex);
                // populate replaces every EMPTY cell with a filler, so the map needs no EMPTY
                // image.
                TextureRegion region = (TextureRegion) prizeImages.get(cellPrize);
                prizeActor = new Image(region);
                prizeActor.setScaling(Scaling.fill);

                // Check if this cell corresponds to the winning prize to highlight it
                if (cellPrize == prize) {
                    Stack winGroup = new Stack();
                    winGroup.add(prizeActor);

                    // Attach gold circle decoration if available
                    if (circleIter.hasNext()) {
                        decorationActor = (Image) circleIter.next();
                        winGroup.add(decorationActor);
                    }

                    // Add the winning cell group to the grid container
                    gridTable.add(winGroup).expand().uniform();
                } else {
                    Stack losingGroup = new Stack();
                    losingGroup.add(prizeActor);

                    // Attach close button if available
                    if (buttonIter.hasNext()) {
                        decorationActor = (Image) buttonIter.next();
                        losingGroup.add(decorationActor);
                    }

                    // Add the losing cell group to the grid container
                    gridTable.add(losingGroup).expand().uniform();
                }

                cellIndex++;
            }

            // End the current row of the grid container
            gridTable.row();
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
            Actor actor = (Image) iter.next();
            actor.setVisible(true);
            AlphaAction fadeIn = Actions.alpha(1.0F, 0.5F);
            AlphaAction fadeOut = Actions.alpha(0.0F, 0.1F);
            actor.addAction(Actions.sequence(Actions.delay(duration), fadeIn, Actions.delay(3.0F), fadeOut));
        }

    }

    public void animateCloseButtons(float duration) {
        Iterator iter = closeButtons.iterator();

        while (iter.hasNext()) {
            Actor actor = (Image) iter.next();
            actor.setVisible(true);
            AlphaAction fadeIn = Actions.alpha(1.0F, 0.5F);
            AlphaAction fadeOut = Actions.alpha(0.0F, 0.1F);
            actor.addAction(Actions.sequence(Actions.delay(duration), fadeIn, Actions.delay(3.0F), fadeOut));
        }

    }

    protected InputListener createInputProcessor() {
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
    public void act(float delta) {
        super.act(delta);

        gridTable.act(delta);

        if (scratchSurface != null) {
            // Many stamps in one frame are uploaded only once here.
            scratchSurface.flush();
        }

    }

    @Override
    public void setPosition(float x, float y) {
        // The cover and the grid follow this actor's position, and the grid is sized to the
        // cover.
        super.setPosition(x, y);
        coverImage.setPosition(x, y);
        gridTable.setPosition(x, y);
        gridTable.setSize(coverImage.getWidth(), coverImage.getHeight());

    }

    @Override
    public void draw(final Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        for (int i = 0; i < board.getCellItems().size(); ++i) {
            // Empty loop over the board's cell items
        }

        batch.setShader(null);
        gridTable.draw(batch, parentAlpha);
        batch.setShader(cardShader);
        coverImage.draw(batch, parentAlpha);
        batch.setShader(null);

        if (handCursor.isVisible()) {
            handCursor.draw(batch, parentAlpha);
        }

    }
}
