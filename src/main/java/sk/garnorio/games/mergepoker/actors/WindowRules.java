/*
 * Builds the how-to-play window: a clipped group holds a draggable rules panel below the title,
 * with a close button and the top background drawn over it. Each opening refreshes the rules panel
 * and hides the footer.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Ref;

public class WindowRules extends AbstractWindow {

    RulesDraggable rulesDraggable;

    public WindowRules() {

        AGGroup rulesClip = new AGGroup();
        // The clip area covers the window minus the top bar and the title band, so the draggable
        // content stays under the title.
        rulesClip.setSize(getWidth(), getHeight() - Top.HEIGHT - TitleDialogBig.HEIGHT);
        rulesClip.setPosition(0, 0);
        rulesClip.addActor(rulesDraggable = new RulesDraggable());
        rulesDraggable.moveToTop();
        addActor(rulesClip);

        // title
        final TitleDialogBig title = new TitleDialogBig(
                "HOW TO PLAY",
                "PRIZE TABLE AND BOOSTERS"
        );
        addActor(title);

        final ButtonCloseDialogBig closeButton = new ButtonCloseDialogBig();
        closeButton.setPosition(getWidth() - 66, title.getY(Align.center), Align.center);
        addActor(closeButton);

        // TopBG is added last so it is drawn over the rules content scrolled beneath it.
        addActor(new TopBG());

        setVisible(false);

    }

    @Override
    protected void doBeforeOpen() {

        // The rules content is refreshed on each opening rather than once at build time.
        rulesDraggable.refresh();
        rulesDraggable.moveToTop();

        Ref.footer.hideAll();

    }
}
