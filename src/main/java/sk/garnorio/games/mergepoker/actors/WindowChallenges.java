/*
 * Daily-challenges screen. It places a draggable list in an area between the footer and the title
 * band; that area's height is the window height minus the Top, TitleLogo and footer heights. The
 * title, footer, close button and TopBG are added after the list, and TopBG comes last so it draws
 * over everything else. Before each opening the list refreshes, scrolls to the top and the shared
 * footer is hidden. Acting and drawing stop while the screen is hidden.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Ref;

public class WindowChallenges extends AbstractWindow {

    ChallengesDraggable challengesDraggable;

    public WindowChallenges() {
        AGGroup group = new AGGroup();
        group.setSize(getWidth(), getHeight() - Top.HEIGHT - TitleLogo.HEIGHT - FooterChallenges.HEIGHT);
        group.setPosition(0, FooterChallenges.HEIGHT);
        challengesDraggable = new ChallengesDraggable();
        group.addActor(challengesDraggable);
        challengesDraggable.moveToTop();
        addActor(group);

        TitleDialogBig title = new TitleDialogBig("CHALLENGES", "DAILY CHALLENGES");
        addActor(title);
        addActor(new FooterChallenges());
        ButtonCloseDialogBig btn = new ButtonCloseDialogBig();
        // The close button's centre is 66 px in from the right edge, level with the centre of the
        // title.
        btn.setPosition(getWidth() - 66, title.getY(Align.center), Align.center);
        addActor(btn);

        addActor(new TopBG());

        setVisible(false);
    }

    @Override
    public void act(float delta) {
        if (!isVisible()) return;
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (!isVisible()) return;
        super.draw(batch, parentAlpha);
    }

    @Override
    protected void doBeforeOpen() {
        challengesDraggable.refresh();
        challengesDraggable.moveToTop();
        Ref.footer.hideAll();
    }
}
