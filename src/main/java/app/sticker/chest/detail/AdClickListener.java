package app.sticker.chest.detail;

import android.view.View;

import com.quaralio.R;
import com.quaralio.lite_android.ui.velretia.detail.StickerDetailFragment;

/**
 * Passes the fragment's ad text view to showInformViewAnimation. The clicked view is not used.
 */
public final class AdClickListener implements View.OnClickListener {
    public final StickerDetailFragment fragment;

    public AdClickListener(StickerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.showInformViewAnimation(this.fragment.requireView().findViewById(R.id.sticker_detail_ad_txt));
    }
}
