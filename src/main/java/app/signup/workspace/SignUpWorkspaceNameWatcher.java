/*
 * Forwards text typed into the workspace name field to the fragment's view model. After each edit,
 * it stores the text as the suggested name and pushes a state carrying the current screen mode.
 */
package app.signup.workspace;

import android.text.Editable;
import android.text.TextWatcher;

import com.quaralio.lite_android.ui.signup.workspace.SignUpWorkspaceFragment;
import com.quaralio.lite_android.ui.signup.workspace.SignUpWorkspaceViewModel;

import java.util.Objects;

import app.signup.state.WorkspaceState;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpWorkspaceNameWatcher implements TextWatcher {

    public final SignUpWorkspaceFragment owner;

    public SignUpWorkspaceNameWatcher(SignUpWorkspaceFragment observer) {
        this.owner = observer;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // The view model is fetched from the fragment on every edit rather than kept in a field.
        SignUpWorkspaceViewModel viewModel = this.owner.getViewModel();
        // String.valueOf turns a null Editable into the text "null" instead of failing.
        String name = String.valueOf(editable);
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(name, "name");
        // The new name is set first; then a ScreenModeState with the unchanged screen mode is
        // pushed so observers react to the edit.
        viewModel.getSuggestedName().setValue(name);
        viewModel.updateState(new WorkspaceState.ScreenModeState(viewModel.getScreenMode()));
    }

    /**
     * Only after-change events are handled; this callback and the next do nothing.
     */
    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
