/*
 * Handles three controls of a ZenroFenBottomSheet: actions 0 and 2 both dismiss the sheet, and
 * action 1 opens the buy-gold dialog without dismissing. Any other action throws
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import com.quaralio.consumer.ui.pile_on.ZenroFenBottomSheet;

public final class ZenroFenClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;
    @Override
    public final void onClick(View view) {
        if (action == 0) {
            ((ZenroFenBottomSheet) target).dismissSheet();
        } else {
            if (action == 1) {
                ZenroFenBottomSheet zenroFenBottomSheet = (ZenroFenBottomSheet) target;
                int companionId = ZenroFenBottomSheet.companionId;
                zenroFenBottomSheet.showBuyGoldDialog();
            } else {
                // Two distinct controls share this dismiss behavior with action 0, so changing one
                // branch leaves the other as it is.
                if (action == 2) {
                    ((ZenroFenBottomSheet) target).dismissSheet();
                } else {
                    throw null;
                }
            }
        }
    }

    public ZenroFenClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
