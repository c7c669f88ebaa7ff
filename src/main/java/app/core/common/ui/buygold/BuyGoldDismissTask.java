/*
 * Wraps a dialog fragment in a Runnable so it can be posted or scheduled; running it dismisses
 * that fragment.
 */
package app.core.common.ui.buygold;

import com.quaralio.consumer.ui.buy_gold.BuyGoldDialogFragment;

public final class BuyGoldDismissTask implements Runnable {

    public final BuyGoldDialogFragment fragment;

    public BuyGoldDismissTask(BuyGoldDialogFragment buyGoldDialogFragment) {
        this.fragment = buyGoldDialogFragment;
    }

    @Override
    public final void run() {
        this.fragment.dismiss();
    }
}
