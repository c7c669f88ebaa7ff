/*
 * Holds a single SingleLiveEvent of String for the sticker-win screen.
 */
package app.velretia.dialog;

import app.dialog.confirm.BaseScreen;
import app.ui.livedata.SingleLiveEvent;

public final class StickerWinEventViewModel extends BaseScreen {

    public final SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
}
