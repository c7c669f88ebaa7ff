package app.profile.solterex2;

import android.view.View;

import com.quaralio.consumer.ui.profile.solterex.SolterexEditFragment;
import com.quaralio.consumer.ui.profile.solterex.SolterexViewModel;

public final class SolterexEditSaveClickListener implements View.OnClickListener {
    public final SolterexEditFragment fragment;

    public SolterexEditSaveClickListener(SolterexEditFragment fragment, boolean flag) {
        this.fragment = fragment;
    }

    /**
     * Each click asks the fragment's view model to save the solterex; nothing here stops repeated
     * taps from saving again.
     */
    @Override
    public final void onClick(View view) {
        SolterexEditFragment editFragment = this.fragment;
        SolterexViewModel viewModel = editFragment.getViewModel();
        viewModel.setSolterexToProfile();
    }
}
