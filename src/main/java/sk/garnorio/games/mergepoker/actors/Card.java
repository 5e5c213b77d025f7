package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.CardData;
import sk.garnorio.games.mergepoker.data.CardSuit;
import sk.garnorio.games.mergepoker.data.DeckStyle;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.PositionUtils;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

/**
 * One card of the 3x3 grid, CARD_SIZE square. Cell (row, col) puts it CARD_BORDER in from the grid
 * edge plus one CARD_SIZE + CARD_GAP step per row and column, so row 0 is the bottom row. The face
 * follows Storage.settingsDeckStyle and is rebuilt when the style changes.
 */
public class Card extends AGGroup {

    CardData cardData;
    private int row, col;

    boolean selected;
    /**
     * The newest card of the selection. Its border is drawn brighter than the others.
     */
    boolean last;
    /**
     * A card next to the last selected one, so the drag may add it.
     */
    boolean neigbour;
    /**
     * Part of the best win still on the grid when dealing. It is shown like a found win until
     * Grid.reset clears it.
     */
    boolean potential;
    /**
     * Set by Grid when the card starts to leave; the card stays in its cell until Grid drops it.
     */
    boolean removedFromGrid;
    private int selectedNumber;

    private DeckStyle deckStyle;

    private Image bg;
    private Image border;
    private Image borderWin;
    private Image symbol;
    private Image bonus;
    private BitmapTextActor text;
    private CardChance cardChance;

    public Card(CardData cardData) {
        this.cardData = cardData;

        setSize(Vars.CARD_SIZE, Vars.CARD_SIZE);
        // Grid scales and fades cards in and out around their centre.
        setOrigin(Align.center);
        // Touches go to the SelectCardsListener of the TouchArea above the grid.
        setTouchable(Touchable.disabled);

        buildFace();
    }

    /**
     * The joker that the JOKER booster puts on the grid.
     */
    public Card(boolean joker) {
        this(new CardData(null, null, joker));
    }

    /**
     * Lays the face out as DeckStyleBoxCard does for the current style, shifted to the card's size.
     * Colours are set each frame in act.
     */
    private void buildFace() {
        deckStyle = Storage.settingsDeckStyle;
        clearChildren();

        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;

        bg = new Image(TexUtils.getTextureRegion(Regions.CARD_BG));
        bg.setPosition(cx, cy, Align.center);
        addActor(bg);

        Image shadow = new Image(TexUtils.getTextureRegion(Regions.CARD_SHADOW));
        shadow.setOrigin(Align.center);
        shadow.setPosition(cx, cy, Align.center);
        shadow.setRotation(MathUtils.random(0, 1) * 90);
        addActor(shadow);

        // A joker has no value, so its text is empty and the joker region stands in the middle.
        String number = cardData.isJoker() ? "" : cardData.getValue().getCardNumber();
        float xOffS = 2, yOffS = -1;
        if (deckStyle == DeckStyle.COLORFUL) {
            text = new BitmapTextActor(number, Font.fnt_card_stroke);
            yOffS = 1;
        } else if (deckStyle == DeckStyle.CLASSIC) {
            text = new BitmapTextActor(number, Font.fnt_card_small);
            xOffS = -29;
            yOffS = 5;
        } else {
            text = new BitmapTextActor(number, Font.fnt_card);
        }
        text.setPosition(cx + xOffS, cy + 50 + yOffS, Align.center);
        addActor(text);

        symbol = null;
        if (cardData.isJoker()) {
            symbol = new Image(TexUtils.getTextureRegion(Regions.JOKER));
            symbol.setPosition(cx, cy, Align.center);
        } else if (deckStyle == DeckStyle.CLASSIC) {
            symbol = new Image(TexUtils.getTextureRegion(DeckStyleBoxCard.getCardSymbolSmallRegion(cardData.getSuit())));
            symbol.setPosition(getWidth() - 36, 28, Align.bottomRight);
        } else if (deckStyle == DeckStyle.COLORFUL) {
            symbol = new Image(TexUtils.getTextureRegion(DeckStyleBoxCard.getCardSymbolMiniRegion(cardData.getSuit())));
            symbol.setPosition(35, getHeight() - 35, Align.center);
        }
        if (symbol != null)
            addActor(symbol);

        // ORIGIN draws the white bonus tinted like the text; the light faces take the coloured one.
        bonus = null;
        if (cardData.isAnyBonus()) {
            Regions region = deckStyle == DeckStyle.ORIGIN
                    ? Regions.getBonusWhite(cardData.getBonusCard())
                    : Regions.getBonusColor(cardData.getBonusCard());
            bonus = new Image(TexUtils.getTextureRegion(region));
            bonus.setPosition(cx, cy - 45, Align.center);
            addActor(bonus);
        }

        border = new Image(TexUtils.getTextureRegion(Regions.CARD_BORDER));
        border.setPosition(cx, cy, Align.center);
        addActor(border);

        borderWin = new Image(TexUtils.getTextureRegion(Regions.CARD_BORDER_WIN));
        borderWin.setPosition(cx, cy, Align.center);
        addActor(borderWin);

        // The tutorial highlight survives a change of style.
        if (cardChance == null) {
            cardChance = new CardChance();
            cardChance.setVisible(false);
        }
        addActor(cardChance);
    }

