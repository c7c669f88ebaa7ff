/*
 * Provides a two-page pager whose titles come from string resources; each page is a new
 * ChartListContentFragment given its page index and the draft id.
 */
package app.ui.chartpager;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quaralio.R;
import com.quaralio.consumer.ui.chart_list.chart_list_content.ChartListContentFragment;

import java.util.List;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

public final class ChartListPagerAdapter extends FragmentStateAdapter {
    public final String draftId;
    public final List<String> titles;

    @Override
    public Fragment createFragment(int position) {
        ChartListContentFragment chartListContentFragment = new ChartListContentFragment();
        String draftId = this.draftId;
        // The page index goes in under "position" and the draft id under "DRAFT_ID", so each
        // fragment carries its setup in its arguments rather than in fields set from outside.
        chartListContentFragment.setArguments(BundleKt.bundleOf(new Pair("position", Integer.valueOf(position)), new Pair("DRAFT_ID", draftId)));
        return chartListContentFragment;
    }

    @Override
    public int getItemCount() {
        // The page count follows the titles list, so there are always two pages.
        return this.titles.size();
    }

    public ChartListPagerAdapter(Fragment fragment, String draftId) {
        super(fragment);
        this.draftId = draftId;
        // The titles are resolved once, from the host fragment's resources, so the fragment must
        // have a context when this constructor runs.
        this.titles = CollectionsKt.listOf(new String[]{fragment.getResources().getString(R.string.discover_label), fragment.getResources().getString(R.string.favorites)});
    }
}
