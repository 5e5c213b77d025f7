/*
 * Shows how to play by running a Spine animation on a dark band. The animation's "win" events
 * update a title text above it. The constructor builds a static layout with the play button hidden
 * and the prize-table button faded and untouchable. Each doBeforeOpen() replaces the animation,
 * resets that state, and schedules a libGDX Timer task that reveals and enables both buttons one
 * second after the animation's length. Closing opens the deck style dialog next, and the back
 * button is refused.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;

import sk.garnorio.games.mergepoker.data.Win;
import sk.garnorio.games.mergepoker.listeners.TouchUpListener;
import sk.garnorio.games.mergepoker.spine.SpineAnimation;
import sk.garnorio.games.mergepoker.text.BitmapTextActor;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Font;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.SpineFile;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class DialogTutorialIntro extends AbstractDialogSmall {

    /**
     * Rebuilt by initAnimation() on each opening; it stays null until the first opening.
     */
    private SpineAnimation spineAnimation;

    private final Image bg2;

    private final BitmapTextActor winText;

    private final Image prizeTableButton;

    private final ButtonIntroPlay buttonPlay;

    public DialogTutorialIntro() {
        init(620, 860);

        setPosition(Vars.WORLD_WIDTH / 2f, Vars.WORLD_HEIGHT / 2f, Align.center);
        setTitle("HOW TO PLAY");

        setSubtitle("YOU HAVE TO FIND AND MERGE\nTHE BEST POKER COMBINATION");


        float maxWidth = getWidth()+36;
        Image bg1 = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        bg1.setColor(Color.BLACK);
        bg1.getColor().a = 0.1f;
        bg1.setSize(maxWidth, 70);
        // The dialog is 860 high, so the top band spans 660 down to 590.
        bg1.setPosition(getWidth()/2, getHeight()-200, Align.top);
        addActor(bg1);


        Image bg1l = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        bg1l.setColor(Color.BLACK);
        bg1l.getColor().a = 0.2f;
        bg1l.setSize(maxWidth, 5);
        // The bottom of this 5-high line is aligned with bg1's bottom, so it overlays the band's
        // lowest 5 units.
        bg1l.setPosition(getWidth()/2, bg1.getY(), Align.bottom);
        addActor(bg1l);

        bg2 = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        bg2.setColor(Color.BLACK);
        bg2.getColor().a = 0.2f;
        bg2.setSize(bg1l.getWidth(), 240);
        // The 240-high animation band hangs from the top band's bottom edge, reaching down to 350.
        bg2.setPosition(getWidth()/2, bg1.getY(Align.bottom), Align.top);
        addActor(bg2);

        Image bg2l = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        bg2l.setColor(Color.BLACK);
        bg2l.getColor().a = 0.2f;
        bg2l.setSize(maxWidth, 5);
        bg2l.setPosition(getWidth()/2, bg2.getY(), Align.bottom);
        addActor(bg2l);


        winText = new BitmapTextActor("", Font.fnt_bungee_40);
        // The win title sits 16 below the top band's top edge, inside that band.
        winText.setPosition(getWidth()/2, bg1.getY(Align.top)-16);
        winText.setColor(Colors.TEXT_WIN_AMOUNT_NAME);
        addActor(winText);

        prizeTableButton = new Image(TexUtils.getTextureRegion(Regions.BUTTON_SMALL));
        prizeTableButton.setPosition(getWidth()/2, bg2.getY()-30, Align.top);
        prizeTableButton.addListener(new TouchUpListener(prizeTableButton.getWidth(), prizeTableButton.getHeight()) {
            @Override
            public void touchUpAction() {
                // Tapping the button closes this dialog and then opens the rules window.
                Ref.dialogsGroup.closeDialog(Dialogs.TUTORIAL_INTRO);
                Ref.windowManager.openNewWindow(Window.RULES);
            }
        });
        // The button starts disabled and faded. It only turns usable in the timer task scheduled
        // by doBeforeOpen().
        prizeTableButton.setTouchable(Touchable.disabled);
        prizeTableButton.getColor().a = 0.3f;
        addActor(prizeTableButton);

        BitmapTextActor prizeTableButtonText = new BitmapTextActor("PRIZE TABLE", Font.fnt_bungee_24);
        prizeTableButtonText.setPosition(getWidth()/2, prizeTableButton.getY(Align.center)+12);
        prizeTableButtonText.setColor(Color.BLACK);
        prizeTableButtonText.getColor().a = 0.8f;
        addActor(prizeTableButtonText);

        BitmapTextActor textActor = new BitmapTextActor("YOU CAN FIND THE PRIZE TABLE\nAND OTHER RULES IN SETTINGS", Font.fnt_bungee_21);
        textActor.setPosition(getWidth()/2, prizeTableButton.getY(Align.bottom)-10);
        textActor.setColor(Colors.TEXT_COINS);
        textActor.getColor().a = 0.2f;
        addActor(textActor);

        buttonPlay = new ButtonIntroPlay();
        buttonPlay.setPosition(getWidth()/2, 90, Align.center);
        buttonPlay.setVisible(false);
        addActor(buttonPlay);
    }




    /**
     * Removes any earlier animation first, so repeated openings do not stack Spine actors. The new
     * one is centered on bg2. Its listener reacts only to events named "win": a string value of
     * "hide" hides the title, any other value shows it. Either way, the event's int value is
     * passed to Win.getByIndex to set the title text.
     */
    public void initAnimation() {
        if (spineAnimation != null) {
            spineAnimation.remove();
        }

        spineAnimation = new SpineAnimation(SpineFile.WELCOME);
        spineAnimation.setPosition(getWidth()/2, bg2.getY()+bg2.getHeight()/2, Align.center);
        addActor(spineAnimation);

        spineAnimation.getAnimationState().addListener(new AnimationState.AnimationStateAdapter() {
            @Override
            public void event(AnimationState.TrackEntry entry, Event event) {
                if ("win".equals(event.getData().getName())) {
                    winText.setVisible(!"hide".equals(event.getString()));
                    winText.setText(Win.getByIndex(event.getInt()).getTitle());
                }
            }
        });
    }

    @Override
    protected void doBeforeOpen() {

        initAnimation();
        // The animation must be created before it is played here and before its length is read
        // below.
        spineAnimation.play(1f);

        winText.setText("");
        buttonPlay.setVisible(false);

        // This alpha is 0.1, lower than the 0.3 set in the constructor, so from the first opening
        // on the button starts dimmer.
        prizeTableButton.getColor().a = 0.1f;
        prizeTableButton.setTouchable(Touchable.disabled);

        // libGDX Timer delays are in seconds. An animation length of 6 means the buttons turn on
        // about 7 seconds after opening.
        float length = spineAnimation.getLength();

        // enable the buttons once the animation has finished
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                buttonPlay.setVisible(true);
                prizeTableButton.getColor().a = 1f;
                prizeTableButton.setTouchable(Touchable.enabled);
            }
        }, length + 1);
    }

    @Override
    protected void doAfterClose() {
        // Closing leads on to the deck style dialog.
        Ref.dialogsGroup.openDialog(Dialogs.DECK_STYLE);
    }

    @Override
    public boolean isCloseableWithBackButton() {
        return false;
    }
}
