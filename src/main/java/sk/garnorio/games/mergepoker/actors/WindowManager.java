/*
 * Creates one instance of every window, adds each one to the stage hidden, and tracks navigation
 * as a stack of Window keys whose last entry is the window on screen. Opening pushes a key,
 * replacing swaps the top key, and closing pops back to the key below. Every change goes through
 * openAndClose, which asks the new window to open while passing it the window it replaces.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WindowManager {

    Stage stage;
    /**
     * Holds one window per key, built once in the constructor and reused for the manager's
     * lifetime.
     */
    Map<Window, AbstractWindow> map;
    /**
     * The last element is the window shown now. An empty stack means no window has been opened
     * through the manager yet.
     */
    List<Window> stack;

    public WindowManager(Stage s) {

        stage = s;

        map = new HashMap<>();
        stack = new ArrayList<>();

        map.put(Window.HOME, new HomeWindow());
        map.put(Window.GAME, new WindowGame());
        map.put(Window.RESULT, new WindowResult());
        map.put(Window.STATISTICS, new WindowStatistics());
        map.put(Window.LUCKY_WHEEL, new WindowLuckyWheel());
        map.put(Window.GOLDEN_WHEEL, new WindowGoldenWheel());
        map.put(Window.CHALLENGES, new WindowChallenges());
        map.put(Window.RULES, new WindowRules());
        map.put(Window.SHOP, new WindowShop());

        // Every window starts hidden. The navigation calls below are what make one visible.
        for (AbstractWindow w : map.values()) {
            w.setVisible(false);
            stage.addActor(w);
        }

    }

    public AbstractWindow get(Window window) {
        return map.get(window);
    }

    public void openNewWindow(Window window) {

        // vieme uz by nastavene, netreba menit
        if (window == getLast()) return;

        // On the first open the stack is empty, so getLast() is null and the window passed in to
        // be closed is map.get(null), which is null.
        openAndClose(window, getLast());
        stack.add(window);

    }

    public void replaceTopWindow(Window window) {

        // vieme uz by nastavene, netreba menit
        if (window == getLast()) return;

        // nemame co nahradit
        if (stack.isEmpty()) return;

        // The old top window is handed over for closing before its key is removed, so the stack
        // changes only after the switch is started.
        openAndClose(window, getLast());

        stack.remove(stack.size() - 1);
        stack.add(window);

    }

    // vracia TRUE, ak bolo co vypnut
    public boolean closeLastWindow() {

        // The bottom entry is never popped, so at least one window stays open. For example, a
        // stack of HOME, SHOP closes SHOP and reopens HOME, but a stack of just HOME returns
        // false.
        if (stack.size() <= 1) return false;

        openAndClose(getOneBeforeLast(), getLast());

        stack.remove(stack.size() - 1);

        return true;

    }

    private Window getLast() {

        if (stack.isEmpty() == false) {
            return stack.get(stack.size() - 1);
        } else {
            return null;
        }

    }

    private Window getOneBeforeLast() {

        if (stack.size() >= 2) {
            return stack.get(stack.size() - 2);
        } else {
            return null;
        }

    }

    private void openAndClose(Window openNew, Window closePrevious) {

        // Both keys are looked up in the map, so the first argument must be a key that was put
        // there in the constructor.
        map.get(openNew).openWindow(map.get(closePrevious));

    }

    public boolean isVisible(Window window) {
        // This reflects the manager's stack, not the actor's own visibility flag.
        return window == getLast();
    }

    private void printStack(String text) {

        System.out.println();
        System.out.println("=====================");
        System.out.println("STACK; " + text);
        for (Window w : stack) System.out.println(w);

    }

}
