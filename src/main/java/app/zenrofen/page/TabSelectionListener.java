package app.zenrofen.page;

import com.google.android.material.tabs.TabLayout;
import com.quaralio.consumer.ui.pile_on.pages.TabSelectionListener$1;
import com.quaralio.consumer.ui.pile_on.pages.TabSelectionListener$2;
import com.quaralio.consumer.ui.pile_on.pages.TabSelectionListener$3;

import s1.m;
import s1.s.a.l;
import s1.s.b.o;

public final class TabSelectionListener implements TabLayout.d_2 {
    public final l<TabLayout.g, m> onReselected;
    public final l<TabLayout.g, m> onSelected;
    public final l<TabLayout.g, m> onUnselected;

    // Each set bit in i2 replaces the matching callback with its default
    public TabSelectionListener(l onReselected,
            l onUnselected,
            l onSelected,
            int i2) {
        // Defaults are applied before the checks below, so null is allowed for any callback whose
        // bit is set; for example, i2 = 5 keeps only the caller's onUnselected.
        if ((i2 & 1) != 0) {
            onReselected = TabSelectionListener$1.a;
        }

        if ((i2 & 2) != 0) {
            onUnselected = TabSelectionListener$2.a;
        }

        if ((i2 & 4) != 0) {
            onSelected = TabSelectionListener$3.a;
        }

        // The argument order is reselected, unselected, selected, not the field order.
        o.e(onReselected, "onReselected");
        o.e(onUnselected, "onUnselected");
        o.e(onSelected, "onSelected");

        this.onReselected = onReselected;
        this.onUnselected = onUnselected;
        this.onSelected = onSelected;
    }

    // Tab reselected
    @Override
    public void a(TabLayout.g tab) {
        o.e(tab, "tab");
        this.onReselected.invoke(tab);
    }

    // Tab selected
    @Override
    public void b(TabLayout.g tab) {
        o.e(tab, "tab");
        this.onSelected.invoke(tab);
    }

    // Tab unselected
    @Override
    public void c(TabLayout.g tab) {
        o.e(tab, "tab");
        this.onUnselected.invoke(tab);
    }
}
