/*
 * Each of the three kinds claims the UserSticker held in item through the view model of the
 * StickerDetailFragment held in target, so three controls share one action. Kinds above 2 throw
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import com.quaralio.lite_android.io.model.sticker_chest.UserSticker;
import com.quaralio.lite_android.ui.velretia.detail.StickerDetailFragment;

public final class StickerDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final Object item;
    public final Object target;

    /**
     * Arguments come in the order kind, fragment, sticker.
     */
    public StickerDetailClickListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((StickerDetailFragment) this.target).getViewModel().claimSticker((UserSticker) this.item);
                return;
            case 1:
                ((StickerDetailFragment) this.target).getViewModel().claimSticker((UserSticker) this.item);
                return;
            case 2:
                ((StickerDetailFragment) this.target).getViewModel().claimSticker((UserSticker) this.item);
                return;
            default:
                throw null;
        }
    }
}
