/*
 * ViewPager2 adapter with one page per SurpriseTabData entry. Each page is a new
 * SurpriseListFragment, and its arguments bundle holds that tab's user id and list type.
 */
package app.profile.surprises;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quaralio.consumer.ui.profile.surprises.ProfileVideoListType;
import com.quaralio.consumer.ui.profile.surprises.SurpriseListFragment;

import app.profile4.SurpriseTabData;

import java.util.List;

import kotlin.Pair;

import androidx.core.os.BundleKt;

import kotlin.jvm.internal.Intrinsics;

public final class SurprisePagerAdapter extends FragmentStateAdapter {

    public final List<SurpriseTabData> tabs;

    @Override
    public Fragment createFragment(int position) {
        // Position runs from 0 to getItemCount() - 1 over the same list, so an index outside tabs
        // throws IndexOutOfBoundsException.
        SurpriseTabData tab = tabs.get(position);
        int userId = tab.userId;
        ProfileVideoListType type = tab.type;
        Intrinsics.checkNotNullParameter(type, "type");
        Fragment fragment = new SurpriseListFragment();
        Pair[] arguments = new Pair[2];
        arguments[0] = new Pair<>("userId", userId);
        arguments[1] = new Pair<>("type", type);
        // Each call builds a fresh fragment with its own bundle under the keys "userId" and
        // "type".
        fragment.setArguments(BundleKt.bundleOf(arguments));
        return fragment;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public SurprisePagerAdapter(Fragment fragment, List<SurpriseTabData> tabs) {
        // Passing the host fragment places the pages in its child fragment manager and ties them
        // to its lifecycle.
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        this.tabs = tabs;
    }

}
