/*
 * Shows a loading screen while the shared AssetManager loads every Assets entry, then builds the
 * texture helpers and switches to GameScreen. show() creates its own stage with two logo pairs and
 * a row of dots and queues the loads. Each render() feeds the manager's progress into the logos'
 * cross-fade and the lit dots, steps the loading, and swaps screens once loading is done and a
 * minimum time has passed. dispose() frees the textures show() created, along with the stage.
 */
package sk.garnorio.games.mergepoker.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class LoadingScreen implements Screen {

    private Stage stage;

    private Image gameLogoA;
    private Image gameLogoB;
    private Image dGeimImageA;
    private Image dGeimImageB;
    private List<Image> dots;

    private Color colorActive = new Color(195f / 255, 189f / 255, 164f / 255, 1f);
    private Color colorInactive = new Color(46f / 255, 57f / 255, 46f / 255, 1f);


    /**
     * Seconds the screen stays up at least, even when loading ends sooner.
     */
    private float minimumTime = 0.25f;
    private float elapsedTime = 0;

    @Override
    public void show() {
        Viewport viewport = new ExtendViewport(Vars.MIN_WORLD_WIDTH, Vars.MIN_WORLD_HEIGHT);
        viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        stage = new Stage(viewport);
        Texture textureGameLogoA = new Texture(Gdx.files.internal("loading/logo_simple_a.png"));
        textureGameLogoA.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        gameLogoA = new Image(textureGameLogoA);
        gameLogoA.setPosition(stage.getWidth() / 2f, stage.getHeight() / 2f, Align.center);
        stage.addActor(gameLogoA);
        Texture textureGameLogoB = new Texture(Gdx.files.internal("loading/logo_simple_b.png"));
        textureGameLogoB.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        gameLogoB = new Image(textureGameLogoB);
        // Placed on the same spot as logo A and started fully transparent, so render() can fade A
        // out while B fades in.
        gameLogoB.setPosition(gameLogoA.getX(), gameLogoA.getY());
        gameLogoB.getColor().a = 0f;
        stage.addActor(gameLogoB);
        Texture textureDgeimA = new Texture(Gdx.files.internal("loading/dgeim_logo_a.png"));
        textureDgeimA.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        dGeimImageA = new Image(textureDgeimA);
        dGeimImageA.setPosition(stage.getWidth() / 2f, 80f, Align.center);
        stage.addActor(dGeimImageA);
        Texture textureDgeimB = new Texture(Gdx.files.internal("loading/dgeim_logo_b.png"));
        textureDgeimB.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        dGeimImageB = new Image(textureDgeimB);
        dGeimImageB.setPosition(dGeimImageA.getX(), dGeimImageA.getY());
        dGeimImageB.getColor().a = 0f;
        stage.addActor(dGeimImageB);
        int dotCount = 24;
        int circleSize = 10;
        Texture circleTexture = new Texture(Gdx.files.internal("loading/circle" + circleSize + ".png"));
        circleTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        dots = new ArrayList<Image>();
        int dotGap = 20;
        for (int i = 0; i < dotCount; i++) {
            Image img = new Image(circleTexture);
            // Dots are centred around mid-screen 20 units apart and shifted right by 12, e.g. dot
            // 0 centres at half width minus 228 and dot 23 at half width plus 232, both 50 units
            // below the middle.
            img.setPosition(stage.getWidth() / 2f + (i - dotCount / 2) * dotGap + dotCount / 2, stage.getHeight() / 2f - 50f, Align.center);
            img.setColor(colorInactive);
            stage.addActor(img);
            dots.add(img);
        }
        // Only queues the loads; update() in render() steps the actual loading.
        for (Assets asset : Assets.values()) {
            Ref.assetManager.load(asset.getPath(), asset.getType());
        }
        TextureLoader.TextureParameter params = new TextureLoader.TextureParameter();
        params.magFilter = Texture.TextureFilter.Linear;
        params.minFilter = Texture.TextureFilter.Linear;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glClearColor(Colors.BODY_BG.r, Colors.BODY_BG.g, Colors.BODY_BG.b, Colors.BODY_BG.a);
        float progress = Ref.assetManager.getProgress(); //0-1
        // Progress runs from 0 to 1, so each A logo fades out as its B logo fades in, e.g. at 0.25
        // A has alpha 0.75 and B 0.25.
        gameLogoA.getColor().a = 1f - progress;
        gameLogoB.getColor().a = progress;
        dGeimImageA.getColor().a = gameLogoA.getColor().a;
        dGeimImageB.getColor().a = progress;
        // Indexes up to and including count light up, e.g. at progress 0.5 count is 13 and dots 0
        // to 13 are lit; at 0 the first two are lit.
        int count = (int) (dots.size() * progress) + 1;
        for (int i = 0; i < dots.size(); i++) {
            if (i <= count) {
                dots.get(i).setColor(colorActive);
            } else {
                dots.get(i).setColor(colorInactive);
            }
        }
        stage.act(delta);
        stage.draw();
        elapsedTime += delta;
        // update() loads a step per call and returns true once everything is loaded;
        // finishLoading() then returns straight away.
        if (Ref.assetManager.update()) {
            Ref.assetManager.finishLoading();
            // If loading finishes early, later frames keep getting true from update() until the
            // minimum time is reached.
            if (elapsedTime >= minimumTime) {
                TexUtils.init();
                Ref.game.setScreen(new GameScreen());
                dispose();
            }
        }
    }

    @Override
    public void resize(int width, int height) {}

    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    public void hide() {}

    @Override
    public void dispose() {
        // The textures that show() made are held only by the stage's images.
        for (Actor actor : stage.getActors()) {
            ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion().getTexture().dispose();
        }
        // The stage was built without a batch argument, so it made its own SpriteBatch and
        // disposes it here.
        stage.dispose();
    }
}
