/*
 * Sizes a group to the given width and height, fills it with a SelectBetCities actor built from
 * that height, and publishes that actor through Ref.selectBetCities. playAI and resetPosition only
 * forward to it.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;

public class SelectCityFrame extends AGGroup {
    public SelectBetCities cities;

    public SelectCityFrame(float width, float height) {
        setSize(width, height);
        Image bg = new Image(TexUtils.getTextureRegion(Regions.PIXEL_WHITE));
        bg.setFillParent(true);
        bg.setColor(Color.RED);

        cities = new SelectBetCities(getHeight());
        addActor(cities);
        // Other code reaches the child through Ref, so building another frame replaces the
        // reference those callers see.
        Ref.selectBetCities = cities;
        setVisible(true);
    }

    public void playAI() {
        cities.playAI();
    }

    public void resetPosition() {
        cities.setPositionAsMaxBet();
    }
}
