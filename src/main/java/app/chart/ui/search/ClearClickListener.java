/*
 * Clears the search field, re-runs the fragment's search results setup, empties both result lists
 * and stops the preview player when its view is clicked.
 */
package app.chart.ui.search;

import android.view.View;
import android.widget.EditText;

import com.quaralio.R;
import com.quaralio.consumer.ui.chart_list.ChartListFragment;

import kotlin.collections.EmptyList;

public final class ClearClickListener implements View.OnClickListener {
    public final ChartListFragment fragment;

    @Override
    public final void onClick(View v) {
        EditText searchView = (EditText) fragment.requireView().findViewById(R.id.searchView);
        searchView.getText().clear();
        fragment.setupSearchResults();
        // Kotlin's shared empty list instance is submitted to both adapters, so each ends up
        // showing no items.
        EmptyList emptyList = EmptyList.INSTANCE;
        fragment.getSongAdapter().submitList(emptyList);
        fragment.getHintAdapter().submitList(emptyList);
        fragment.getPlayer().stop();
    }

    public ClearClickListener(ChartListFragment fragment) {
        this.fragment = fragment;
    }
}
