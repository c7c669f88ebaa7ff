package app.zenrofen.page;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.quaralio.consumer.io.model.User;
import com.quaralio.consumer.ui.pile_on.pages.GoldZenroFenFragment;
import com.quaralio.consumer.ui.pile_on.pages.StreaksZenroFenFragment;

import java.util.ArrayList;
import java.util.List;

import app.BindingAdapters;
import app.database.util.TextHelper;

import kotlin.Pair;

import m1.n.c.u;

import s1.m;
import s1.n.j;
import s1.s.b.o;

/**
 * Pager over pages, kept sorted by pageType, so the tab order is independent of the order pages
 * are added.
 */
public final class ZenroFenPagerAdapter extends u {
    public final s1.s.a.a_2<m> onStreakAction;
    public List<ZenroFenPage> pages;

    /**
     * Builds a new fragment for the page at position; only gold and streaks pages are supported.
     */
    @Override
    public Fragment a(int position) {
        ZenroFenPage page = j.C(this.pages, position);

        boolean isGoldPage = page instanceof GoldZenroFenPage;

        Fragment fragment;
        if (isGoldPage) {
            List contributionItems = ((GoldZenroFenPage) page).contributionItems;
            o.e(contributionItems, "contributionItems");
            // Items travel to the fragment as arguments under the "items" key.
            Bundle bundle = m1.h.b.d_2.d(new Pair<>("items", contributionItems));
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
            s1.s.a.a_2<m> action = this.onStreakAction;
            o.e(user, "user");
            o.e(streaks, "streaks");
            o.e(action, "action");
            StreaksZenroFenFragment streaksFragment = new StreaksZenroFenFragment();
            // The streak action is set on the fragment directly, not through its argument bundle.
            streaksFragment.resumeCallback = action;
            streaksFragment.setArguments(m1.h.b.d_2.d(new Pair<>("user", user), new Pair<>("streaks", streaks)));
            fragment = streaksFragment;
        }
        return fragment;
    }

    public ZenroFenPagerAdapter(m1.n.c.o fm, s1.s.a.a_2<m> action) {
        super(fm, 1);
        o.e(fm, "fm");
        o.e(action, "action");
        this.onStreakAction = action;
        this.pages = new ArrayList<>();
    }

    /**
     * Appends, re-sorts by pageType, then notifies, so the pager only ever sees the sorted order;
     * duplicates are not rejected.
     */
    public final void addPage(ZenroFenPage page) {
        o.e(page, "page");
        this.pages.add(page);
        // A single page needs no sort.
        if (this.pages.size() > 1) {
            BindingAdapters.sortWith(this.pages, new PageOrderComparator<>());
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }
}
