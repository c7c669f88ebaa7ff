/*
 * Click handler that works out what claiming a sticker streak means from its state and prize
 * instance. On each click it reads the fragment's view model and does one of three things: it
 * launches the streaks claim call, publishes a claim URL, or opens the win dialog through the view
 * model's navigation.
 */
package app.sticker.chest.detail;

import android.view.View;

import com.quaralio.lite_android.io.model.sticker_chest.PrizeInstance;
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks;
import com.quaralio.lite_android.io.response.sticker_chest.StickerStreakStatus;
import com.quaralio.lite_android.ui.velretia.detail.StickerDetailFragment;
import com.quaralio.lite_android.ui.velretia.detail.StickerDetailViewModelClaimStickersStreaksKt;

import app.ShowStickerWinDialog;

public final class ClaimClickListener implements View.OnClickListener {
    public final StickerDetailFragment fragment;
    /**
     * The streak is captured when the listener is built, so a click acts on this object and not on
     * anything the fragment holds later.
     */
    public final StickerStreaks streaks;

    public ClaimClickListener(StickerDetailFragment fragment, StickerStreaks streaks) {
        this.fragment = fragment;
        this.streaks = streaks;
    }

    @Override
    public final void onClick(View v) {
        // Looked up on each click rather than at construction.
        VelreTiaViewModel viewModel = this.fragment.getViewModel();
        StickerStreaks stickerStreaks = this.streaks;
        if (stickerStreaks.getState() == StickerStreakStatus.COLLECTED) {
            // A COLLECTED streak is claimed through claimStickersStreaks, which runs inside the
            // view model's launch with its loading LiveData passed alongside.
            viewModel.launch(viewModel.getLoadingLiveData(), (scope, continuation) -> StickerDetailViewModelClaimStickersStreaksKt.claimStickersStreaks(viewModel, stickerStreaks, continuation));
        } else {
            PrizeInstance prizeInstance = stickerStreaks.getPrizeInstance();
            // Any other state: if the prize instance has a claim URL, it goes to the navigator's
            // pendingUrl. With no prize instance or no URL, the win dialog opens instead.
            if ((prizeInstance != null ? prizeInstance.getClaimUrl() : null) != null) {
                PrizeInstance claimInstance = stickerStreaks.getPrizeInstance();
                viewModel.getNavigator().pendingUrl.setValue(claimInstance != null ? claimInstance.getClaimUrl() : null);
            } else {
                viewModel.navigate(new ShowStickerWinDialog(stickerStreaks, true), null, true, null);
            }
        }
    }
}
