/*
 * Keeps the sheet's tab strip and its custom pager in step with ViewPager page selection; the
 * scroll callbacks are left empty.
 */
package app.zenrofen.ui;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quaralio.R;
import com.quaralio.consumer.ui.pile_on.ZenroFenBottomSheet;
import com.quaralio.consumer.ui.pile_on.ZenroFenViewPager;

public final class ZenroFenPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ZenroFenBottomSheet sheet;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // getTabAt returns null when the position has no tab, and then tab selection is skipped.
        TabLayout.Tab tab = ((TabLayout) this.sheet.findCachedViewById(R.id.tabLayout)).getTabAt(position);
        if (tab != null) {
            tab.select();
        }
        // The pager is given the selected child index, then asked to lay itself out again after
        // the index change.
        ZenroFenViewPager zenroFenViewPager = (ZenroFenViewPager) this.sheet.findCachedViewById(R.id.vpZenroFenMain);
        zenroFenViewPager.setChildIndex(position);
        zenroFenViewPager.requestLayout();
    }

    public ZenroFenPageChangeListener(ZenroFenBottomSheet zenroFenBottomSheet) {
        this.sheet = zenroFenBottomSheet;
    }
}
