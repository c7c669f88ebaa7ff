/*
 * Forwards edits in the prize search field to the customize fragment's view model: after each
 * change the whole current text becomes a string and is passed to searchPrizes. The view model is
 * fetched from the fragment on every edit rather than cached, so it must be available whenever the
 * text changes.
 */
package app.video.surprise.send;

import android.text.Editable;
import android.text.TextWatcher;

import com.quaralio.consumer.ui.video.send.customize.CustomizeSurpriseFragment;
import com.quaralio.consumer.ui.video.send.customize.CustomizeSurpriseViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class QueryTextWatcher implements TextWatcher {
    public final CustomizeSurpriseFragment fragment;

    public QueryTextWatcher(CustomizeSurpriseFragment customizeSurpriseFragment) {
        this.fragment = customizeSurpriseFragment;
    }

    /**
     * This callback and beforeTextChanged do nothing, so each edit triggers one search, made after
     * the text has settled.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        CustomizeSurpriseFragment customizeSurpriseFragment = this.fragment;
        CustomizeSurpriseViewModel viewModel = customizeSurpriseFragment.getViewModel();
        // String.valueOf turns a null Editable into the text "null" instead of throwing, so query
        // itself is never null.
        String query = String.valueOf(editable);
        // Throws NullPointerException if the fragment returns no view model.
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(query, "query");
        viewModel.searchPrizes(query);
    }
}
