/*
 * Screen model exposing one SingleLiveEvent through which StickerStreaks values are published to
 * its observers.
 */
package app.surprise.animation;

import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks;

import app.dialog.confirm.BaseScreen;
import app.ui.livedata.SingleLiveEvent;

public final class StickerStreaksViewModel extends BaseScreen {
    public final SingleLiveEvent<StickerStreaks> streaks = new SingleLiveEvent<>();
}
