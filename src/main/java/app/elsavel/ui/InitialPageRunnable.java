/*
 * When run, moves an ElsaVelView to its second item. It shows the title stored under key "1",
 * smooth-scrolls rvImages to position 1 and calls findSnapPositionStep with that same index and
 * the layout manager.
 */
package app.elsavel.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.growth_review.ElsaVelView;
import com.quaralio.lite_android.utils.ZoomLayoutManager;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class InitialPageRunnable implements Runnable {
    public final ElsaVelView view;
    public final Map titles;
    public final ZoomLayoutManager manager;

    public InitialPageRunnable(ElsaVelView view, Map titles, ZoomLayoutManager manager) {
        this.view = view;
        this.titles = titles;
        this.manager = manager;
    }

    @Override
    public final void run() {
        // With no titles there is nothing to show, so the view is left untouched and no scroll
        // happens.
        if (this.titles.isEmpty()) {
            return;
        }
        TextView tvTitle = (TextView) view._$_findCachedViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
        tvTitle.setText((CharSequence) this.titles.get(String.valueOf(1)));
        ((RecyclerView) view._$_findCachedViewById(R.id.rvImages)).smoothScrollToPosition(1);
        view.findSnapPositionStep(1, manager);
    }
}
