/*
 * Item decoration that pads every RecyclerView item by one fixed spacing on left, right and
 * bottom, and also on top only for the item at adapter position 0, so stacked rows never get a
 * doubled gap.
 */
package app.chart.favorites;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int i = this.spacing;
        // Only the first item gets spacing on top
        outRect.set(i, childAdapterPosition == 0 ? i : 0, i, i);
    }
}
