/*
 * Shows the player's coin balance with a coin icon and a plus button that opens the shop. The
 * constructor lays out the parts and publishes the screen position of the coin icon in
 * Vars.WALLET_COIN. Each act re-formats the text only when the stored credit differs from the last
 * shown value. While Storage.creditAdd is non-zero, the shown value trails the stored credit by
 * that amount. The plus button and its larger touch area appear only when credit or gold runs low
 * and neither the shop nor the game window is open.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import java.math.BigInteger;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.extensions.AGActor;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.listeners.TouchUpListener;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.CreditFormatter;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class Credit extends AGGroup {

	/**
	 * Last displayed amount. Starting at -1 makes the first act differ from any non-negative
	 * credit, so the text is filled on the first frame.
	 */
	BigInteger coins = new BigInteger("-1");
	BigInteger N100 = new BigInteger("100");
	BitmapTextActor text;
	Image plus;
	private final Actor shopButton;

	public Credit(float x, float y, int align) {
		setSize(200, 40);
		setPosition(x, y, align);
		addActor(new DebugBackground(Color.BLUE));

		Image coinSmall = new Image(TexUtils.getTextureRegion(Regions.COIN_SMALL));
		coinSmall.setPosition(getWidth() - 16, getHeight() / 2f + 1.3f, Align.center);

		addActor(coinSmall);

		plus = new Image(TexUtils.getTextureRegion(Regions.PLUS_SHOP));
		addActor(plus);

		text = new BitmapTextActor("-", Font.fnt_bungee_40);
		text.setColor(Colors.TEXT_COINS);
		// The right edge of the text sits 40 units from the group's right side, which leaves room
		// for the coin icon.
		text.setPosition(getWidth() - 40, getHeight());
		text.setHorizontalAlign(Align.right);
		addActor(text);

		shopButton = new AGActor();
		// This 100x100 invisible actor is centred on the plus icon and gives it a larger touch
		// area.
		shopButton.setSize(100, 100);
		shopButton.setPosition(plus.getX(Align.center), plus.getY(Align.center), Align.center);
		shopButton.addListener(new TouchUpListener(shopButton.getWidth(), shopButton.getHeight()) {
			@Override
			public void touchUpAction() {
				Ref.windowManager.openNewWindow(Window.SHOP);
			}
		});
		addActor(shopButton);

		// These are the coin's offsets from the group's top-right corner. For example, the coin
		// centre is at x = 200 - 16 = 184, so xoff = 16, and at y = 20 + 1.3 = 21.3, so yoff =
		// 18.7. WALLET_COIN assumes the group's top-right corner sits at (WORLD_WIDTH - 30,
		// WORLD_HEIGHT - 30 - BORDER_TOP_SHIFT).
		float xoff = getWidth() - coinSmall.getX(Align.center);
		float yoff = getHeight() - coinSmall.getY(Align.center);
		Vars.WALLET_COIN = new Vector2(Vars.WORLD_WIDTH - 30 - xoff, Vars.WORLD_HEIGHT - 30 - Vars.BORDER_TOP_SHIFT - yoff);

	}

	@Override
	public void act(float delta) {

		if (coins.compareTo(Storage.getCredit()) != 0) {
			if (Storage.creditAdd.compareTo(BigInteger.ZERO) != 0) {
				// The pending addition is left out of the shown amount. Because coins then differs
				// from the credit, this branch runs again on every frame until creditAdd returns
				// to zero.
				coins = Storage.getCredit().subtract(Storage.creditAdd);
			} else {
				coins = Storage.getCredit();
			}
			text.setText(CreditFormatter.formatCredit(coins, 1000000000L));
			// The plus icon goes 17 units left of the right-aligned text's left edge, so it
			// follows the width of the number. The shop button is re-centred on it afterwards.
			plus.setPosition(text.getX() - text.getWidthCalculated() - 17, getHeight() + 1, Align.topRight);
			shopButton.setPosition(plus.getX(Align.center), plus.getY(Align.center), Align.center);
		}

		boolean plusVisible = !Ref.windowManager.isVisible(Window.SHOP) && !Ref.windowManager.isVisible(Window.GAME);
		boolean isLowGold = Storage.golds < 30;
		boolean isLowCoin = Storage.getCredit().compareTo(N100) < 0;
		// Example: with 50 golds and 80 coins, the icon shows only while neither the SHOP nor the
		// GAME window is visible.
		plus.setVisible((plusVisible && isLowGold) || (plusVisible && isLowCoin));
		shopButton.setVisible((plusVisible && isLowGold) || (plusVisible && isLowCoin));

		super.act(delta);
	}

}
