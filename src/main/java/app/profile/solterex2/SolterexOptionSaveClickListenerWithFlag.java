/*
 * Click handler on the option-save screen that saves the solterex to the profile through the
 * fragment's view model, like the listener that takes no flag.
 */
package app.profile.solterex2;

import android.view.View;

import com.quaralio.consumer.ui.profile.solterex.SolterexOptionSaveFragment;
import com.quaralio.consumer.ui.profile.solterex.SolterexViewModel;

public final class SolterexOptionSaveClickListenerWithFlag implements View.OnClickListener {
    public final SolterexOptionSaveFragment fragment;

    /**
     * Only the fragment is kept, so instances built with true or false act the same.
     */
    public SolterexOptionSaveClickListenerWithFlag(SolterexOptionSaveFragment fragment, boolean flag) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SolterexOptionSaveFragment saveFragment = this.fragment;
        // Same as the flagless listener: a click fetches the view model and saves the solterex.
        SolterexViewModel viewModel = saveFragment.getViewModel();
        viewModel.setSolterexToProfile();
    }
}
