package app.zenrofen.page;

import com.google.android.material.tabs.TabLayout;
import com.quaralio.consumer.ui.pile_on.pages.DefaultOnTabReselected;
import com.quaralio.consumer.ui.pile_on.pages.DefaultOnTabSelected;
import com.quaralio.consumer.ui.pile_on.pages.DefaultOnTabUnselected;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final Function1<TabLayout.Tab, Unit> onReselected;
    public final Function1<TabLayout.Tab, Unit> onSelected;
    public final Function1<TabLayout.Tab, Unit> onUnselected;

    // Each set bit in defaultsMask replaces the matching callback with its default
    public TabSelectionListener(Function1<TabLayout.Tab, Unit> onReselected,
            Function1<TabLayout.Tab, Unit> onUnselected,
            Function1<TabLayout.Tab, Unit> onSelected,
            int defaultsMask) {
        // Defaults are applied before the checks below, so null is allowed for any callback whose
        // bit is set; for example, defaultsMask = 5 keeps only the caller's onUnselected.
        if ((defaultsMask & 1) != 0) {
            onReselected = DefaultOnTabReselected.INSTANCE;
        }

        if ((defaultsMask & 2) != 0) {
            onUnselected = DefaultOnTabUnselected.INSTANCE;
        }

        if ((defaultsMask & 4) != 0) {
            onSelected = DefaultOnTabSelected.INSTANCE;
        }

        // The argument order is reselected, unselected, selected, not the field order.
        Intrinsics.checkNotNullParameter(onReselected, "onReselected");
        Intrinsics.checkNotNullParameter(onUnselected, "onUnselected");
        Intrinsics.checkNotNullParameter(onSelected, "onSelected");

        this.onReselected = onReselected;
        this.onUnselected = onUnselected;
        this.onSelected = onSelected;
    }

    // Tab reselected
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        this.onReselected.invoke(tab);
    }

    // Tab selected
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        this.onSelected.invoke(tab);
    }

    // Tab unselected
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        this.onUnselected.invoke(tab);
    }
}
