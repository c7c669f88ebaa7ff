package app.sticker.chest.detail;

import android.view.View;

import com.quaralio.lite_android.base.BaseViewModel;
import com.quaralio.lite_android.io.model.sticker_chest.PrizeInstance;
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks;
import com.quaralio.lite_android.io.response.sticker_chest.StickerStreakStatus;
import com.quaralio.lite_android.ui.velretia.detail.StickerDetailFragment;
import com.quaralio.lite_android.ui.velretia.detail.StickerDetailViewModel$claimStickersStreaks$1;

import app.ShowStickerWinDialog;

/**
 * Picks the claim action from the streak's state when the button is clicked.
 */
public final class ClaimClickListener implements View.OnClickListener {
    public final StickerDetailFragment fragment;
    public final StickerStreaks streaks;

    public ClaimClickListener(StickerDetailFragment fragment, StickerStreaks streaks) {
        this.fragment = fragment;
        this.streaks = streaks;
    }

    @Override
    public final void onClick(View v) {
        VelreTiaViewModel viewModel = StickerDetailFragment.getViewModel(this.fragment);
        StickerStreaks stickerStreaks = this.streaks;
        // A COLLECTED streak is claimed through a launch on the view model.
        if (stickerStreaks.getState() == StickerStreakStatus.COLLECTED) {
            BaseViewModel.launch$default(viewModel, null, new StickerDetailViewModel$claimStickersStreaks$1(viewModel, stickerStreaks, null), 1, null);
        } else {
            PrizeInstance prizeInstance = stickerStreaks.getPrizeInstance();
            // Any other state: if the prize instance has a claim URL, it goes to the navigator's
            // claimUrlEvent. With no prize instance or no URL, the win dialog opens instead.
            if ((prizeInstance != null ? prizeInstance.getClaimUrl() : null) != null) {
                PrizeInstance claimInstance = stickerStreaks.getPrizeInstance();
                viewModel.navigator.claimUrlEvent.m(claimInstance != null ? claimInstance.getClaimUrl() : null);
            } else {
                BaseViewModel.navigate$default(viewModel, new ShowStickerWinDialog(stickerStreaks, true), null, false, null, 14, null);
            }
        }
    }
}
