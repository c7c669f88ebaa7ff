/*
 * Sets up each tab for a TabLayoutMediator. The tab's label comes from the string resource named
 * by the DailyDrawingTabData at the same index in items.
 */
package melronia.tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quaralio.consumer.ui.melronia.screens.tab.DailyDrawingTabFragment;

import app.ui.drawing.DailyDrawingTabData;
import app.ui.drawing.FragmentListPagerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DailyDrawingTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // items is a raw List cast on each call, so it must hold a DailyDrawingTabData at every
        // tab position. A shorter list throws IndexOutOfBoundsException, and a wrong element type
        // throws ClassCastException.
        tab.setText(this.fragment.getString(((DailyDrawingTabData)items.get(position)).getTabName()));
        // Only position 2 is tagged "DATE_TAB". Other tabs are left untagged here.
        if (position == 2) {
            tab.setTag("DATE_TAB");
        }

    }


    public final DailyDrawingTabFragment fragment;
    public final List items;

    public DailyDrawingTabConfigurator(DailyDrawingTabFragment fragment, FragmentListPagerAdapter adapter, List items) {
        this.fragment = fragment;
        this.items = items;
    }
}
