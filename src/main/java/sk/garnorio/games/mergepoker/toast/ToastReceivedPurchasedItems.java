/*
 * Toast listing what a shop purchase granted. A main row shows the amount and the item's icon, and
 * one row per extra booster shows a count and a small booster icon. The toast grows 44 taller for
 * each extra row. The main row is centered by its measured text width, and the extra rows share
 * its right edge for counts and its icon column. The booster pack is handled separately, with a
 * bomb main row and swap and joker extra rows. Gold items stay four seconds, others three, and
 * equals is identity.
 */
package sk.garnorio.games.mergepoker.toast;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mergepoker.data.ShopItem;
import sk.garnorio.games.mergepoker.data.ShopItemPlus;
import sk.garnorio.games.mergepoker.data.ShopItemType;
import sk.garnorio.games.mergepoker.data.ShopItemUtils;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Chars;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

/**
 * Toast with just received items
 *
 */
public class ToastReceivedPurchasedItems extends AbstractToast {

    private static final float GAP = 10;
    private static final float PLUS_SHIFT = 44;

    private static final float ICON_SIZE = 32;

    ShopItem item;

    public ToastReceivedPurchasedItems(ShopItem item) {
        this.item = item;

        // Example: two extra rows give a height of 140 + 88 = 228. The booster pack always uses
        // two rows, so 228, whatever its own list holds.
        float plusRowsHeight = item.getPlusesUnlocked().size() * PLUS_SHIFT;
        init(320, 140 + (item == ShopItem.BOOSTER_PACK ? PLUS_SHIFT * 2 : plusRowsHeight));

        BitmapTextActor bitmapTextActor = new BitmapTextActor("YOU JUST RECEIVED", Font.fnt_bungee_24);
        bitmapTextActor.setColor(Colors.TEXT_COINS);
        bitmapTextActor.setPosition(getWidth() / 2, getHeight() - 20);
        addActor(bitmapTextActor);

        BitmapTextActor amount = new BitmapTextActor(item.getAmount() + ShopItemUtils.getItemTitleAdd(item), Font.fnt_bungee_40);
        Image image = new Image(TexUtils.getTextureRegion(ShopItemUtils.getItemIcon(item)));
        if (item == ShopItem.BOOSTER_PACK) {
            // For the booster pack, the main row shows one bomb instead of the item's amount and
            // icon, while its color still comes from the item.
            amount = new BitmapTextActor("1" + Chars.MULTIPLICATION, Font.fnt_bungee_40);
            image = new Image(TexUtils.getTextureRegion(Regions.ICON_BOOSTER_BOMB_SMALL));
        }
        amount.setColor(ShopItemUtils.getItemColor(item));
        amount.setPosition(0, getHeight() - 90);
        amount.setHorizontalAlign(Align.left);
        addActor(amount);

        // Text y is the top of the text, so subtracting half the measured height centers the icon
        // on the text's middle, and the extra 2.5 moves it slightly lower.
        image.setPosition(0, amount.getY() - amount.getHeight() / 2 - 2.5f, Align.center);
        addActor(image);

        // Example: an amount 80 wide gives a row of 80 + 10 + 32 = 122. On the 320-wide toast the
        // text starts at x 99 and the icon is centered at x 205.
        float rowWidth = amount.getWidth() + GAP + ICON_SIZE;
        amount.setX(getWidth() / 2 - rowWidth / 2);
        // Center alignment keeps the icon centered in the last 32 units of the row, whatever the
        // real width of its texture.
        image.setX(getWidth() / 2 + rowWidth / 2 - ICON_SIZE / 2, Align.center);

        List<ShopItemPlus> pluses;
        pluses = item.getPlusesUnlocked();
        if (item == ShopItem.BOOSTER_PACK) {
            pluses = new ArrayList<>();
            pluses.add(new ShopItemPlus(Booster.SWAP, 1));
            pluses.add(new ShopItemPlus(Booster.JOKER, 1));
        }
        for (int i = 0; i < pluses.size(); i++) {
            ShopItemPlus plus = pluses.get(i);

            BitmapTextActor bitmapTextActorPlus = new BitmapTextActor(plus.count + Chars.MULTIPLICATION, Font.fnt_bungee_40);
            bitmapTextActorPlus.setColor(Colors.TEXT_COINS);
            // Each extra row sits PLUS_SHIFT lower than the one above, and its count is
            // right-aligned to the main amount's right edge.
            bitmapTextActorPlus.setPosition(amount.getX() + amount.getWidth(), amount.getY() - PLUS_SHIFT * (i + 1));
            bitmapTextActorPlus.setHorizontalAlign(Align.right);
            addActor(bitmapTextActorPlus);

            Image plusBoosterIcon = new Image(TexUtils.getTextureRegion(Regions.getBoosterIconSmall(plus.booster)));
            // The extra icons share the main icon's center x and are stacked downward by the same
            // step.
            plusBoosterIcon.setPosition(image.getX(Align.center), image.getY(Align.center) - PLUS_SHIFT * (i + 1), Align.center);
            addActor(plusBoosterIcon);
        }
    }

    @Override
    float getDuration() {
        return item.getType() == ShopItemType.GOLD ? 4 : 3;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj;
    }

}
