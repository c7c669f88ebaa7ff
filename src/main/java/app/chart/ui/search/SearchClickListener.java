/*
 * Runs a search on click. It sends the search field's text to the view model's hint-based song
 * search, attaches the song adapter to show the results, hides the keyboard and stops the preview
 * player.
 */
package app.chart.ui.search;

import android.view.View;
import android.widget.EditText;

import app.common.AppExtensionsKt;

import com.quaralio.R;
import com.quaralio.consumer.ui.chart_list.ChartListFragment;
import com.quaralio.consumer.ui.chart_list.ChartListViewModel;

public final class SearchClickListener implements View.OnClickListener {
    public final ChartListFragment fragment;

    @Override
    public final void onClick(View v) {
        ChartListViewModel viewModel = fragment.getViewModel();
        // The login state is passed to the search along with the query text.
        boolean isDefault = fragment.getUserPrefs().isLoggedIn();
        // The field is looked up in the fragment's view on every click, so the text current at
        // click time is used.
        EditText searchView = (EditText) fragment.requireView().findViewById(R.id.searchView);
        viewModel.getSongsByHint(isDefault, String.valueOf(searchView != null ? searchView.getText() : null));
        fragment.attachSongAdapter();
        AppExtensionsKt.hideKeyboard(fragment);
        fragment.getPlayer().stop();
    }

    public SearchClickListener(ChartListFragment fragment) {
        this.fragment = fragment;
    }
}
