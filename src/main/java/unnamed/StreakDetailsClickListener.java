/*
 * Handles three buttons of a StreakDetailsBottomSheet. Action 0 opens the prize's claim URL when
 * both a prize instance and a URL exist, then reports a ViewCodeEvent and dismisses the sheet.
 * Actions 1 and 2 open the prize action dialog with CLAIM or PAY_FORWARD. Any other action throws
 * NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.analytics.events.AnalyticsTracker;
import app.analytics.events.ViewCodeEvent;
import app.feature.common.UrlOpener;

import com.quaralio.consumer.ui.treasure_chest.prize_action.StreakAction;
import com.quaralio.consumer.ui.treasure_chest.streak_details.StreakDetailsBottomSheet;
import com.quaralio.consumer.ui.video.send.prize_categories.PrizeInstance;

import kotlin.jvm.internal.Intrinsics;

public final class StreakDetailsClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;
    @Override
    public final void onClick(View view) {
        if (action == 0) {
            StreakDetailsBottomSheet streakDetailsBottomSheet =
                    (StreakDetailsBottomSheet) target;
            int companionId = StreakDetailsBottomSheet.companionId;
            PrizeInstance prizeInstance = streakDetailsBottomSheet.getStreak().getPrizeInstance();
            // The URL is opened only when both the prize instance and its claim URL are non-null.
            // requireContext throws IllegalStateException if the sheet is not attached.
            if (prizeInstance != null) {
                String prizeInstanceClaimUrl = prizeInstance.getClaimUrl();
                if (prizeInstanceClaimUrl != null) {
                    Context context = streakDetailsBottomSheet.requireContext();
                    Intrinsics.d(context, "requireContext()");
                    UrlOpener.openUrl(context, prizeInstanceClaimUrl);
                }
            }
            // Tracking and dismissal run even when no URL was opened. In that case the event
            // carries null for the prize id or claim URL. getStreak and getSticker are not
            // null-checked, so a missing sticker throws NullPointerException before tracking.
            PrizeInstance prizeInstance1 = streakDetailsBottomSheet.getStreak().getPrizeInstance();

            Integer prizeInstanceId = prizeInstance1 != null ? Integer.valueOf(prizeInstance1.getId()) : null;
            PrizeInstance prizeInstance2 = streakDetailsBottomSheet.getStreak().getPrizeInstance();
            String prizeInstanceClaimUrl = prizeInstance2 != null ? prizeInstance2.getClaimUrl() : null;
            String streakStickerName = streakDetailsBottomSheet.getStreak().getSticker().getName();
            Integer streakStickerGoldPrice = streakDetailsBottomSheet.getStreak().getSticker().getGoldPrice();
            AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
            AnalyticsTracker.trackEvent(
                    new ViewCodeEvent(
                            prizeInstanceId,
                            prizeInstanceClaimUrl,
                            streakStickerName,
                            streakStickerGoldPrice
                    )
            );
            // The sheet is dismissed only after the event is tracked.
            streakDetailsBottomSheet.dismissSheet();
        } else {
            if (action == 1) {
                // Actions 1 and 2 differ only in the StreakAction passed to the same dialog
                // opener.
                StreakDetailsBottomSheet.openPrizeActionDialog(
                        (StreakDetailsBottomSheet) target,
                        StreakAction.CLAIM
                );
            } else {
                if (action == 2) {
                    StreakDetailsBottomSheet.openPrizeActionDialog(
                            (StreakDetailsBottomSheet) target,
                            StreakAction.PAY_FORWARD
                    );
                } else {
                    throw null;
                }
            }
        }
    }

    public StreakDetailsClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
