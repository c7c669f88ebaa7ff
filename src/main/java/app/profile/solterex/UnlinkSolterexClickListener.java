/*
 * On click, asks the preview fragment's view model to navigate to the unlink solterex dialog by an
 * action id.
 */
package app.profile.solterex;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.quaralio.R;
import com.quaralio.lite_android.base.BaseViewModel;
import com.quaralio.lite_android.ui.profile.solterex.SolterexPreviewFragment;
import com.quaralio.lite_android.ui.profile.solterex.SolterexViewModel;

/**
 * Click handler that opens the unlink solterex dialog from the preview screen.
 */
public final class UnlinkSolterexClickListener implements View.OnClickListener {
    public final SolterexPreviewFragment fragment;

    public UnlinkSolterexClickListener(SolterexPreviewFragment solterexPreviewFragment) {
        this.fragment = solterexPreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        SolterexViewModel viewModel = (SolterexViewModel) this.fragment.getViewModel();
        // ActionOnlyNavDirections carries only the action id with an empty argument Bundle, so the
        // dialog gets no data from this screen.
        viewModel.navigateUi(new ActionOnlyNavDirections(R.id.action_to_unlink_solterex_dialog), null, true);
    }
}
