package app.dialog.confirm;

import app.ui.livedata.SingleLiveEvent;

/**
 * Base class of screens such as CachedBaseFragment.
 */
public class BaseScreen {
    /** Messages for the screen to show, each once. */
    public final SingleLiveEvent<String> messages;

    public BaseScreen() {
        this.messages = new SingleLiveEvent<>();
    }
}
