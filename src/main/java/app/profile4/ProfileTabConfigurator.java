package app.profile4;

import com.google.android.material.tabs.TabLayout;
import com.quaralio.consumer.ui.profile.ProfileFragment;

import java.util.List;

import s1.s.b.o;

public final class ProfileTabConfigurator implements d.h.a.f.b0.c.b {
    public final List tabs;

    /**
     * Titles tab i2 with the name of entry i2; the list must hold a SurpriseTabData for every tab
     * position.
     */
    @Override
    public final void a(TabLayout.g tab, int i2) {
        o.e(tab, "tab");
        tab.d(((SurpriseTabData) this.tabs.get(i2)).tabName);
    }

    public ProfileTabConfigurator(ProfileFragment profileFragment, List list) {
        this.tabs = list;
    }
}
