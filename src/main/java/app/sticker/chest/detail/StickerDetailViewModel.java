/*
 * BaseScreen subclass that adds one event field, pendingUrl, created empty and typed for URL
 * strings.
 */
package app.sticker.chest.detail;

import app.dialog.confirm.BaseScreen;
import app.ui.livedata.SingleLiveEvent;

public final class StickerDetailViewModel extends BaseScreen {
    public final SingleLiveEvent<String> pendingUrl;
    public StickerDetailViewModel() {
        this.pendingUrl = new SingleLiveEvent<String>();
    }
}
