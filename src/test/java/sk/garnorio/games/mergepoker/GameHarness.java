package sk.garnorio.games.mergepoker;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Timer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.persistence.EncryptUtils;
import sk.garnorio.games.mergepoker.screens.GameScreen;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.Regions;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.WebLinksUtils;

/**
 * The game as the program runs it, without a window: MergePokerGame in libGDX's headless backend
 * with a mocked GL, a 720x1280 screen, an input that keeps its processor, and its preferences in a
 * temporary folder, never in the user's own.
 * <p>
 * The test thread is the game's thread: the backend's own loop is left out, and {@link #run(float)}
 * renders frames of 1/30 s. libGDX's Timer is taken off its clock thread and given the same game
 * time, so a task due in one second runs after one second of frames, however fast they render.
 * Input goes in as a player's: touches at screen points, sent to whatever the game has set as its
 * input processor.
 */
public final class GameHarness {

    public static final int WIDTH = 720;
    public static final int HEIGHT = 1280;
    public static final float FRAME = 1 / 30f;

    /** The headless application whose loop the caller runs. */
    public static final class App extends HeadlessApplication {

        App(ApplicationListener listener, HeadlessApplicationConfiguration config) {
            super(listener, config);
        }

        @Override
        protected void mainLoop() {
        }

        /** False once the game has asked to exit and a frame has run. */
        public boolean isRunning() {
            return running;
        }
    }

    public final File prefsDir;
    public final App app;
    public final MergePokerGame game;
    /** The pages the game opened through its web links. */
    public final List<String> openedLinks;

    /** Timer's own step: posts the tasks due at a time to their application. */
    private static final Method TIMER_UPDATE;

    static {
        try {
            TIMER_UPDATE = Timer.class.getDeclaredMethod("update", long.class, long.class);
            TIMER_UPDATE.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private long lastMillis = System.nanoTime() / 1000000;

    private GameHarness(File prefsDir, App app, MergePokerGame game, List<String> openedLinks) {
        this.prefsDir = prefsDir;
        this.app = app;
        this.game = game;
        this.openedLinks = openedLinks;
    }

    /**
     * A running headless Gdx (app, files, preferences in a new temporary folder, graphics with the
     * mocked GL, input, audio) with no game in it. No loop runs: posted runnables and Timer tasks
     * wait.
     */
    public static App gdx() {
        return newApp(new ApplicationAdapter() {
        }, newPrefsDir());
    }

    /** The game's first start: new preferences. */
    public static GameHarness start() {
        return start(newPrefsDir());
    }

    /**
     * A later start: the saved game of a player who has accepted the terms and played the three
     * decks of the tutorial, still at level 1 with the starting coins and golds.
     */
    public static GameHarness startPlayer() {
        File prefsDir = newPrefsDir();
        newApp(new ApplicationAdapter() {
        }, prefsDir);
        EncryptUtils.init();
        Storage.load();
        Storage.privacyPolicyOK = true;
        Storage.decksStarted = 3;
        Storage.decksFinished = 3;
        Storage.save();
        return start(prefsDir);
    }

    /**
     * Starts the game as the desktop start does, on the preferences in the given folder, and runs
     * it until the loading screen has loaded every asset and the game screen is shown.
     */
    public static GameHarness start(File prefsDir) {
        MergePokerGame game = new MergePokerGame();
        App app = newApp(game, prefsDir);
        // What DesktopLauncher does before the game runs: no network here, and the web pages the
        // game would open are only noted.
        EncryptUtils.init();
        Ref.networkUtils = () -> false;
        List<String> openedLinks = new ArrayList<>();
        Ref.webLinksUtils = new WebLinksUtils() {
            @Override
            public void showAppProductPage() {
                openedLinks.add(IOS_URL);
            }

            @Override
            public void showPrivacyPolicy() {
                openedLinks.add(PRIVACY_POLICY_URL);
            }

            @Override
            public void showTerms() {
                openedLinks.add(TERMS_URL);
            }
        };
        // Random draws (deals, wheel spins) are the same on every run.
        MathUtils.random.setSeed(1);

        GameHarness harness = new GameHarness(prefsDir, app, game, openedLinks);
        game.create();
        long deadline = System.currentTimeMillis() + 60000;
        while (!(game.getScreen() instanceof GameScreen)) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("The game screen did not open");
            }
            harness.frame();
        }
        harness.run(1f);
        return harness;
    }

