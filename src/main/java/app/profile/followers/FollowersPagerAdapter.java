/*
 * Feeds a ViewPager2 with one FollowersFragment per tab. The tab count is the size of tabNameList,
 * which the constructor builds as two labels showing the follower and following counts. Each
 * created fragment receives its page position as following_type and the shared userId, so the
 * pages differ only in that position.
 */
package app.profile.followers;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quaralio.R;
import com.quaralio.consumer.ui.profile.followers.FollowersFragment;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class FollowersPagerAdapter extends FragmentStateAdapter {
    public final List<String> tabNameList;
    public final Integer userId;

    @Override
    public Fragment createFragment(int position) {
        Integer tabPosition = position;
        Fragment fragment = new FollowersFragment();
        Pair[] pairs = new Pair[2];
        // The raw position is the type value: page 0 lines up with the followers label and page 1
        // with the following label, matching the order of tabNameList.
        pairs[0] = new Pair<>("following_type", tabPosition);
        pairs[1] = new Pair<>("user_id", this.userId);
        fragment.setArguments(BundleKt.bundleOf(pairs));
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.tabNameList.size();
    }

    /**
     * userId may be null and is passed on to every page as it is.
     */
    public FollowersPagerAdapter(Fragment fragment, int followers, int following, Integer userId) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.userId = userId;
        tabNameList = CollectionsKt.listOf(new String[]{fragment.getResources().getString(R.string.followers_with_number, Integer.valueOf(followers)), fragment.getResources().getString(R.string.following_with_number, Integer.valueOf(following))});
    }
}
