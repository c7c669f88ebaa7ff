/*
 * On each frame index, brings an ElsaVelView in line with it. It sets tvTitle from the titles
 * entry keyed by the index as a string, selects the tab at that index and stores the index in the
 * view's value field.
 */
package app.elsavel.ui;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.quaralio.R;
import com.quaralio.lite_android.ui.view.growth_review.ElsaVelView;

import app.animation.FrameListener;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class GrowthPageListener implements FrameListener {
    public final ElsaVelView view;
    public final Map titles;

    @Override
    public void onFrame(int frameIndex) {
        TextView tvTitle = (TextView) this.view._$_findCachedViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
        tvTitle.setText((CharSequence) this.titles.get(String.valueOf(frameIndex)));
        TabLayout tabs = (TabLayout) this.view._$_findCachedViewById(R.id.tabs);
        // getTabAt gives null for an index with no tab, and then no tab is selected.
        TabLayout.Tab tabAt = tabs.getTabAt(frameIndex);
        if (tabAt != null) {
            tabAt.select();
        }
        this.view.value = frameIndex;
    }

    public GrowthPageListener(ElsaVelView view, Map titles) {
        this.view = view;
        this.titles = titles;
    }
}
