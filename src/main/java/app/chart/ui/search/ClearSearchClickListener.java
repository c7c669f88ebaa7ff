/*
 * Leaves search mode when clicked. It hides the action button and the search results list and
 * shows the tab strip and pager again. It empties and unfocuses the search field, hides the
 * keyboard, stops playback and empties both result adapters. Together this undoes the view changes
 * SearchFocusListener makes when the field gains focus.
 */
package app.chart.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.common.AppExtensionsKt;
import app.media.ViewExtensionsKt;

import com.google.android.material.tabs.TabLayout;
import com.quaralio.R;
import com.quaralio.consumer.ui.chart_list.ChartListFragment;

import kotlin.collections.EmptyList;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final ChartListFragment fragment;

    @Override
    public final void onClick(View v) {
        TextView actionButton = (TextView) fragment.requireView().findViewById(R.id.actionButton);
        ViewExtensionsKt.gone(actionButton);
        RecyclerView searchSongRV = (RecyclerView) fragment.requireView().findViewById(R.id.searchSongRV);
        if (searchSongRV != null) {
            ViewExtensionsKt.gone(searchSongRV);
        }
        TabLayout tabLayout = (TabLayout) fragment.requireView().findViewById(R.id.tabLayout);
        ViewExtensionsKt.visible(tabLayout);
        ViewPager2 viewPager2 = (ViewPager2) fragment.requireView().findViewById(R.id.viewPager2);
        ViewExtensionsKt.visible(viewPager2);
        EditText searchView = (EditText) fragment.requireView().findViewById(R.id.searchView);
        // The text is cleared before focus is dropped, so the field is already empty when any
        // focus-change handler runs.
        searchView.getText().clear();
        ((EditText) fragment.requireView().findViewById(R.id.searchView)).clearFocus();
        AppExtensionsKt.hideKeyboard(fragment);
        fragment.getPlayer().stop();
        // The song and hint adapters both receive the same shared empty list.
        EmptyList emptyList = EmptyList.INSTANCE;
        fragment.getSongAdapter().submitList(emptyList);
        fragment.getHintAdapter().submitList(emptyList);
    }

    public ClearSearchClickListener(ChartListFragment fragment) {
        this.fragment = fragment;
    }
}