    /**
     * Selected cards get the border; once they make a win, or when they are the potential win, the
     * win border replaces it. Grid.reset sets the flags directly, so the look is read every frame.
     */
    @Override
    public void act(float delta) {
        if (deckStyle != Storage.settingsDeckStyle)
            buildFace();

        boolean win = potential || (selected && Ref.winChecker.win != null);
        boolean highlighted = selected || potential;
        CardSuit suit = cardData.getSuit();

        if (deckStyle == DeckStyle.CLASSIC && win) {
            bg.setColor(Colors.CARD_CLASSIC_BG_WIN);
        } else {
            bg.setColor(Colors.getCardBackground(suit, deckStyle));
        }

        text.setColor(Colors.getCardFontColor(suit, highlighted, deckStyle));
        if (symbol != null)
            symbol.setColor(Colors.getCardFontColor(suit, highlighted, deckStyle));
        if (bonus != null && deckStyle == DeckStyle.ORIGIN)
            bonus.setColor(Colors.getCardFontColor(suit, highlighted, deckStyle));

        border.setVisible(selected && !win);
        border.setColor(Colors.getCardBorder());
        border.getColor().a = last ? 1F : 0.6F;

        borderWin.setVisible(win);
        borderWin.setColor(Colors.getCardBorder());

        super.act(delta);
    }

    public CardData getCardData() {
        return cardData;
    }

    public void setPositionInMatrix(int row, int col) {
        this.row = row;
        this.col = col;
        setPosition(Vars.CARD_BORDER + col * (Vars.CARD_SIZE + Vars.CARD_GAP),
                Vars.CARD_BORDER + row * (Vars.CARD_SIZE + Vars.CARD_GAP));
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }

    /**
     * Centre of the card's cell in grid coordinates, taken from row and column, so it holds while
     * the card itself is moving.
     */
    public Vector2 getCenter() {
        return new Vector2(Vars.CARD_BORDER + col * (Vars.CARD_SIZE + Vars.CARD_GAP) + Vars.CARD_SIZE_HALF,
                Vars.CARD_BORDER + row * (Vars.CARD_SIZE + Vars.CARD_GAP) + Vars.CARD_SIZE_HALF);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelectedNumber(int selectedNumber) {
        this.selectedNumber = selectedNumber;
    }

    public int getSelectedNumber() {
        return selectedNumber;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public boolean isNeigbour() {
        return neigbour;
    }

    public void setAsPotentialWin() {
        potential = true;
    }

    public boolean isRemovedFromGrid() {
        return removedFromGrid;
    }

    public void setTutorial(boolean tutorial) {
        cardChance.setVisible(tutorial);
    }

    /**
     * Stage coordinates, since MovingBonus flies its icons on the stage. Only a card with a bonus
     * has the icon.
     */
    public Vector2 getPositionsOfBonusIcon() {
        return PositionUtils.getSuperPositionCenter(bonus);
    }
}
