/*
 * A "RATE" button. With a network connection it closes the top dialog, records in Storage that the
 * game was rated, and opens the app's product page 0.25 s later. Without a connection it shows a
 * check-network toast and leaves the dialog open.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.utils.Timer;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.toast.ToastCheckNetwork;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Ref;

public class ButtonRate extends AbstractButton {

    Booster booster;

    public ButtonRate() {

        setTextActive("RATE");
        setActive(true);
    }

    @Override
    public void touchAction() {

        if (Ref.networkUtils.isConnectedToNetwork()) {

            Ref.dialogsGroup.closeTopDialog();
            Storage.rated = true;

            // The page opens through a libGDX Timer task after a 0.25 s delay, which runs after
            // the dialog close has started.
            Timer.schedule(new Timer.Task() {

                @Override
                public void run() {

                    Ref.webLinksUtils.showAppProductPage();
                }
            }, 0.25f);

        } else
            Ref.toastManager.showToast(new ToastCheckNetwork());
    }
}
