/*
 * Labels each TabLayout tab from the pager adapter's tab name list at the tab's position, so
 * titles follow the order of the pages the adapter creates.
 */
package app.favorites.ui;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

public final class FavoritesTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final FavoritesPagerAdapter adapter;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // A position outside the list throws IndexOutOfBoundsException.
        String tabName = this.adapter.tabNameList.get(position);
        Intrinsics.checkNotNullExpressionValue(tabName, "tabNameList[position]");
        tab.setText(tabName);
    }

    public FavoritesTabConfigurator(FavoritesPagerAdapter favoritesPagerAdapter) {
        this.adapter = favoritesPagerAdapter;
    }
}
