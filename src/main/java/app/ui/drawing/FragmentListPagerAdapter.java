/*
 * Pager adapter that shows a list of fragments given up front, one page per entry, in list order.
 */
package app.ui.drawing;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class FragmentListPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public FragmentListPagerAdapter(Fragment fragment, List<? extends Fragment> fragments) {
        super(fragment);
        this.fragments = (List<Fragment>) fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than building a new one; position must lie inside the
        // list.
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
