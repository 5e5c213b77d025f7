package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Timer;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.toast.AbstractToast;
import sk.garnorio.games.mergepoker.utils.Vars;

/**
 * Queues toasts and shows one at a time, anchored at the top centre of the world. Touch is
 * disabled so toasts never block input.
 */
public class ToastManager extends AGGroup {

    private List<AbstractToast> list;
    private AbstractToast visibleToast;

    public ToastManager() {
        setPosition(Vars.WORLD_WIDTH / 2f, Vars.WORLD_HEIGHT);
        list = new ArrayList<>();
        setTouchable(Touchable.disabled);
    }

    public void showToast(AbstractToast toast) {
        // A toast that is already queued is ignored.
        if (list.contains(toast)) return;
        list.add(0, toast);
    }

    public void closeTopToast() {
        if (visibleToast == null) return;
        visibleToast.closeToast();
        // Removal waits 0.25 s so the closing animation can play. Until then visibleToast stays
        // set, so act opens no next toast. A second close of the same toast removes nothing more.
        final AbstractToast toast = visibleToast;
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                toast.remove();
                list.remove(toast);
                if (visibleToast == toast) visibleToast = null;
            }
        }, .25f);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (list.isEmpty()) return;
        if (visibleToast != null) return;
        // last item is at top
        visibleToast = list.get(list.size() - 1);
        addActor(visibleToast);
        visibleToast.openToast();
    }
}
