/*
 * The main deal button, 380x160, centred near the bottom of the world. It stacks two three-piece
 * skins (deal and quit), a label, a hole and up to three mini-card squares. Every frame, act picks
 * what to show from the deck's remaining-card count. Once the deck is empty, it runs a one-time
 * drop-and-rise animation that swaps in the quit skin. A touch calls the static touchAction, which
 * checks the touch flag and win state before asking the grid to deal.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.BoostersHandler;
import sk.garnorio.games.mergepoker.data.CardData;
import sk.garnorio.games.mergepoker.data.TouchHelper;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.listeners.TouchUpListener;
import sk.garnorio.games.mergepoker.sound.SoundPlayer;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.AITutorial;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Debug;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class ButtonDeal extends AGGroup {

    /**
     * Each skin is a left cap, a stretched middle and a right cap, layered over each other and
     * switched only by visibility.
     */
    Image leftDeal, rightDeal, middleDeal, leftQuit, rightQuit, middleQuit;
    BitmapTextActor text;
    Image hole, iconQuit;
    Image[] nextCards;
    private boolean visiblePlay = true;

    public static final float WIDTH = 380;
    public static final float HEIGHT = 160;

    /**
     * Home position and alignment, kept so the quit animation can slide the button back after
     * dropping it below the screen.
     */
    public final Vector2 originalPosition;
    public final int originalAlign;

    public ButtonDeal() {
        setSize(WIDTH, HEIGHT);
        originalPosition = new Vector2(Vars.WORLD_WIDTH / 2, 120);
        originalAlign = Align.center;
        setPosition(originalPosition.x, originalPosition.y, originalAlign);
        leftDeal = new Image(TexUtils.getTextureRegion(Regions.BUTTON_BIG_LEFT));
        leftDeal.setPosition(0, 0, Align.bottomLeft);
        addActor(leftDeal);
        rightDeal = new Image(TexUtils.getTextureRegion(Regions.BUTTON_BIG_RIGHT));
        rightDeal.setPosition(getWidth(), 0, Align.bottomRight);
        addActor(rightDeal);
        middleDeal = new Image(TexUtils.getTextureRegion(Regions.BUTTON_BIG_MIDDLE));
        // The middle fills what the caps leave; if each cap were 40 wide, the middle would be 380
        // − 40 − 40 = 300.
        middleDeal.setWidth(WIDTH - leftDeal.getWidth() - rightDeal.getWidth());
        middleDeal.setPosition(leftDeal.getWidth(), 0, Align.bottomLeft);
        addActor(middleDeal);

        leftQuit = new Image(TexUtils.getTextureRegion(Regions.BUTTON_QUIT_LEFT));
        leftQuit.setPosition(0, 0, Align.bottomLeft);
        addActor(leftQuit);
        rightQuit = new Image(TexUtils.getTextureRegion(Regions.BUTTON_QUIT_RIGHT));
        rightQuit.setPosition(getWidth(), 0, Align.bottomRight);
        addActor(rightQuit);
        middleQuit = new Image(TexUtils.getTextureRegion(Regions.BUTTON_QUIT_MIDDLE));
        middleQuit.setWidth(WIDTH - leftQuit.getWidth() - rightQuit.getWidth());
        middleQuit.setPosition(leftQuit.getWidth(), 0, Align.bottomLeft);
        addActor(middleQuit);


        text = new BitmapTextActor("-", Font.fnt_bungee_24);
        // The label's centre sits 47 units plus the text's own height above the button's bottom
        // edge.
        text.setPosition(getWidth() / 2, 47 + text.getHeightCalculated(), Align.center);
        text.setColor(Color.BLACK);
        text.getColor().a = 0.7f;
        addActor(text);
        hole = new Image(TexUtils.getTextureRegion(Regions.BUTTON_HOLE));
        hole.setPosition(getWidth() / 2, getHeight() - 57, Align.center);
        addActor(hole);
        iconQuit = new Image(TexUtils.getTextureRegion(Regions.ICON_QUIT));
        iconQuit.setPosition(getWidth() / 2, getHeight() - 57, Align.center);
        iconQuit.setColor(Color.BLACK);
        iconQuit.getColor().a = 0.7f;
        addActor(iconQuit);

        nextCards = new Image[3];
        for (int i = 0; i < nextCards.length; i++) {
            nextCards[i] = new Image(TexUtils.getTextureRegion(Regions.CARD_MINI_SQUARE));
            // The squares share the hole's vertical centre; act sets their x each frame.
            nextCards[i].setY(hole.getY(Align.center), Align.center);
            nextCards[i].setVisible(false);
            addActor(nextCards[i]);
        }
        addListener(new TouchUpListener(WIDTH, HEIGHT) {
            @Override
            public void touchUpAction() {
                touchAction();
            }

            @Override
            public void playSoundTouchDown() {
                SoundPlayer.play(Assets.mfx_button_deal, 0.1f, 0.95f);
            }

            @Override
            public void playSoundTouchUp() {
            }
        });
    }


    /**
     * Static, so a deal can be started without the button instance. It returns early when deal
     * touches are disabled or a win is already set. Otherwise it disables stage touches under this
     * class's name, clears both tutorials, asks the grid to deal, and clears the booster usage
     * flags for the next turn.
     */
    public static void touchAction() {
        if (!TouchHelper.buttonDeal) return;
        if (Ref.winChecker.win != null) return;
        if(Debug.FAST_TO_END) {
            // In fast debug mode, cards are drawn until three remain; for example, 20 left means
            // 17 drawn.
            while (Ref.deck.getRemainingCards() > 3) {
                Ref.deck.getNextCard();
            }
        }
        TouchHelper.disableStage(ButtonDeal.class.getSimpleName());
        SoundPlayer.play(Assets.mfx_button_deal);
        Ref.grid.cancelTutorial();
        AITutorial.clearTutorial();
        Ref.grid.buttonDeal();
        BoostersHandler.usedBackForStats = false;
        BoostersHandler.usedBack = false;
        BoostersHandler.usedAny = false;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (Ref.deck.getRemainingCards() > 0) {
            visiblePlay = true;
            leftDeal.setVisible(true);
            middleDeal.setVisible(true);
            rightDeal.setVisible(true);
            leftQuit.setVisible(false);
            middleQuit.setVisible(false);
            rightQuit.setVisible(false);
            hole.setVisible(true);
            iconQuit.setVisible(false);
            // This branch needs at least one card, so the clamp yields 1 to 3. The offsets are 3 →
            // −40, 0, 40; 2 → −20, 20; 1 → 0.
            int minRemainingCards = MathUtils.clamp(Ref.deck.getRemainingCards(), 0, 3);
            if (minRemainingCards == 3) {
                squaresPos[0] = -40;
                squaresPos[1] = 0;
                squaresPos[2] = 40;
            } else if (minRemainingCards == 2) {
                squaresPos[0] = -20;
                squaresPos[1] = 20;
            } else {
                squaresPos[0] = 0;
            }
            for (int i = 0; i < nextCards.length; i++) {
                nextCards[i].setVisible(false);
                // Square i mirrors list entry size−1−i, so square 0 shows the last card in the
                // list. With two cards remaining, squares 0 and 1 sit at −20 and +20 from centre,
                // and square 2 stays hidden.
                if (i < Ref.deck.getRemainingCards()) {
                    nextCards[i].setVisible(true);
                    nextCards[i].setX(getWidth() / 2 + squaresPos[i], Align.center);
                    CardData cardData = Ref.deck.getDeckCards().get(Ref.deck.getDeckCards().size() - i - 1);
                    nextCards[i].setColor(Colors.getMiniCardColor(cardData));
                }
            }
            text.setText("DEAL NEXT CARDS");
            setTransparency();
        } else {
            // visiblePlay makes this run once per emptying, and waiting for an empty action list
            // avoids stacking onto a running action.
            if (visiblePlay && getActions().size == 0) {
                visiblePlay = false;
                // The sequence fades out in 0.1 s, jumps so the button's top rests at y 0 (off the
                // bottom), restores alpha, and waits 0.25 s. It then swaps in the quit skin and
                // slides home over 0.3 s.
                addAction(Actions.sequence(Actions.fadeOut(0.1f), Actions.moveToAligned(Vars.WORLD_WIDTH / 2, 0, Align.top, 0.001f), Actions.alpha(1), Actions.delay(0.25f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        setAsQuit();
                    }
                }), Actions.moveToAligned(originalPosition.x, originalPosition.y, originalAlign, 0.3f, Interpolation.exp5Out)));
            }
        }
        // Runs every frame so opacity follows win state, touch flags and open dialogs, except while
        // the switch to the quit skin fades the button.
        if (getActions().size == 0) setTransparency();
    }

    /**
     * Shows the quit skin, icon and label, and hides the deal pieces, hole and squares. It is
     * called only from the empty-deck animation.
     */
    private void setAsQuit() {
        leftDeal.setVisible(false);
        middleDeal.setVisible(false);
        rightDeal.setVisible(false);
        leftQuit.setVisible(true);
        middleQuit.setVisible(true);
        rightQuit.setVisible(true);
        hole.setVisible(false);
        iconQuit.setVisible(true);
        text.setText("QUIT THE GAME");
        setTransparency();
        for (int i = 0; i < nextCards.length; i++) {
            nextCards[i].setVisible(false);
        }
    }

    /**
     * Per-slot x offsets from the centre. Slots beyond the remaining count keep stale values, but
     * their squares are hidden.
     */
    float squaresPos[] = new float[3];

    /**
     * Opacity is full only when no win is set, deal and stage touches are enabled, and no dialog
     * is visible; otherwise it is 0.3.
     */
    private void setTransparency() {
        if (Ref.winChecker.win == null && TouchHelper.buttonDeal && TouchHelper.stage && !Ref.dialogsGroup.isVisibleAnyDialog()) {
            getColor().a = 1f;
        } else {
            getColor().a = 0.3f;
        }
    }
}
