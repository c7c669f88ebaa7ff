/*
 * Sends the full field contents to the fragment's swap view model as a prize search after every
 * edit; the before-change and on-change callbacks do nothing.
 */
package app.stickers.swap;

import android.text.Editable;
import android.text.TextWatcher;

import com.quaralio.consumer.ui.swap_streak.SwapStickerFragment;
import com.quaralio.consumer.ui.swap_streak.SwapStickerViewModel;

public final class SearchTextWatcher implements TextWatcher {
    public final SwapStickerFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The view model is fetched from the fragment on each change rather than held here.
        SwapStickerViewModel viewModel = this.fragment.getSwapViewModel();
        String query = String.valueOf(s);
        // Launches the prize search in the view model's scope
        viewModel.searchPrizes(query);
    }

    public SearchTextWatcher(SwapStickerFragment fragment) {
        this.fragment = fragment;
    }
}
