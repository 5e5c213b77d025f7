/*
 * Builds a sliding settings bar with six tappable icons and animates it in and out together with
 * Ref.buttonDeal. The bar's resting place has its right edge at ButtonSettings.WIDTH. showLine
 * slides it in from the right while the deal button drops below y = 0 and is made untouchable.
 * hideLine reverses both, hiding the bar and re-enabling the deal button only after their
 * animations finish. act redraws the sound icon every frame from Storage.settingsSound, so the
 * sound icon's tap handler only flips that flag.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.listeners.TouchUpListener;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class SettingsLine extends AGGroup {
    private static final int ICONS_COUNT = 5;
    private static final float ICON_SIZE = 90f;
    private static final float GAP = 20f;

    public static final float WIDTH = 665f;
    /**
     * 130 = 90 icon plus 40, leaving 20 above and below a vertically centred icon of ICON_SIZE.
     */
    public static final float HEIGHT = ICON_SIZE + 40f;

    /**
     * Lets the anonymous Runnable in hideLine name this group without writing SettingsLine.this.
     */
    SettingsLine thisObject = this;

    Image iconBack;

    private final Image buttonSound;

    public SettingsLine() {

        setSize(WIDTH, HEIGHT);
        // Right edge at ButtonSettings.WIDTH and bottom at 0; this is the shown position that
        // showLine animates back to.
        setPosition(ButtonSettings.WIDTH, 0f, Align.bottomRight);

        // The right-end background region is mirrored with scaleX -1 about its centre so it can
        // serve as the left end.
        Image lineLeft = new Image(TexUtils.getTextureRegion(Regions.BOOSTER_BG_RIGHT));
        lineLeft.setPosition(0f, 0f, Align.bottomLeft);
        lineLeft.setOrigin(Align.center);
        lineLeft.setScaleX(-1f);
        addActor(lineLeft);

        Image lineMiddle = new Image(TexUtils.getTextureRegion(Regions.BOOSTER_BG_MIDDLE));
        // The middle piece stretches over whatever width the end piece leaves, keeping the total
        // at WIDTH.
        lineMiddle.setWidth(WIDTH - lineLeft.getWidth());
        lineMiddle.setPosition(lineLeft.getWidth(), 0f, Align.bottomLeft);
        addActor(lineMiddle);

        iconBack = new Image(TexUtils.getTextureRegion(Regions.ICON_BACK));
        iconBack.setOrigin(Align.center);
        iconBack.setScaleX(-1f);
        // Align.right with y at half height puts the icon's right edge GAP / 4 = 5 from the bar's
        // right edge, vertically centred; scaleX -1 mirrors the back icon.
        iconBack.setPosition(getWidth() - GAP / 4f, getHeight() / 2f, Align.right);
        // The touch area is the fixed ICON_SIZE square, while the other icons use their own image
        // size.
        iconBack.addListener(new TouchUpListener(ICON_SIZE, ICON_SIZE) {
            @Override
            public void touchUpAction() {
                hideLine();
                Ref.footer.showBoosters();
            }
        });
        addActor(iconBack);

        Image iconShop = new Image(TexUtils.getTextureRegion(Regions.ICON_SHOP));
        // getX returns the left edge, so each icon's right edge lands GAP = 20 left of the
        // previous icon, laying the icons out right to left: back, shop, theme, sound, rate, help.
        iconShop.setPosition(iconBack.getX() - GAP, getHeight() / 2f, Align.right);
        iconShop.addListener(new TouchUpListener(iconShop.getWidth(), iconShop.getHeight()) {
            @Override
            public void touchUpAction() {
                Ref.windowManager.openNewWindow(Window.SHOP);
            }
        });
        addActor(iconShop);

        Image iconTheme = new Image(TexUtils.getTextureRegion(Regions.ICON_THEMES));
        iconTheme.setPosition(iconShop.getX() - GAP, getHeight() / 2f, Align.right);
        iconTheme.addListener(new TouchUpListener(iconTheme.getWidth(), iconTheme.getHeight()) {
            @Override
            public void touchUpAction() {
                Ref.dialogsGroup.openDialog(Dialogs.DECK_STYLE);
                Ref.settingsLine.hideLine();
                Ref.footer.showBoosters();
            }
        });
        addActor(iconTheme);

        buttonSound = new Image(TexUtils.getTextureRegion(Regions.ICON_SOUND));
        buttonSound.setPosition(iconTheme.getX() - GAP, getHeight() / 2f, Align.right);
        buttonSound.addListener(new TouchUpListener(buttonSound.getWidth(), buttonSound.getHeight()) {
            @Override
            public void touchUpAction() {
                // Only the flag flips here; act swaps the icon image on the next frame.
                Storage.settingsSound = !Storage.settingsSound;
            }
        });
        addActor(buttonSound);

        Image iconRate = new Image(TexUtils.getTextureRegion(Regions.ICON_RATE));
        iconRate.setPosition(buttonSound.getX() - GAP, getHeight() / 2f, Align.right);
        iconRate.addListener(new TouchUpListener(iconRate.getWidth(), iconRate.getHeight()) {
            @Override
            public void touchUpAction() {
                Ref.dialogsGroup.openDialog(Dialogs.RATE);
                Ref.settingsLine.hideLine();
                Ref.footer.showBoosters();
            }
        });
        addActor(iconRate);

        Image iconHelp = new Image(TexUtils.getTextureRegion(Regions.ICON_HELP));
        iconHelp.setPosition(iconRate.getX() - GAP, getHeight() / 2f, Align.right);
        iconHelp.addListener(new TouchUpListener(iconHelp.getWidth(), iconHelp.getHeight()) {
            @Override
            public void touchUpAction() {
                Ref.windowManager.openNewWindow(Window.RULES);
            }
        });
        addActor(iconHelp);
    }


    public void hideLine() {
        // Returning early when already hidden keeps the deal button's return animation from being
        // replayed.
        if (!isVisible()) {
            return;
        }

        thisObject.clearActions();
        // Slides right until the left edge reaches ButtonSettings.WIDTH, a move of the full 665
        // width, and only then hides the group.
        thisObject.addAction(Actions.sequence(Actions.moveToAligned(ButtonSettings.WIDTH, 0f, Align.bottomLeft, 0.25f, Interpolation.circleIn), Actions.run(new Runnable() {
            @Override
            public void run() {
                thisObject.setVisible(false);
            }
        })));

        Ref.buttonDeal.clearActions();
        // The deal button starts 0.15 s later and returns to its stored original position over 0.3
        // s. Only after that does it become touchable again, undoing what showLine did.
        Ref.buttonDeal.addAction(Actions.sequence(Actions.delay(0.15f), Actions.moveToAligned(Ref.buttonDeal.originalPosition.x, Ref.buttonDeal.originalPosition.y, Ref.buttonDeal.originalAlign, 0.3f, Interpolation.exp5Out), Actions.run(new Runnable() {
            @Override
            public void run() {
                Ref.buttonDeal.setTouchable(Touchable.enabled);
            }
        })));
    }

    public void showLine() {
        thisObject.clearActions();
        // Each show starts from the hidden spot, with the left edge at ButtonSettings.WIDTH, so
        // the slide always covers the same 665 distance even if a hide was cut short by
        // clearActions.
        thisObject.setX(ButtonSettings.WIDTH, Align.left);
        thisObject.setVisible(true);
        thisObject.addAction(Actions.moveToAligned(ButtonSettings.WIDTH, 0f, Align.bottomRight, 0.25f, Interpolation.circleOut));

        Ref.buttonDeal.clearActions();
        // The deal button keeps its horizontal centre and moves so its top sits at y = 0 over 0.1
        // s; it stays untouchable until hideLine finishes.
        Ref.buttonDeal.setTouchable(Touchable.disabled);
        Ref.buttonDeal.addAction(Actions.sequence(Actions.moveToAligned(Ref.buttonDeal.getX(Align.center), 0f, Align.top, 0.1f)));
    }

    @Override
    public void act(float delta) {
        // Running every frame keeps the icon in step with Storage.settingsSound, however the flag
        // was changed.
        if (Storage.settingsSound) {
            buttonSound.setDrawable(new TextureRegionDrawable(TexUtils.getTextureRegion(Regions.ICON_SOUND)));
        }
        else {
            buttonSound.setDrawable(new TextureRegionDrawable(TexUtils.getTextureRegion(Regions.ICON_SOUND_NO)));
        }

        super.act(delta);
    }
}
