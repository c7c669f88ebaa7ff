/*
 * On click, reads the current draft id from the customize fragment's view model and navigates to
 * the who-can-view destination, passing the id in a bundle under the "draftId" key. The id is read
 * at click time, so it reflects whatever draft the view model holds at that moment.
 */
package app.video.surprise.send;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.quaralio.R;
import com.quaralio.consumer.ui.video.send.customize.CustomizeSurpriseFragment;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseWhoCanViewClickListener implements View.OnClickListener {
    public final CustomizeSurpriseFragment fragment;

    public ChooseWhoCanViewClickListener(CustomizeSurpriseFragment customizeSurpriseFragment) {
        this.fragment = customizeSurpriseFragment;
    }

    @Override
    public final void onClick(View view) {
        NavController navController = NavHostFragment.findNavController(this.fragment);
        String draftId = this.fragment.getViewModel().getDraftId();
        Intrinsics.checkNotNullParameter(draftId, "draftId");
        Intrinsics.checkNotNullParameter(draftId, "draftId");
        // The two trailing nulls leave navigation options and navigator extras at their defaults.
        navController.navigate(R.id.toWhoCanViewScreen, TextHelper.bundleWithString("draftId", draftId), null, null);
    }
}
