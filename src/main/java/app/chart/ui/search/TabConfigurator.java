package app.chart.ui.search;

import app.ui.chartpager.ChartListPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final ChartListPagerAdapter tabNames;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // The position must be within titles, and each entry must be a String or the cast
        // fails.
        Object tabName = tabNames.titles.get(position);
        tab.setText((String) tabName);
    }

    public TabConfigurator(ChartListPagerAdapter tabNames) {
        this.tabNames = tabNames;
    }
}
