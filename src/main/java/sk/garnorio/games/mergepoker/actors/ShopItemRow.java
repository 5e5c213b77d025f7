/*
 * Builds one shop entry as a group: a translucent panel with a header strip showing the item title
 * and a right-aligned price, a body showing what the item grants, and a buy button. The
 * constructor lays out every child once from the ShopItem, with texts, colours and icons coming
 * from ShopItemUtils. For gold items, act re-reads both price texts each frame and redoes the
 * price layout from right to left, because the width of each text decides where the next one sits.
 * Gold items also show unlocked booster extras through ShopItemRowPlus.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.ShopItem;
import sk.garnorio.games.mergepoker.data.ShopItemType;
import sk.garnorio.games.mergepoker.data.ShopItemUtils;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class ShopItemRow extends AGGroup {

	/**
	 * Half of this is the gap between the left price amount and the PRICE: label, and also that
	 * label's drop from the top edge.
	 */
	public final static float PADDING = 20;

	/**
	 * The item this row displays; act reads its type every frame.
	 */
	ShopItem item;

	private BitmapTextActor priceTitle;
	private BitmapTextActor priceAmountLeft;
	/**
	 * Created only for gold items and null otherwise; act touches it only for gold items.
	 */
	private BitmapTextActor priceAmountRight;

	/**
	 * Room kept at the right edge for the gold icon: 32 for non-gold items, 0 for gold items.
	 */
	private float pricePadding;
	/**
	 * Width of the right price text plus one, so the left amount ends just before it; 0 when there
	 * is no right text.
	 */
	private float priceRightShift;

	public ShopItemRow(ShopItem item) {
		// The world width minus a 30 margin on each side, which matches the setX(30) in init.
		this(item, Vars.WORLD_WIDTH - 60f, true);
	}

	public ShopItemRow(ShopItem item, float width, boolean isConfirmDialog) {
		this.item = item;
		this.init(width, isConfirmDialog);
	}

	private void init(float width, boolean isConfirmDialog) {
		clearChildren();

		// Fixed height of 160, of which the header strip takes the top 45.
		setSize(width, 160);
		setX(30);

		Image light = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
		light.setFillParent(true);
		light.setColor(Color.BLACK);
		light.getColor().a = 0.15f;
		addActor(light);

		Image topStrip = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
		topStrip.setSize(getWidth(), 45);
		// Anchored by its top-left corner at the top edge, so the strip spans y 115 to 160.
		topStrip.setPosition(0, getHeight(), Align.topLeft);
		topStrip.setColor(Color.BLACK);
		topStrip.getColor().a = 0.1f;
		addActor(topStrip);

		Image line = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
		line.setSize(getWidth(), 5);
		// Placed at the strip's bottom (y 115), so the 5-high divider covers the strip's lowest 5
		// pixels.
		line.setPosition(0, topStrip.getY());
		line.setColor(Color.BLACK);
		line.getColor().a = 0.1f;
		addActor(line);

		BitmapTextActor textTitle = new BitmapTextActor(item.getTitle(), Font.fnt_bungee_24);
		textTitle.setColor(Colors.TEXT_SHOP_ITEM_TITLE);
		textTitle.setPosition(20, getHeight() - 10);
		textTitle.setHorizontalAlign(Align.left);
		addActor(textTitle);

		// Free?
		if (item.getType() == ShopItemType.GOLD && item != ShopItem.GOLDS_MINI) {
			FreeStripe stripe = ShopItemUtils.getFreeStripe(item);
			stripe.setPosition(211, getHeight() - 7, Align.topLeft);
			addActor(stripe);
		}

		pricePadding = 0f;

		// non-gold items are paid in gold: show the gold icon next to the price
		if (item.getType() != ShopItemType.GOLD) {
			Image mini = new Image(TexUtils.getTextureRegion(Regions.GOLD_MINI));
			// Centred 36 from the right edge and on the strip's middle; with pricePadding 32 the
			// price text then ends 52 from the right edge.
			mini.setPosition(getWidth() - 20 - 16, topStrip.getY(Align.center), Align.center);
			addActor(mini);

			pricePadding = 32;
		}

		priceRightShift = 0f;

		// gold
		if (item.getType() == ShopItemType.GOLD) {
			priceAmountRight = new BitmapTextActor(ShopItemUtils.getPriceRight(item), Font.fnt_bungee_21);
			priceAmountRight.setColor(ShopItemUtils.getPriceColor(item));
			priceAmountRight.getColor().a = 0.5f;
			priceAmountRight.setPosition(getWidth() - 20 - pricePadding, getHeight() - 12.5f);
			priceAmountRight.setHorizontalAlign(Align.right);
			addActor(priceAmountRight);

			// Example: a 40-wide right text gives a shift of 41, so the left amount is placed at
			// width - 20 - 41.
			priceRightShift = priceAmountRight.getWidth() + 1;
		}
		priceAmountLeft = new BitmapTextActor(ShopItemUtils.getPrice(item), Font.fnt_bungee_24);
		priceAmountLeft.setColor(ShopItemUtils.getPriceColor(item));
		priceAmountLeft.setPosition(getWidth() - 20 - pricePadding - priceRightShift, getHeight() - 10);
		priceAmountLeft.setHorizontalAlign(Align.right);
		addActor(priceAmountLeft);

		priceTitle = new BitmapTextActor("PRICE:", Font.fnt_bungee_24);
		priceTitle.setColor(Colors.TEXT_SHOP_ITEM_TITLE);
		priceTitle.getColor().a = 0.6f;
		// Placed from the left amount's x minus its width and half of PADDING, so it must come
		// after the amount's text is set.
		priceTitle.setPosition(priceAmountLeft.getX() - priceAmountLeft.getWidth() - PADDING / 2, getHeight() - PADDING / 2);
		priceTitle.setHorizontalAlign(Align.right);
		addActor(priceTitle);


		// regular items; the booster pack is handled in the else branch
		if (item != ShopItem.BOOSTER_PACK) {
			final BitmapTextActor amount = new BitmapTextActor(String.valueOf(item.getAmount()) + ShopItemUtils.getItemTitleAdd(item), Font.fnt_bungee_40);
			amount.setColor(ShopItemUtils.getItemColor(item));
			amount.setPosition(20, 76);
			amount.setHorizontalAlign(Align.left);
			addActor(amount);

			Image icon = new Image(TexUtils.getTextureRegion(ShopItemUtils.getItemIcon(item)));
			// Centred 24 past the amount text's end and on the text's vertical middle; the
			// booster-pack icons below use the same offsets.
			icon.setPosition(amount.getX() + amount.getWidth() + 8 + 16, amount.getY() - amount.getHeight() / 2 - 2.5f, Align.center);
			addActor(icon);

			// unlocked PLUS?
			if (item.getType() == ShopItemType.GOLD) {

				// Holds only boosters the player has unlocked, so it can be empty, and then
				// neither the plus sign nor the group is added.
				ShopItemRowPlus pluses = new ShopItemRowPlus(item);

				if (!pluses.isEmpty()) {

					BitmapTextActor plus = new BitmapTextActor("+", Font.fnt_bungee_40);
					plus.setColor(Colors.PLUS_SIGN);
					plus.setHorizontalAlign(Align.left);
					// Starts at x 186 in the confirm dialog and at 156 otherwise.
					plus.setPosition(isConfirmDialog ? 186 : 156, icon.getY(Align.center) + plus.getHeight() / 2 + 2);
					addActor(plus);

					// Left edge 12 past the plus sign, centred vertically on the icon.
					pluses.setPosition(plus.getX() + plus.getWidth() + 12, icon.getY(Align.center), Align.left);
					addActor(pluses);
				}
			}
		}
		else {
			BitmapTextActor add = new BitmapTextActor("1\u00d7", Font.fnt_bungee_40);
			add.setColor(ShopItemUtils.getItemColor(item));
			add.setPosition(20, 76);
			add.setHorizontalAlign(Align.left);
			addActor(add);

			Image add_icon = new Image(TexUtils.getTextureRegion(Regions.ICON_BOOSTER_BOMB_SMALL));
			add_icon.setPosition(add.getX() + add.getWidth() + 8 + 16, add.getY() - add.getHeight() / 2 - 2.5f, Align.center);
			addActor(add_icon);

			BitmapTextActor add2 = new BitmapTextActor("1\u00d7", Font.fnt_bungee_40);
			add2.setColor(ShopItemUtils.getItemColor(item));
			// Each later pair starts 40 right of the previous icon's centre.
			add2.setPosition(add_icon.getX(Align.center) + 20 + 20, 76);
			add2.setHorizontalAlign(Align.left);
			addActor(add2);

			Image icon2 = new Image(TexUtils.getTextureRegion(Regions.ICON_BOOSTER_SWAP_SMALL));
			icon2.setPosition(add2.getX() + add2.getWidth() + 8 + 16, add2.getY() - add2.getHeight() / 2 - 2.5f, Align.center);
			addActor(icon2);

			BitmapTextActor add3 = new BitmapTextActor("1\u00d7", Font.fnt_bungee_40);
			add3.setColor(ShopItemUtils.getItemColor(item));
			add3.setPosition(icon2.getX(Align.center) + 20 + 20, 76);
			add3.setHorizontalAlign(Align.left);
			addActor(add3);

			Image icon3 = new Image(TexUtils.getTextureRegion(Regions.ICON_BOOSTER_JOKER_SMALL));
			icon3.setPosition(add3.getX() + add3.getWidth() + 8 + 16, add3.getY() - add3.getHeight() / 2 - 2.5f, Align.center);
			addActor(icon3);
		}

		// buy button
		ButtonShopItemBuy buyBtn = new ButtonShopItemBuy(item);
		// Right edge 17 from the row's right side, centred vertically in the 115-high body below
		// the header strip (y 57.5).
		buyBtn.setPosition(getWidth() - 20 + 3, (getHeight() - topStrip.getHeight()) / 2, Align.right);
		addActor(buyBtn);
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		// Only gold rows have the right price text, so this guard keeps the null field from being
		// used.
		if (item.getType() == ShopItemType.GOLD) {
			priceAmountRight.setText(ShopItemUtils.getPriceRight(item));
			priceAmountRight.setPosition(getWidth() - 20 - pricePadding, getHeight() - 12.5f);

			priceRightShift = priceAmountRight.getWidth() + 1;

			priceAmountLeft.setText(ShopItemUtils.getPrice(item));
			priceAmountLeft.setPosition(getWidth() - 20 - pricePadding - priceRightShift, getHeight() - 10);

			priceTitle.setPosition(priceAmountLeft.getX() - priceAmountLeft.getWidth() - PADDING / 2, getHeight() - PADDING / 2);

		}
	}
}
