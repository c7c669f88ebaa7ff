/*
 * Feeds a view pager with one fragment per ZenroFenPage. Each fragment is a GoldZenroFenFragment
 * or a StreaksZenroFenFragment whose arguments carry that page's data. addPage appends a page,
 * re-sorts the shared pages list by pageType and notifies the pager, so positions follow pageType
 * order. getItem reads that list by position, and getItemPosition tells the pager which existing
 * fragments can keep their place after a change.
 */
package app.zenrofen.page;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.quaralio.consumer.io.model.User;
import com.quaralio.consumer.ui.pile_on.pages.GoldZenroFenFragment;
import com.quaralio.consumer.ui.pile_on.pages.StreaksZenroFenFragment;

import java.util.ArrayList;
import java.util.List;

import app.BindingAdapters;
import app.database.util.TextHelper;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ZenroFenPagerAdapter extends FragmentStatePagerAdapter {
    public final Function0<Unit> onStreakAction;
    /**
     * Kept sorted by addPage. Duplicate pages are not rejected, so adding two gold pages gives two
     * entries.
     */
    public List<ZenroFenPage> pages;

    @Override
    public Fragment getItem(int position) {
        // Returns null for a position outside the list, and null then reaches the unsupported-page
        // exception below.
        ZenroFenPage page = CollectionsKt.getOrNull(this.pages, position);

        boolean isGoldPage = page instanceof GoldZenroFenPage;

        Fragment fragment;
        if (isGoldPage) {
            List contributionItems = ((GoldZenroFenPage) page).contributionItems;
            Intrinsics.checkNotNullParameter(contributionItems, "contributionItems");
            // The gold fragment receives its items under the key "items".
            Bundle bundle = BundleKt.bundleOf(new Pair<>("items", contributionItems));
            fragment = new GoldZenroFenFragment();
            fragment.setArguments(bundle);
        } else {
            // Any other ZenroFenPage subclass throws, with the position in the message.
            if (!(page instanceof StreaksZenroFenPage)) {
                throw new IllegalArgumentException(TextHelper.concatInt("unsupported page at position: ", position));
            }

            StreaksZenroFenPage streaksPage = (StreaksZenroFenPage) page;
            User user = streaksPage.user;
            List streaks = streaksPage.streaks;
            Function0<Unit> action = this.onStreakAction;
            Intrinsics.checkNotNullParameter(user, "user");
            Intrinsics.checkNotNullParameter(streaks, "streaks");
            Intrinsics.checkNotNullParameter(action, "action");
            StreaksZenroFenFragment streaksFragment = new StreaksZenroFenFragment();
            // The streaks fragment receives the adapter's action as its resume callback, together
            // with the user and the streaks in its arguments.
            streaksFragment.setResumeCallback(action);
            streaksFragment.setArguments(BundleKt.bundleOf(new Pair<>("user", user), new Pair<>("streaks", streaks)));
            fragment = streaksFragment;
        }
        return fragment;
    }

    public ZenroFenPagerAdapter(FragmentManager fm, Function0<Unit> action) {
        // Behavior 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
        // the visible page's fragment is resumed.
        super(fm, 1);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(action, "action");
        this.onStreakAction = action;
        this.pages = new ArrayList<>();
    }

    public final void addPage(ZenroFenPage page) {
        Intrinsics.checkNotNullParameter(page, "page");
        this.pages.add(page);
        // A single page is already in order. With more pages, the pageType sort puts gold (1)
        // before streaks (2) whatever order they were added in.
        if (this.pages.size() > 1) {
            BindingAdapters.sortWith(this.pages, new PageOrderComparator<>());
        }

        // This makes the pager ask getItemPosition about each live fragment and rebuild the ones
        // reported as moved.
        this.notifyDataSetChanged();
    }

    /**
     * The gold page sorts first and stays at 0 once added; a page shown before it comes moves on, so is made anew.
     */
    @Override
    public int getItemPosition(Object object) {
        return object instanceof GoldZenroFenFragment ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public int getCount() {
        // The count follows the list directly, so it changes as soon as addPage adds a page.
        return this.pages.size();
    }
}
