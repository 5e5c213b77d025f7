/*
 * Builds the home screen around a city-selection frame. The frame's height is the world height
 * minus the top bar, the footer, the title logo and two rows of city dots. The logo and the dot
 * rows are stacked around the frame, and both dot rows share the frame's cities list. Before each
 * opening the frame is reset and the whole footer is shown.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Vars;

public class HomeWindow extends AbstractWindow {

    public SelectCityFrame selectCityFrame;

    public HomeWindow() {
        selectCityFrame = new SelectCityFrame(Vars.WORLD_WIDTH, Vars.WORLD_HEIGHT - Top.HEIGHT - Footer.HEIGHT - TitleLogo.HEIGHT - CitiesDots.HEIGHT - CitiesDots.HEIGHT);
        selectCityFrame.setPosition(0, 180);
        selectCityFrame.resetPosition();
        addActor(selectCityFrame);

        TitleLogo titleLogo = new TitleLogo();
        titleLogo.setPosition(getWidth() / 2, getHeight() - Top.HEIGHT, Align.top);
        addActor(titleLogo);

        CitiesDots citiesDotsT = new CitiesDots(false, selectCityFrame.cities);
        citiesDotsT.setPosition(getWidth() / 2, titleLogo.getY(Align.bottom), Align.top);
        addActor(citiesDotsT);

        CitiesDots citiesDotsB = new CitiesDots(true, selectCityFrame.cities);
        citiesDotsB.setPosition(getWidth() / 2, Footer.HEIGHT, Align.bottom);
        addActor(citiesDotsB);

        // Added last, so it draws above every other child.
        TopBG topBG = new TopBG();
        addActor(topBG);
    }

    @Override
    protected void doBeforeOpen() {
        selectCityFrame.resetPosition();
        Ref.footer.showAll();
    }
}