    /** The app goes to the background (pause), is closed, and starts again on the same preferences. */
    public GameHarness restart() {
        game.pause();
        game.dispose();
        return start(prefsDir);
    }

    /** Closes the game and removes its preferences. */
    public void close() {
        game.dispose();
        deleteDir(prefsDir);
    }

    /** Renders frames for the given game time, running the runnables and Timer tasks due in it. */
    public void run(float seconds) {
        for (float t = 0; t < seconds; t += FRAME) {
            frame();
        }
    }

    private void frame() {
        long now = System.nanoTime() / 1000000;
        Timer timer = Timer.instance();
        // Timer tasks are due by the real clock: they are brought forward by the frame's game time
        // less the real time that passed.
        timer.delay((now - lastMillis) - (long) (FRAME * 1000));
        lastMillis = now;
        try {
            TIMER_UPDATE.invoke(timer, now, Long.MAX_VALUE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        app.executeRunnables();
        game.render();
    }

    /**
     * A quick finger tap at the middle of the actor: touch down and up sent to the screen's input,
     * then a frame. It waits for the input while the game has it switched off (during an
     * animation).
     */
    public void tap(Actor actor) {
        Vector2 p = toScreen(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        input().touchDown((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
        input().touchUp((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
        frame();
    }

    /** A finger put down at stage coordinates. */
    public void touchDown(float x, float y) {
        Vector2 s = toScreen(new Vector2(x, y));
        input().touchDown((int) s.x, (int) s.y, 0, Input.Buttons.LEFT);
        frame();
    }

    /** The finger moved to stage coordinates. */
    public void touchDragged(float x, float y) {
        Vector2 s = toScreen(new Vector2(x, y));
        input().touchDragged((int) s.x, (int) s.y, 0);
        frame();
    }

    /** The finger lifted at stage coordinates. */
    public void touchUp(float x, float y) {
        Vector2 s = toScreen(new Vector2(x, y));
        input().touchUp((int) s.x, (int) s.y, 0, Input.Buttons.LEFT);
        frame();
    }

    /** A finger put down at one stage point, moved to the others in turn, and lifted at the last. */
    public void drag(Vector2... points) {
        touchDown(points[0].x, points[0].y);
        for (int i = 1; i < points.length; i++) {
            Vector2 from = points[i - 1];
            Vector2 to = points[i];
            int steps = (int) Math.ceil(from.dst(to) / 20f);
            for (int k = 1; k <= steps; k++) {
                touchDragged(from.x + (to.x - from.x) * k / steps, from.y + (to.y - from.y) * k / steps);
            }
        }
        Vector2 last = points[points.length - 1];
        // The finger rests before it lifts, so a scrolled list does not fling on.
        touchDragged(last.x, last.y);
        touchUp(last.x, last.y);
    }

    /** A key pressed and released. */
    public void key(int keyCode) {
        input().keyDown(keyCode);
        input().keyUp(keyCode);
        frame();
    }

    private InputProcessor input() {
        long deadline = System.currentTimeMillis() + 10000;
        while (Gdx.input.getInputProcessor() == null) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("The game's input stays off");
            }
            frame();
        }
        return Gdx.input.getInputProcessor();
    }

    private static Vector2 toScreen(Vector2 stagePoint) {
        return Ref.stage.stageToScreenCoordinates(stagePoint);
    }

    /** The first actor of the type that is shown on the stage, in the order they are drawn. */
    public static <T extends Actor> T find(Class<T> type) {
        List<T> found = findAll(type);
        if (found.isEmpty()) {
            throw new AssertionError("No " + type.getSimpleName() + " is shown");
        }
        return found.get(0);
    }

    /** Every actor of the type that is shown on the stage, in the order they are drawn. */
    public static <T extends Actor> List<T> findAll(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(Ref.stage.getRoot(), type, found);
        found.removeIf(actor -> !shown(actor));
        return found;
    }

    /** The shown image that draws the atlas region, such as an icon. */
    public static Image image(Regions region) {
        TextureRegion wanted = TexUtils.getTextureRegion(region);
        for (Image image : findAll(Image.class)) {
            if (image.getDrawable() instanceof TextureRegionDrawable
                    && ((TextureRegionDrawable) image.getDrawable()).getRegion() == wanted) {
                return image;
            }
        }
        throw new AssertionError("No image of " + region + " is shown");
    }

    private static <T extends Actor> void collect(Group group, Class<T> type, List<T> found) {
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Group) {
                collect((Group) child, type, found);
            }
        }
    }

    /** True when the actor and all its parents are visible. */
    public static boolean shown(Actor actor) {
        for (Actor a = actor; a != null; a = a.getParent()) {
            if (!a.isVisible()) {
                return false;
            }
        }
        return actor.getStage() != null;
    }

    private static App newApp(ApplicationListener listener, File prefsDir) {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // The backend keeps preferences under the user's home folder; this path leads from there
        // to the temporary folder.
        config.preferencesDirectory = relativeToHome(prefsDir);
        App app = new App(listener, config);
        // The analytics stand-in's lines stay out of the test output.
        app.setLogLevel(Application.LOG_ERROR);
        GL20 gl = mockGl();
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        Gdx.gl30 = null;
        Gdx.graphics = new Screen(gl);
        Gdx.input = new TouchInput();
        // Timer tasks run only in frames: Timer's clock thread no longer updates the instance.
        Timer.instance().stop();
        return app;
    }

    /**
     * GL whose status queries answer success and whose object names are non-zero; every other call
     * does nothing and answers zero. A plain proxy rather than Mockito, which takes a stack trace
     * of every call and would make each frame ten times slower.
     */
    private static GL20 mockGl() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (proxy, method, args) -> {
            String name = method.getName();
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                int pname = (Integer) args[1];
                boolean count = pname == GL20.GL_ACTIVE_ATTRIBUTES || pname == GL20.GL_ACTIVE_UNIFORMS;
                ((IntBuffer) args[2]).put(0, count ? 0 : 1);
            }
            Class<?> type = method.getReturnType();
            if (type == int.class) {
                return name.startsWith("glGen") || name.startsWith("glCreate") ? 1 : 0;
            }
            if (type == boolean.class) {
                return false;
            }
            if (type == String.class) {
                return "";
            }
            return null;
        });
    }

