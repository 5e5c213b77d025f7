/*
 * Builds the statistics window: a statistics panel sized below the title, a title, a close button
 * and the top background, hidden until opened. Each opening refreshes the panel and hides the
 * footer. While hidden, the window neither acts nor draws.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.utils.Ref;

public class WindowStatistics extends AbstractWindow {

    StatisticsGroupWrapper statistics;

    public WindowStatistics() {

        // The panel height leaves out the top bar and the title band so that the panel fits below
        // the title.
        addActor(statistics = new StatisticsGroupWrapper(getWidth(), getHeight() - Top.HEIGHT - TitleDialogBig.HEIGHT));
        statistics.moveToTop();

        // title
        final TitleDialogBig title = new TitleDialogBig(
                "STATISTICS",
                "DEBUG MODE ONLY"
        );
        addActor(title);

        final ButtonCloseDialogBig closeButton = new ButtonCloseDialogBig();
        closeButton.setPosition(getWidth() - 66, title.getY(Align.center), Align.center);
        addActor(closeButton);

        // TopBG is added last so it is drawn over the panel.
        addActor(new TopBG());

        setVisible(false);

    }

    @Override
    public void act(float delta) {

        // While hidden, the window skips all acting, including any queued actions.
        if (isVisible() == false) return;

        super.act(delta);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        if (isVisible() == false) return;

        super.draw(batch, parentAlpha);

    }

    @Override
    protected void doBeforeOpen() {

        // The statistics are refreshed on each opening, so the panel shows values from the moment
        // it opens.
        statistics.refresh();
        statistics.moveToTop();

        Ref.footer.hideAll();

    }
}
