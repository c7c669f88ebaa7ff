/*
 * Switches the chart screen into search mode when the search field gains focus. It stops playback,
 * hides the tab strip and pager, shows the results list and logs a music search screen view. On
 * every focus change it also reads the field's text, and it restores the action button only when
 * the field is focused and blank. Losing focus changes no views here.
 */
package app.chart.ui.search;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.common.AppExtensionsKt;
import app.media.ViewExtensionsKt;

import com.google.android.material.tabs.TabLayout;
import com.quaralio.R;
import com.quaralio.consumer.analytics.ScreenName;
import com.quaralio.consumer.ui.chart_list.ChartListFragment;

import kotlin.text.StringsKt;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final ChartListFragment fragment;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Each view lookup is null-checked, so a layout missing one of these views still switches
        // the others.
        if (hasFocus) {
            fragment.getPlayer().stop();
            TabLayout tabLayout = (TabLayout) fragment.requireView().findViewById(R.id.tabLayout);
            if (tabLayout != null) {
                ViewExtensionsKt.gone(tabLayout);
            }
            ViewPager2 viewPager2 = (ViewPager2) fragment.requireView().findViewById(R.id.viewPager2);
            if (viewPager2 != null) {
                ViewExtensionsKt.gone(viewPager2);
            }
            RecyclerView searchSongRV = (RecyclerView) fragment.requireView().findViewById(R.id.searchSongRV);
            if (searchSongRV != null) {
                ViewExtensionsKt.visible(searchSongRV);
            }
            AppExtensionsKt.sendScreenView(ScreenName.MUSIC_SEARCH);
        }
        EditText searchView = (EditText) fragment.requireView().findViewById(R.id.searchView);
        if (searchView != null) {
            Editable text = searchView.getText();
            if (text != null) {
                String query = text.toString();
                // An empty focused search field brings back the action button
                if (query != null && StringsKt.isBlank(query) && hasFocus) {
                    fragment.setupActionButton();
                }
            }
        }
    }

    public SearchFocusListener(ChartListFragment fragment) {
        this.fragment = fragment;
    }
}