    /** A 720x1280 screen whose frames last FRAME seconds. */
    private static final class Screen extends MockGraphics {
        private final GL20 gl;

        Screen(GL20 gl) {
            this.gl = gl;
        }

        @Override
        public int getWidth() {
            return WIDTH;
        }

        @Override
        public int getHeight() {
            return HEIGHT;
        }

        @Override
        public int getBackBufferWidth() {
            return WIDTH;
        }

        @Override
        public int getBackBufferHeight() {
            return HEIGHT;
        }

        @Override
        public float getDeltaTime() {
            return FRAME;
        }

        @Override
        public GL20 getGL20() {
            return gl;
        }
    }

    /** Input that keeps the processor the game sets, or none while the game switches it off. */
    private static final class TouchInput extends MockInput {
        private InputProcessor processor;

        @Override
        public void setInputProcessor(InputProcessor processor) {
            this.processor = processor;
        }

        @Override
        public InputProcessor getInputProcessor() {
            return processor;
        }
    }

    private static File newPrefsDir() {
        try {
            File dir = Files.createTempDirectory("mergepoker-prefs").toFile();
            Runtime.getRuntime().addShutdownHook(new Thread(() -> deleteDir(dir)));
            return dir;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String relativeToHome(File dir) {
        try {
            Path home = Paths.get(System.getProperty("user.home")).toRealPath();
            return home.relativize(dir.toPath().toRealPath()).toString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        dir.delete();
    }
}
