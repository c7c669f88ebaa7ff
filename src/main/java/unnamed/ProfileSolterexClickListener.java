/*
 * The listener keeps no state beyond its action code and target fragment. Each click therefore
 * reads the fragment's context or view model as they are at that moment.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quaralio.consumer.ui.profile.solterex.SolterexActivity;
import com.quaralio.consumer.ui.profile.edit.EditProfileViewModel;
import com.quaralio.consumer.ui.profile.edit.EditProfileViewModel$unlinkSolterex$1;
import com.quaralio.consumer.ui.profile.edit.ProfileSolterexFragment;

/**
 * Click handler for ProfileSolterexFragment. Action 0 opens SolterexActivity and action 1 starts
 * unlinking the Solterex through EditProfileViewModel.
 */
public final class ProfileSolterexClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public ProfileSolterexClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            // requireContext throws if the fragment is no longer attached, so a click after detach
            // fails here before any activity starts.
            Context requireContext = ((ProfileSolterexFragment) this.target).requireContext();
            // An explicit intent with no extras starts SolterexActivity from the fragment's
            // context.
            requireContext.startActivity(new Intent(requireContext, SolterexActivity.class));
        } else if (i == 1) {
            ProfileSolterexFragment profileFragment = (ProfileSolterexFragment) this.target;
            int defaultFlag = ProfileSolterexFragment.DEFAULT_FLAG;
            EditProfileViewModel viewModel = profileFragment.getViewModel();
            // The unlink work is EditProfileViewModel$unlinkSolterex$1, built with this view model.
            s1.w.v.a.q.m.b1.a_2.J1(m1.n.a_2.F(viewModel), null, null, new EditProfileViewModel$unlinkSolterex$1(viewModel, null), 3, null);
        } else {
            // Codes other than 0 and 1 throw a NullPointerException.
            throw null;
        }
    }
}
