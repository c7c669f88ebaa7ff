/*
 * Click handler bound to a StreakDetailsBottomSheet. Each click creates a new
 * BuyGoldDialogFragment with closeAfterBuying set to false and shows it under the tag
 * BuyGoldDialogFragment.
 */
package app.treasure.items.click;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import com.quaralio.consumer.ui.buy_gold.BuyGoldDialogFragment;
import com.quaralio.consumer.ui.treasure_chest.streak_details.StreakDetailsBottomSheet;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class BuyGoldClickListener
    implements View.OnClickListener
{
    public final StreakDetailsBottomSheet sheet;

    // Opens the buy-gold dialog over the streak details sheet
    @Override
    public final void onClick(View view)
    {
        // The child fragment manager ties the dialog to the sheet, so it is managed with the
        // sheet's lifecycle rather than the activity's.
        FragmentManager fragmentManager = sheet.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        BuyGoldDialogFragment dialog = new BuyGoldDialogFragment();
        dialog.setArguments(BundleKt.bundleOf(new Pair[] {
            new Pair("closeAfterBuying", Boolean.valueOf(false))
        }));
        // The tag lets findFragmentByTag locate the shown dialog in that manager.
        dialog.show(fragmentManager, "BuyGoldDialogFragment");
    }

    public BuyGoldClickListener(StreakDetailsBottomSheet sheet)
    {
        this.sheet = sheet;
    }
}
