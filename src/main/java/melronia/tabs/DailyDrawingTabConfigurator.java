package melronia.tabs;

import com.google.android.material.tabs.TabLayout;
import com.quaralio.consumer.ui.melronia.screens.tab.DailyDrawingTabFragment;

import app.ui.drawing.DailyDrawingTabData;
import app.ui.drawing.FragmentListPagerAdapter;

import java.util.List;

import s1.s.b.o;

/**
 * Sets each tab's title from the tabName of the item at the same position in items.
 */
public final class DailyDrawingTabConfigurator implements d.h.a.f.b0.c.b {

    @Override
    public final void a(TabLayout.g tab, int position) {
        o.e(tab, "tab");
        // items needs an entry for every position passed in, or get throws.
        tab.d(this.fragment.getString(((DailyDrawingTabData)items.get(position)).tabName));
        // Only position 2 is tagged "DATE_TAB" in tab.a. Other tabs are left untagged here.
        if (position == 2) {
            DailyDrawingTabFragment.Companion companion = DailyDrawingTabFragment.Companion;

            DailyDrawingTabFragment.Companion dateTabCompanion = DailyDrawingTabFragment.Companion;
            Object tag = "DATE_TAB";
            tab.a = tag;
        }

    }


    public final DailyDrawingTabFragment fragment;
    public final List items;

    public DailyDrawingTabConfigurator(DailyDrawingTabFragment fragment, FragmentListPagerAdapter adapter, List items) {
        this.fragment = fragment;
        this.items = items;
    }
}
