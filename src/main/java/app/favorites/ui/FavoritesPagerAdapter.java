/*
 * Supplies the two pages of a favourites ViewPager2: videos at position 0 and sounds at position
 * 1. The page count comes from the tab label list built in the constructor, and the tab
 * configurator reads the same list for titles. The list order and the branches in createFragment
 * must therefore stay in step.
 */
package app.favorites.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quaralio.R;
import com.quaralio.consumer.ui.favorites.sounds.FavoriteSoundsFragment;
import com.quaralio.consumer.ui.favorites.videos.FavoriteVideosFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class FavoritesPagerAdapter extends FragmentStateAdapter {
    public final List<String> tabNameList;

    @Override
    public Fragment createFragment(int i) {
        if (i == 0) {
            return new FavoriteVideosFragment();
        }
        if (i == 1) {
            return new FavoriteSoundsFragment();
        }
        // Any position other than 0 or 1 fails fast here.
        throw new IllegalArgumentException("Wrong tab position: " + i);
    }

    @Override
    public int getItemCount() {
        return this.tabNameList.size();
    }

    public FavoritesPagerAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Labels are resolved from the fragment's resources once, at construction.
        this.tabNameList = CollectionsKt.listOf(new String[]{fragment.getResources().getString(R.string.videos),
                fragment.getResources().getString(R.string.sounds)});
    }
}
