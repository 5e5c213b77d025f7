/*
 * Builds the main game stage and drives it each frame. show() sizes the world from the screen,
 * publishes the stage and its UI parts through Ref, adds actors in the order they should draw,
 * opens the home window and lastly starts the purchase system. render() clears, acts and draws the
 * stage, timing each step with the FPS indicator, then lets AI.play run.
 */
package sk.garnorio.games.mergepoker.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import sk.garnorio.games.mergepoker.actors.BodyBgGrid;
import sk.garnorio.games.mergepoker.actors.Dialogs;
import sk.garnorio.games.mergepoker.actors.DialogsGroup;
import sk.garnorio.games.mergepoker.actors.Footer;
import sk.garnorio.games.mergepoker.actors.FpsIndicatorAdvanced;
import sk.garnorio.games.mergepoker.actors.MovingObjectsGroup;
import sk.garnorio.games.mergepoker.actors.ProcessingBox;
import sk.garnorio.games.mergepoker.actors.ToastManager;
import sk.garnorio.games.mergepoker.actors.Top;
import sk.garnorio.games.mergepoker.actors.TouchesVisualizer;
import sk.garnorio.games.mergepoker.actors.Window;
import sk.garnorio.games.mergepoker.actors.WindowManager;
import sk.garnorio.games.mergepoker.data.SelectedCards;
import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.data.TouchHelper;
import sk.garnorio.games.mergepoker.sound.AudioPlayer;
import sk.garnorio.games.mergepoker.utils.AI;
import sk.garnorio.games.mergepoker.utils.Colors;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Vars;

public class GameScreen implements Screen {

    Viewport viewport;
    GameStage stage;

    @Override
    public void show() {
        viewport = new ExtendViewport(Vars.MIN_WORLD_WIDTH, Vars.MIN_WORLD_HEIGHT);
        // The viewport is updated before its world size is read, since ExtendViewport works out
        // the extended width and height only on update.
        viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        Vars.WORLD_WIDTH = viewport.getWorldWidth();
        Vars.WORLD_HEIGHT = viewport.getWorldHeight();
        float worldRatio = Vars.WORLD_HEIGHT / Vars.WORLD_WIDTH;
        // Tall screens set the top border shift to 60, e.g. a world 1080 wide and 2160 tall has a
        // ratio of 2.0.
        if (worldRatio >= 1.9f) {
            Vars.BORDER_TOP_SHIFT = 60f;
        }
        AudioPlayer.init();
        Ref.toastManager = new ToastManager();
        stage = new GameStage(viewport, new SpriteBatch());
        // Ref.stage is assigned before any of the actors below is built, so their constructors
        // already find it set.
        Ref.stage = stage;
        Gdx.input.setInputProcessor(stage);
        Ref.selectedCards = new SelectedCards();
        // Actors are added back to front: later ones draw over earlier ones and get touch events
        // first, so the processing box and touch visualizer sit on top.
        stage.addActor(new BodyBgGrid(Vars.WORLD_WIDTH, Vars.WORLD_HEIGHT));
        Ref.windowManager = new WindowManager(stage);
        Ref.windowManager.openNewWindow(Window.HOME);
        Ref.top = new Top();
        stage.addActor(Ref.top);
        Ref.footer = new Footer();
        stage.addActor(Ref.footer);
        Ref.dialogsGroup = new DialogsGroup();
        stage.addActor(Ref.dialogsGroup);
        stage.addActor(new MovingObjectsGroup());
        stage.addActor(new TouchHelper());
        stage.addActor(Ref.toastManager);
        Ref.fps = new FpsIndicatorAdvanced();
        stage.addActor(Ref.fps);
        Ref.processingBox = new ProcessingBox();
        stage.addActor(Ref.processingBox);
        Ref.touchesVisualizer = new TouchesVisualizer();
        stage.addActor(Ref.touchesVisualizer);
        // The privacy dialog can only open once Ref.dialogsGroup exists.
        if (!Storage.privacyPolicyOK) {
            Ref.dialogsGroup.openDialog(Dialogs.PRIVACY_POLICY);
        }
        Ref.purchaseHelper.initPurchaseSystem();
    }

    @Override
    public void resize(int width, int height) {
        // Only the viewport is refreshed here, with the camera recentred; Vars.WORLD_WIDTH and
        // WORLD_HEIGHT keep their values from show().
        viewport.update(width, height, true);
    }

    @Override
    public void render(float delta) {
        Ref.fps.resetTime();
        Gdx.gl.glClearColor(Colors.BODY_BG.r, Colors.BODY_BG.g, Colors.BODY_BG.b, Colors.BODY_BG.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        Ref.fps.logEvent("act");
        stage.draw();
        Ref.fps.logEvent("draw");
        AI.play();
    }

    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    public void hide() {}

    @Override
    public void dispose() {}

}
