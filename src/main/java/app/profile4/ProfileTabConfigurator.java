package app.profile4;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quaralio.consumer.ui.profile.ProfileFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final List tabs;

    /**
     * Titles tab position with the name of entry position; the list must hold a SurpriseTabData for every tab
     * position.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        tab.setText(((SurpriseTabData) this.tabs.get(position)).tabName);
    }

    public ProfileTabConfigurator(ProfileFragment profileFragment, List tabs) {
        this.tabs = tabs;
    }
}
