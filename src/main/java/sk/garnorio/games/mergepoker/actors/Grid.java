/*
 * Runs the 3×3 board of card actors: it lays out slot backgrounds and cards, keeps them in a
 * [row][col] array with row 0 at the bottom, and drives every board change as a chain of timed
 * steps. Clearing the selected cards, dealing away the bottom row and the back booster each mark
 * cards as removed and animate them out. The survivors then slide, the array is compacted, and new
 * cards are dealt into empty slots, all ending in finalizeGrid. finalizeGrid copies the board into
 * the deck's game list, re-enables touch when a deal or booster started the chain, and restarts
 * the tutorial timer. The steps are chained through the shared Timer, so the array is rewritten
 * only after the matching animation's duration has passed.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sk.garnorio.games.mergepoker.data.BoostersHandler;
import sk.garnorio.games.mergepoker.data.CardData;
import sk.garnorio.games.mergepoker.data.StatsLine;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.data.TouchHelper;
import sk.garnorio.games.mergepoker.data.Win;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.sound.SoundPlayer;
import sk.garnorio.games.mergepoker.utils.AI;
import sk.garnorio.games.mergepoker.utils.AITutorial;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Debug;
import sk.garnorio.games.mergepoker.utils.Log;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class Grid extends AGGroup {
    /**
     * Side length of the square board. The row-shifting code below indexes rows 0, 1 and 2
     * directly, so it assumes this is 3.
     */
    public final static int GRID = 3;

    /**
     * Set by buttonDeal and cleared in finalizeGrid, which re-enables touch only when this flag
     * was set.
     */
    boolean dealButtonPressed = false;

    /**
     * Two dark, 15%-alpha backgrounds per slot: this one is scaled to 1.1 to form a rim around the
     * 1.0-scale one in bgs2. Both are centred on the slot's card.
     */
    Image[][] bgs = new Image[GRID][GRID];
    Image[][] bgs2 = new Image[GRID][GRID];
    /**
     * A slot counts as empty when it is null or its card has removedFromGrid set. Marked cards
     * stay in the array until removeMarkedCardsFromParent nulls them.
     */
    Card[][] cards = new Card[GRID][GRID];
    /**
     * Allocated only when Debug.SHOW_NULL_CARDS is on, so every use is guarded by that flag.
     */
    Image[][] bgsDebug = new Image[GRID][GRID];

    Connections connections;
    Fireworks fireworks;

    public Grid() {
        setSize(Vars.GRID_SIZE, Vars.GRID_SIZE);
        // Centres the board horizontally, and vertically in the area below the top border, then
        // lowers it by 70.
        setPosition(Vars.WORLD_WIDTH / 2F, (Vars.WORLD_HEIGHT - Vars.BORDER_TOP_SHIFT) / 2F - 70F, Align.center);
        Vars.GRID_X = getX();
        Vars.GRID_Y = getY();

        for (int i = 0; i < GRID; i++) {
            for (int k = 0; k < GRID; k++) {
                bgs[i][k] = new Image(TexUtils.getTextureRegion(Regions.CARD_BG));
                bgs[i][k].setOrigin(Align.center);
                bgs[i][k].setScale(1.1F);
                bgs[i][k].setColor(Color.BLACK);
                bgs[i][k].getColor().a = 0.15F;
                addActor(bgs[i][k]);

                bgs2[i][k] = new Image(TexUtils.getTextureRegion(Regions.CARD_BG));
                bgs2[i][k].setOrigin(Align.center);
                bgs2[i][k].setScale(1F);
                bgs2[i][k].setColor(Color.BLACK);
                bgs2[i][k].getColor().a = 0.15F;
                addActor(bgs2[i][k]);

                if (Debug.SHOW_NULL_CARDS) {
                    bgsDebug[i][k] = new Image(TexUtils.getTextureRegion(Regions.CIRCLE_10));
                    bgsDebug[i][k].setColor(Color.RED);
                    addActor(bgsDebug[i][k]);
                }
            }
        }

        // Added after the backgrounds and before the cards, so scene2d draws connections and
        // fireworks above the backgrounds but beneath the cards.
        addActor(connections = new Connections());
        addActor(fireworks = new Fireworks());

        for (int i = 0; i < GRID; i++) {
            for (int k = 0; k < GRID; k++) {
                // Each slot starts with a placeholder card built from CardData(null, null, true).
                // Its centre is then used to place that slot's backgrounds.
                Card card = new Card(new CardData(null, null, true));
                card.setPositionInMatrix(i, k);
                addActor(card);
                cards[i][k] = card;

                Vector2 pos = cards[i][k].getCenter();
                bgs[i][k].setPosition(pos.x, pos.y, Align.center);
                bgs2[i][k].setPosition(pos.x, pos.y, Align.center);

                if (Debug.SHOW_NULL_CARDS)
                    bgsDebug[i][k].setPosition(pos.x, pos.y + 110F, Align.center);
            }
        }
    }

    @Override
    public void act(float delta) {
        // Debug marker per slot: red for a null slot, pink for a card marked removed, hidden
        // otherwise.
        if (Debug.SHOW_NULL_CARDS) {
            for (int i = 0; i < GRID; i++) {
                for (int k = 0; k < GRID; k++) {
                    if (cards[i][k] == null) {
                        bgsDebug[i][k].setVisible(true);
                        bgsDebug[i][k].setColor(Color.RED);
                    } else if (cards[i][k].removedFromGrid) {
                        bgsDebug[i][k].setVisible(true);
                        bgsDebug[i][k].setColor(Color.PINK);
                    } else {
                        bgsDebug[i][k].setVisible(false);
                    }
                }
            }
        }

        super.act(delta);
    }

    /**
     * Drops marked cards first, then tells each remaining card its current array slot. It must run
     * after any array rewrite so each card's own row and column match the array.
     */
    private void setCardsInnerPosition() {
        removeMarkedCardsFromParent();

        for (int i = 0; i < GRID; i++) {
            for (int k = 0; k < GRID; k++) {
                if (cards[i][k] != null) {
                    cards[i][k].setPositionInMatrix(i, k);
                }
            }
        }
    }

    public void clearNeighbours() {
        for (int i = 0; i < GRID; i++) {
            for (int k = 0; k < GRID; k++) {
                if (cards[i][k] != null) {
                    cards[i][k].neigbour = false;
                }
            }
        }
    }

    /**
     * Flags only the cells around (row, col) as neighbours, clearing earlier flags first.
     */
    public void computeNeighboursAround(int row, int col) {
        clearNeighbours();

        List<Card> cardsNeighbour = getNeighbours(row, col);
        for (Card card : cardsNeighbour) {
            if (card != null) {
                card.neigbour = true;
            }
        }
    }

    /**
     * Collects the up-to-eight surrounding cards, skipping the centre cell, empty slots and
     * already-selected cards.
     */
    public List<Card> getNeighbours(int curr_row, int curr_col) {
        List<Card> neighbours = new ArrayList<>();

        Set<Integer> rows = new HashSet<>();
        Set<Integer> cols = new HashSet<>();

        // Clamping folds out-of-range indices onto the edge, and the sets drop the duplicates. For
        // example, row 0 gives -1, 0, 1 → 0, 0, 1 → {0, 1}, so corner cells get three candidates.
        for (int i = curr_row - 1; i <= (curr_row + 1); i++) rows.add(MathUtils.clamp(i, 0, GRID - 1));
        for (int i = curr_col - 1; i <= (curr_col + 1); i++) cols.add(MathUtils.clamp(i, 0, GRID - 1));

        for (int i : rows) {
            for (int k : cols) {
                if (i == curr_row && k == curr_col)
                    continue;

                if (cards[i][k] == null || cards[i][k].isSelected())
                    continue;

                neighbours.add(cards[i][k]);
            }
        }

        return neighbours;
    }

    public void reset() {
        for (int i = 0; i < GRID; i++) {
            for (int k = 0; k < GRID; k++) {
                if (cards[i][k] != null) {
                    cards[i][k].selected = false;
                    cards[i][k].last = false;
                    cards[i][k].potential = false;
                    cards[i][k].neigbour = false;
                    cards[i][k].setSelectedNumber(0);
                }
            }
        }
    }

    /**
     * Both indices must be in 0..GRID-1; a marked but not yet removed card counts as empty.
     */
    public boolean isCardNullOrRemoved(int i, int k) {
        return cards[i][k] == null || cards[i][k].removedFromGrid;
    }

    public Card[][] getCards() {
        return cards;
    }

    public void evaluateWin() {
        removeSelected();
    }

    /**
     * Blocks further deals until finalizeGrid clears dealButtonPressed. If the AI still finds a
     * scoring hand on the board, it is counted as a lost win and the board change waits 2 s, or
     * 0.01 s in fast or AI runs.
     */
    public void buttonDeal() {
        dealButtonPressed = true;

        Win win = AI.selectPotentialMaxWin();

        float delay = 0;
        if (win != null) {
            delay = 2F;
            if (Debug.FAST_THROUGH_LOST_WIN || AI.RUN)
                delay = 0.01F;

            // increase lost wins count
            Ref.stats.incrementDeckData(StatsLine.WINS_LOST, 1L);
            // Enum valueOf throws IllegalArgumentException for an unknown name, so each Win
            // constant needs a StatsLine constant named like PAIR_LOST.
            Ref.stats.incrementDeckData(StatsLine.valueOf(win.name() + "_LOST"), 1L);

            SoundPlayer.play(Assets.mfx_error);
        }

        Timer.instance().scheduleTask(new Timer.Task() {

            @Override
            public void run() {
                AI.potential = null;

                Ref.selectedCards.reset();

                // With cards left in the deck, the bottom row is dealt away. An empty deck ends
                // the round: stats stop, touch returns and the result window replaces the top
                // window.
                if (Ref.deck.getRemainingCards() > 0) {
                    removeBottomRow();
                } else {
                    Ref.stats.stopDeck();
                    TouchHelper.enableStage(true, this.getClass().getSimpleName() + " buttonDeal()");
                    Ref.windowManager.replaceTopWindow(Window.RESULT);
                }
            }
        }, delay);
    }

    /**
     * Prints the board to the console top row first, [X] for a selected card and [ ] for any other
     * slot.
     */
    private void print() {
        for (int i = GRID - 1; i >= 0; i--) {
            for (int k = 0; k < GRID; k++) {
                if (cards[i][k] != null) {
                    if (cards[i][k].selected) {
                        System.out.print("[X]");
                    } else {
                        System.out.print("[ ]");
                    }
                } else {
                    System.out.print("[ ]");
                }
            }
            System.out.println();
        }
    }

    /**
     * Plays fireworks coloured by each selected card, joker colour for jokers. It then removes
     * those cards from the deck, marks them removed and fades and enlarges them. After that fade
     * the survivors fall.
     */
    public void removeSelected() {
        Log.info("Grid: removeSelected()");

        float dur = 0.15F;
        if (AI.RUN && AI.USE_SUPERSPEED)
            dur = 0.1F;

        Interpolation interp = Interpolation.pow3Out;

        // Fireworks run before the marking loop while the selected flags and card data are still
        // in place.
        fireworks.stop();
        for (int i = 0; i < GRID; i++) {
            for (int k = 0; k < GRID; k++) {
                if (cards[i][k] != null && cards[i][k].selected) {
                    Color clr = Colors.JOKER;

                    if (!cards[i][k].getCardData().isJoker())
                        clr = Colors.getMiniCardColor(cards[i][k].getCardData());

                    fireworks.show(i, k, clr);
                }
            }
        }

        connections.setVisible(false);

        for (int i = 0; i < GRID; i++) {
            for (int k = 0; k < GRID; k++) {
                if (cards[i][k] != null && cards[i][k].selected) {
                    Ref.deck.removeSelectedCard(cards[i][k].getCardData());
                    cards[i][k].removedFromGrid = true;
                    cards[i][k].addAction(Actions.parallel(Actions.fadeOut(dur, interp), Actions.scaleTo(1.5F, 1.5F, dur, interp)));
                }
            }
        }

        moveDownAnimationAfter(dur);
    }

    /**
     * Swap state shared between swapSelected and swapSelectedFinalize, so only one swap can be in
     * flight at a time.
     */
    private Card swapCard1, swapCard2;
    private int swapCard1Zindex, swapCard2Zindex;

    /**
     * Requires at least two selected cards; only the first two are swapped.
     */
    public void swapSelected() {
        connections.setVisible(false);

        swapCard1 = Ref.selectedCards.getCards().get(0);
        swapCard2 = Ref.selectedCards.getCards().get(1);

        swapCard1Zindex = swapCard1.getZIndex();
        swapCard2Zindex = swapCard2.getZIndex();

        // Raised so the moving pair draws over every other card; the old z-indices are restored
        // when the swap finishes.
        swapCard1.setZIndex(1000000);
        swapCard2.setZIndex(1000000);

        float x1 = swapCard1.getX(Align.center);
        float y1 = swapCard1.getY(Align.center);

        float x2 = swapCard2.getX(Align.center);
        float y2 = swapCard2.getY(Align.center);

        Interpolation interp = Interpolation.pow2;

        SoundPlayer.play(Assets.mfx_card_move);

        // Each card glides to the other's centre over 0.25 s, the same delay after which the
        // finalize step runs.
        swapCard1.addAction(Actions.moveToAligned(x2, y2, Align.center, 0.25F, interp));
        swapCard2.addAction(Actions.moveToAligned(x1, y1, Align.center, 0.25F, interp));

        Timer.instance().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                swapSelectedFinalize();
            }
        }, 0.25F);
    }

    private void swapSelectedFinalize() {
        swapCard1.setZIndex(swapCard1Zindex);
        swapCard2.setZIndex(swapCard2Zindex);

        // Uses each card's stored row and column, which still name its original slot because
        // setCardsInnerPosition has not run yet. For example, card1 at (0,0) and card2 at (2,1)
        // give cards[0][0]=card2 and cards[2][1]=card1.
        cards[swapCard1.getRow()][swapCard1.getCol()] = swapCard2;
        cards[swapCard2.getRow()][swapCard2.getCol()] = swapCard1;

        setCardsInnerPosition();

        Ref.selectedCards.reset();

        finalizeGrid();

        // Connections stay hidden for 0.1 s after the array settles.
        Timer.instance().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                connections.setVisible(true);
            }
        }, 0.1F);
    }

    public void boosterBack() {
        removeTopRow();
    }

    /**
     * Moves the bottom row to the deck's backup, marks its cards removed and drops, fades and
     * shrinks them. moveDownAnimation then lets rows 1 and 2 fall one slot each.
     */
    private void removeBottomRow() {
        float dur = 0.15F;
        if (AI.RUN && AI.USE_SUPERSPEED)
            dur = 0.1F;

        Interpolation interp = Interpolation.pow3Out;

        Ref.deck.moveBottomRowToBackup();

        for (int i = 0; i < GRID; i++) {
            if (cards[0][i] != null) {
                cards[0][i].removedFromGrid = true;
                cards[0][i].addAction(Actions.parallel(Actions.moveBy(0F, -50F, dur, interp), Actions.fadeOut(dur, interp), Actions.scaleTo(0.5F, 0.5F, dur, interp)));
            }
        }

        moveDownAnimationAfter(dur);
    }

    /**
     * Proceeds only while the game list holds more than two rows. For example, 9 cards give 9 - 6
     * = 3 > 0; with 6 or fewer, only touch is re-enabled.
     */
    private void removeTopRow() {
        float dur = 0.15F;
        if (AI.RUN && AI.USE_SUPERSPEED)
            dur = 0.1F;

        Interpolation interp = Interpolation.pow3Out;

        if (Ref.deck.getListGame().size() - GRID * 2 > 0) {
            // The top row goes back into the deck; its cards rise 50 and fade. The lower rows then
            // move up, and new cards fill row 0.
            Ref.deck.moveTopRowBackToDeck();

            for (int i = 0; i < GRID; i++) {
                if (cards[2][i] != null) {
                    cards[2][i].removedFromGrid = true;
                    cards[2][i].addAction(Actions.parallel(Actions.moveBy(0F, 50F, dur, interp), Actions.fadeOut(dur, interp)));
                }
            }

            moveUpAnimationAfter(dur);
        } else {
            TouchHelper.enableStage(this.getClass().getSimpleName() + " removeTopRow() ended; nothing to remove");
        }
    }

    /**
     * Detaches every card and nulls all slots; nothing is refilled until cards are dealt again.
     */
    public void clearGrid() {
        for (int i = 0; i < Grid.GRID; i++) {
            for (int j = 0; j < Grid.GRID; j++) {
                removeActor(cards[i][j]);
                cards[i][j] = null;
            }
        }
    }

    /**
     * Clears the pending actions of each marked card before detaching it, then nulls its slot, so
     * later loops see it as empty.
     */
    private void removeMarkedCardsFromParent() {
        for (int i = 0; i < GRID; i++) {
            for (int k = 0; k < GRID; k++) {
                if (cards[i][k] != null && cards[i][k].removedFromGrid) {
                    cards[i][k].clear();
                    cards[i][k].remove();
                    cards[i][k] = null;
                }
            }
        }
    }

    /**** ANIMATION DELAYED ****/

    private void moveDownAnimationAfter(float delay) {
        Timer.instance().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                moveDownAnimation();
            }
        }, delay);
    }

    /**
     * Clears the selection, resets connections and drops marked cards. Cards above empty slots
     * then slide down, and after the slide the array is compacted to match.
     */
    private void moveDownAnimation() {
        Log.info("Grid: moveDownAnimation()");

        Ref.selectedCards.reset();

        connections.hideConnections();
        connections.setVisible(true);

        removeMarkedCardsFromParent();

        float dur = 0.25F;
        if (AI.RUN && AI.USE_SUPERSPEED)
            dur = 0.1F;

        Interpolation interp = Interpolation.pow3;

        // move[row][col] counts the empty slots below that card in its column; row 0 never moves.
        int[][] move = new int[GRID][GRID];

        for (int i = 0; i < GRID; i++) {
            if (cards[0][i] == null || cards[0][i].removedFromGrid) {
                if (cards[1][i] != null && !cards[1][i].removedFromGrid) {
                    move[1][i]++;
                }
                if (cards[2][i] != null && !cards[2][i].removedFromGrid) {
                    move[2][i]++;
                }
            }
        }

        // Adds the row-1 gap for row-2 cards. For example, a column with rows 0 and 1 empty gives
        // move[2]=2, so that card moves by 2 × -230 = -460.
        for (int i = 0; i < GRID; i++) {
            if (cards[1][i] == null || cards[1][i].removedFromGrid) {
                if (cards[2][i] != null && !cards[2][i].removedFromGrid)
                    move[2][i]++;
            }
        }

        int moves = 0;
        for (int i = 0; i < GRID; i++)
            for (int k = 0; k < GRID; k++)
                if (move[i][k] > 0)
                    moves++;

        if (moves > 0) {
            // 230 is used here as the vertical distance between rows.
            for (int i = GRID - 1; i > 0; i--) {
                for (int k = 0; k < GRID; k++) {
                    if (move[i][k] > 0) {
                        cards[i][k].addAction(Actions.moveBy(0F, move[i][k] * -230F, dur, interp));
                    }
                }
            }

            SoundPlayer.play(Assets.mfx_card_move);
        }

        // The array is compacted only after the slide duration, so positions and slots agree when
        // new cards are dealt.
        Timer.instance().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                correctCardsPositionInArray();
            }
        }, dur);
    }

    private void moveUpAnimationAfter(float delay) {
        Timer.instance().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                moveUpAnimation();
            }
        }, delay);
    }

    /**
     * Moves rows 0 and 1 up one slot, 230, into the emptied top row. It reads every card in those
     * rows, so both must be full when it runs.
     */
    private void moveUpAnimation() {
        Ref.selectedCards.reset();

        connections.hideConnections();
        connections.setVisible(true);
        removeMarkedCardsFromParent();

        float dur = 0.25F;
        if (AI.RUN && AI.USE_SUPERSPEED)
            dur = 0.1F;

        for (int i = GRID - 2; i >= 0; i--) {
            for (int k = 0; k < GRID; k++) {
                cards[i][k].addAction(Actions.moveBy(0F, 230F, dur, Interpolation.pow3));
            }
        }

        SoundPlayer.play(Assets.mfx_card_move);

        Timer.instance().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                correctPositionsAnimationUp();
            }
        }, dur);
    }

    /**
     * Runs GRID-1 passes that pull cards down into empty slots below them, top row first. For
     * example, row 0 empty with A in row 1 and B in row 2: pass one moves A to row 0, and pass two
     * moves B into row 1.
     */
    public void correctCardsPositionInArray() {
        Log.info("Grid: correctCardsPositionInArray()");

        for (int j = 0; j < GRID - 1; j++) {
            for (int i = GRID - 1; i > 0; i--) {
                for (int k = 0; k < GRID; k++) {
                    if (cards[i - 1][k] == null || cards[i - 1][k].removedFromGrid) {
                        cards[i - 1][k] = cards[i][k];
                        cards[i][k] = null;
                    }
                }
            }
        }

        setCardsInnerPosition();
        createNewCardsAnimation();
    }

    /**
     * Shifts row 1 to row 2 and row 0 to row 1, leaving row 0 null for createNewCardsAnimation to
     * fill.
     */
    public void correctPositionsAnimationUp() {
        for (int i = GRID - 2; i >= 0; i--) {
            for (int k = 0; k < GRID; k++) {
                cards[i + 1][k] = cards[i][k];
                cards[i][k] = null;
            }
        }

        setCardsInnerPosition();
        createNewCardsAnimation();
    }

    /**
     * Deals a deck card into every empty slot while the deck lasts, growing each new card from
     * scale 0 and alpha 0. finalizeGrid runs after the pop-in duration.
     */
    public void createNewCardsAnimation() {
        Log.info("Grid: createNewCardsAnimation()");

        float dur = 0.15F;
        if (AI.RUN && AI.USE_SUPERSPEED)
            dur = 0.1F;

        Interpolation interp = Interpolation.exp5Out;

        int removed = 0;
        for (int i = 0; i < GRID; i++) {
            for (int k = 0; k < GRID; k++) {
                if (cards[i][k] == null || cards[i][k].removedFromGrid) {
                    removed++;
                }
            }
        }

        // dealCards only decides whether the deal sound plays. With the back booster it is 3;
        // otherwise it is the empty slots capped by the deck, e.g. 3 empty and 1 left gives 1.
        int dealCards;
        if (BoostersHandler.activated == Booster.BACK) {
            dealCards = 3;
        } else {
            dealCards = MathUtils.clamp(removed, 0, Ref.deck.getRemainingCards());
        }

        for (int i = 0; i < GRID; i++) {
            for (int k = 0; k < GRID; k++) {
                if (cards[i][k] == null || cards[i][k].removedFromGrid) {
                    if (Ref.deck.getRemainingCards() > 0) {
                        cards[i][k] = new Card(Ref.deck.getNextCard());
                        cards[i][k].setScale(0);
                        cards[i][k].getColor().a = 0;
                        addActor(cards[i][k]);
                        cards[i][k].addAction(Actions.parallel(Actions.fadeIn(dur), Actions.scaleTo(1, 1, dur, interp)));
                    }
                }
            }
        }

        // New cards get their matrix positions here, since they are created without one.
        setCardsInnerPosition();

        if (dealCards > 0) {
            Timer.instance().scheduleTask(new Timer.Task() {
                @Override
                public void run() {
                    SoundPlayer.play(Assets.mfx_card_new);
                }
            }, 0.13F);
        }

        Timer.instance().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                finalizeGrid();
            }
        }, dur);
    }

    /**
     * Swaps the card's data for a joker in the deck, replaces the actor with a fresh joker card at
     * the same slot and pops it in. It then finalizes the board.
     */
    public void swapWithJoker(int row, int col) {
        Card card = Ref.grid.getCards()[row][col];

        float dur = 0.15F;
        if (AI.RUN && AI.USE_SUPERSPEED)
            dur = 0.1F;

        Ref.deck.swapWithJoker(card.getCardData());

        card.remove();
        cards[row][col] = new Card(true);
        cards[row][col].setPositionInMatrix(row, col);
        cards[row][col].setScale(0);
        cards[row][col].getColor().a = 0;
        addActor(cards[row][col]);
        cards[row][col].addAction(Actions.parallel(Actions.fadeIn(dur), Actions.scaleTo(1, 1, dur, Interpolation.exp5Out)));

        Timer.instance().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                finalizeGrid();
            }
        }, dur);
    }

    /**
     * Last step of every board change; the deck sync and touch re-enabling depend on all
     * animations having ended.
     */
    private void finalizeGrid() {
        Log.info("Grid: finalizeGrid()");

        removeMarkedCardsFromParent();

        // The game list is rebuilt from the board in row order, bottom row first, skipping null
        // slots.
        setGameDeckAsGrid();

        // The back booster is one-shot, so it is cleared once its refill has finished.
        if (BoostersHandler.activated == Booster.BACK) {
            BoostersHandler.activated = null;
        }

        if (dealButtonPressed) {
            dealButtonPressed = false;
            TouchHelper.enableStage(this.getClass().getSimpleName() + " +dealButtonPressed");
        }

        if (TouchHelper.isAnyBoosterActiveRunning) {
            TouchHelper.isAnyBoosterActiveRunning = false;
            TouchHelper.enableStage(this.getClass().getSimpleName() + " +isAnyBoosterActiveRunning");
        }

        Ref.footer.buttonShowBoosters.startJumpAnimation();

        runTutorial();
    }

    private Timer.Task tutorialTask;

    /**
     * Cancels any pending tutorial step, then schedules a new one 0.5 s later, only while no more
     * than two decks have been started.
     */
    private void runTutorial() {
        cancelTutorial();

        if (Storage.decksStarted > 2)
            return;

        tutorialTask = Timer.instance().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                AITutorial.runTutorial();
            }
        }, 0.5F);
    }

    public void cancelTutorial() {
        if (tutorialTask != null)
            tutorialTask.cancel();
    }

    /**
     * Replaces the deck's game list with the card data now on the board, so later deck operations
     * see exactly the displayed cards.
     */
    private void setGameDeckAsGrid() {
        Ref.deck.getListGame().clear();

        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                if (cards[row][col] != null)
                    Ref.deck.getListGame().add(cards[row][col].getCardData());
            }
        }
    }
}
