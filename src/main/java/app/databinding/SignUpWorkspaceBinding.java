/*
 * Abstract binding for the sign-up workspace screen. It keeps the app bar, submit button, input
 * and scroll container, plus a public view model field. The spacer, error, title, subtitle and
 * hint views passed to the constructor are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.quaralio.lite_android.ui.signup.workspace.SignUpWorkspaceViewModel;
import com.quaralio.lite_android.ui.view.ProgressButton;

public abstract class SignUpWorkspaceBinding extends ViewDataBinding {
    public SignUpWorkspaceViewModel viewModel;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ProgressButton btnSubmit;
    @NonNull
    public final EditText inputView;
    @NonNull
    public final ScrollView scrollContainer;

    public final EditText inputField;
    public final ProgressButton submitButton;

    /**
     * inputField and inputView hold the same EditText, and submitButton and btnSubmit the same
     * ProgressButton, so either name reaches one view.
     */
    public SignUpWorkspaceBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, ProgressButton btnSubmit, EditText inputView, ScrollView scrollContainer, Space spactEnd, TextView tvErrorMessage, TextView tvSubtitle, TextView tvTitle, MaterialTextView tvWorkspaceHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputView;
        this.submitButton = btnSubmit;
        this.appBar = appBar;
        this.btnSubmit = btnSubmit;
        this.inputView = inputView;
        this.scrollContainer = scrollContainer;
    }
}
