/*
 * Gives each tab created by TabLayoutMediator the label that the pager adapter stored for that
 * position, so the labels come from the same list that sets the page count.
 */
package app.profile.followers;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

public final class FollowersTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final FollowersPagerAdapter adapter;

    public FollowersTabConfigurator(FollowersPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // position must be below the list's size, which is two labels, or get throws.
        Object title = this.adapter.tabNameList.get(position);
        Intrinsics.checkNotNullExpressionValue(title, "tabNameList[position]");
        tab.setText((String)title);
    }
}
