package unnamed;

import android.view.View;
import android.widget.EditText;

import app.signup.flow.SignUpFlowViewModel;
import com.quaralio.R;
import com.quaralio.lite_android.base.BaseViewModel;
import com.quaralio.lite_android.ui.signup.SignUpFragment;
import com.quaralio.lite_android.ui.signup.SignUpViewModel$openAuthByGoogle$1;
import com.quaralio.lite_android.ui.signup.SignUpViewModel$signUp$1;
import m1.v.a_2;
import s1.s.b.o;
import t1.a.f1;

import java.util.Objects;

/**
 * Kind 0 opens the sign-in-link screen, kind 1 starts email sign-up and kind 2 starts Google
 * sign-in, each through the fragment's view model.
 */
public final class SignUpClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SignUpClickListener(int id, Object obj) {
        this.kind = id;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SignUpFlowViewModel viewModel = SignUpFragment.getViewModel((SignUpFragment) this.target);
                Objects.requireNonNull(viewModel);
                BaseViewModel.navigateDefault(viewModel, new a_2(R.id.lite_action_lite_sign_up_fragment_to_sign_in_link_fragment), null, false, null, 14, null);
                return;
            case 1:
                SignUpFlowViewModel viewModel2 = SignUpFragment.getViewModel((SignUpFragment) this.target);
                EditText editText = (EditText) ((SignUpFragment) this.target).findCachedView(R.id.sign_up_email);
                o.d(editText, "sign_up_email");
                // The email is read from sign_up_email at tap time, so this attempt uses whatever
                // the field holds now.
                String obj = editText.getText().toString();
                EditText editText2 = (EditText) ((SignUpFragment) this.target).findCachedView(R.id.sign_up_email);
                o.d(editText2, "sign_up_email");
                Objects.requireNonNull(viewModel2);
                o.e(obj, "email");
                o.e(editText2, "emailView");
                f1 job = viewModel2.navigationJob;
                // A new sign-up starts only when navigationJob is null or its a() check is false.
                // The launched job is stored below, so repeat taps hit this guard.
                if (job == null || !job.a()) {
                    viewModel2.navigationJob = viewModel2.launch(viewModel2.loadingLiveData, new SignUpViewModel$signUp$1(viewModel2, obj, editText2, null));
                    return;
                }
                return;
            case 2:
                SignUpFlowViewModel viewModel3 = SignUpFragment.getViewModel((SignUpFragment) this.target);
                Objects.requireNonNull(viewModel3);
                // Unlike sign-up, this passes null instead of loadingLiveData and is not kept in
                // navigationJob, so every tap launches again.
                viewModel3.launch(null, new SignUpViewModel$openAuthByGoogle$1(viewModel3, null));
                return;
            default:
                throw null;
        }
    }
}
