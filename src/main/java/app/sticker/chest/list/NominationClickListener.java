/*
 * Click handler that ignores the clicked view and asks the list fragment's shared view model to
 * navigate to the nomination list destination.
 */
package app.sticker.chest.list;

import android.view.View;

import com.quaralio.R;
import com.quaralio.lite_android.base.BaseBindingFragment;
import com.quaralio.lite_android.ui.velretia.list.StickerListFragment;

public final class NominationClickListener implements View.OnClickListener {
    public final StickerListFragment fragment;

    public NominationClickListener(StickerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        BaseBindingFragment fragment = this.fragment;
        fragment.getSharedViewModel().navigateTo(R.id.nominationListFragment);
    }
}
