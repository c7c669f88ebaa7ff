/*
 * Click handler on the option-save screen that asks the fragment's view model to save the current
 * solterex to the profile.
 */
package app.profile.solterex2;

import android.view.View;

import com.quaralio.consumer.ui.profile.solterex.SolterexOptionSaveFragment;
import com.quaralio.consumer.ui.profile.solterex.SolterexViewModel;

public final class SolterexOptionSaveClickListener implements View.OnClickListener {
    public final SolterexOptionSaveFragment fragment;

    public SolterexOptionSaveClickListener(SolterexOptionSaveFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Nothing stops a quick double tap from calling the save twice.
     */
    @Override
    public final void onClick(View view) {
        SolterexOptionSaveFragment it = this.fragment;
        SolterexViewModel viewModel = it.getViewModel();
        viewModel.setSolterexToProfile();
    }
}
