package app.dialog.confirm;

import app.ui.livedata.SingleLiveEvent;

/**
 * Base class of screens such as CachedBaseFragment.
 */
public class BaseScreen {
    public BaseScreen() {
        new SingleLiveEvent<>();
    }
}
