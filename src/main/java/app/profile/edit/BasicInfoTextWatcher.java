/*
 * Reacts to each edit of a basic-info text field. After every change it copies the text into the
 * view model's current form, asks the view model to revalidate, and on the username flow refreshes
 * the link preview. The two earlier TextWatcher callbacks do nothing, so all the work runs once
 * the Editable has changed.
 */
package app.profile.edit;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatTextView;

import app.profile.edit.form.EditProfileForm;
import com.quaralio.R;
import com.quaralio.consumer.ui.profile.edit.EditBasicInfoFragment;
import com.quaralio.consumer.ui.profile.edit.EditFlow;
import com.quaralio.consumer.ui.profile.edit.EditProfileViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BasicInfoTextWatcher implements TextWatcher {
    public final EditBasicInfoFragment fragment;

    public BasicInfoTextWatcher(EditBasicInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable snew) {
        EditBasicInfoFragment basicInfoFragment = this.fragment;
        EditProfileViewModel viewModel = basicInfoFragment.getViewModel();
        String text = String.valueOf(snew);
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(text, "text");
        // Store the typed text in the form being edited, then let the view model react.
        EditProfileForm form = viewModel.getCurrentForm();
        // When no form is being edited the text is dropped, but validation below still runs.
        if (form != null) {
            Intrinsics.checkNotNullParameter(text, "<set-?>");
            form.value = text;
        }
        viewModel.validateForm();
        // Only the username flow has a link preview; requireView throws if the fragment has no
        // view at this moment.
        if (this.fragment.getFlow() instanceof EditFlow.EditUsername) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) basicInfoFragment.requireView().findViewById(R.id.userLinkPreview);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "userLinkPreview");
            basicInfoFragment.bindUserLink(appCompatTextView, String.valueOf(snew));
        }
    }
}
