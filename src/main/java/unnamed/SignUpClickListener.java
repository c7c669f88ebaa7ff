/*
 * Handles three actions on the sign-up screen through the fragment's SignUpFlowViewModel. Kind 0
 * navigates to the sign-in link screen, kind 1 starts a sign-up with the typed email, and kind 2
 * launches openAuthByGoogle. Kind 1 stores its launched job in the view model's navigationJob and
 * checks it first, so only one sign-up runs at a time. Kind 2 launches a fresh coroutine on every
 * tap, with null where kind 1 passes the loading LiveData. Other kinds throw NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import app.signup.flow.SignUpFlowViewModel;
import com.quaralio.R;
import com.quaralio.lite_android.base.BaseViewModel;
import com.quaralio.lite_android.ui.signup.SignUpFragment;
import com.quaralio.lite_android.ui.signup.SignUpViewModelOpenAuthByGoogleKt;
import com.quaralio.lite_android.ui.signup.SignUpViewModelSignUpKt;
import androidx.navigation.ActionOnlyNavDirections;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import java.util.Objects;

public final class SignUpClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SignUpClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SignUpFlowViewModel viewModel = ((SignUpFragment) this.target).getViewModel();
                Objects.requireNonNull(viewModel);
                // ActionOnlyNavDirections wraps only the action id, so the sign-in link screen
                // gets no arguments from this click.
                viewModel.navigate(new ActionOnlyNavDirections(R.id.lite_action_lite_sign_up_fragment_to_sign_in_link_fragment), null, true, null);
                return;
            case 1:
                SignUpFlowViewModel viewModel2 = ((SignUpFragment) this.target).getViewModel();
                // The email is read from sign_up_email at click time through requireView, which
                // throws IllegalStateException if the fragment has no view. The same view is
                // looked up again and passed to signUp along with its text.
                EditText editText = (EditText) ((SignUpFragment) this.target).requireView().findViewById(R.id.sign_up_email);
                Intrinsics.checkNotNullExpressionValue(editText, "sign_up_email");
                String email = editText.getText().toString();
                EditText emailView = (EditText) ((SignUpFragment) this.target).requireView().findViewById(R.id.sign_up_email);
                Intrinsics.checkNotNullExpressionValue(emailView, "sign_up_email");
                Objects.requireNonNull(viewModel2);
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(emailView, "emailView");
                Job job = viewModel2.getNavigationJob();
                // A new sign-up starts only when navigationJob is null or no longer active.
                // The launched job is stored below, so repeat taps hit this guard.
                if (job == null || !job.isActive()) {
                    // The lambda captures email and emailView as read at this tap, so editing the
                    // field afterwards does not change the email this sign-up uses.
                    viewModel2.setNavigationJob(viewModel2.launch(viewModel2.getLoadingLiveData(), (scope, continuation) -> SignUpViewModelSignUpKt.signUp(viewModel2, email, emailView, continuation)));
                    return;
                }
                return;
            case 2:
                SignUpFlowViewModel viewModel3 = ((SignUpFragment) this.target).getViewModel();
                Objects.requireNonNull(viewModel3);
                // This job is neither stored nor checked, so repeated taps each start another
                // call.
                viewModel3.launch(null, (scope, continuation) -> SignUpViewModelOpenAuthByGoogleKt.openAuthByGoogle(viewModel3, continuation));
                return;
            default:
                throw null;
        }
    }
}
