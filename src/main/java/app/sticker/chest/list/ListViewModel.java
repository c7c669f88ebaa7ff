package app.sticker.chest.list;

import app.dialog.confirm.BaseScreen;
import app.ui.livedata.SingleLiveEvent;

/**
 * BaseScreen subclass that adds currentFilter, an initially empty SingleLiveEvent of filter
 * strings.
 */
public final class ListViewModel extends BaseScreen {
    public final SingleLiveEvent<String> currentFilter;
    public ListViewModel() {
        this.currentFilter = new SingleLiveEvent<String>();
    }
}
