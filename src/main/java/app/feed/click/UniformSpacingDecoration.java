/*
 * Spaces RecyclerView children evenly. Every item gets the vertical spacing at top and bottom, and
 * the horizontal spacing on each side except the outer edge of the first and last item.
 */
package app.feed.click;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class UniformSpacingDecoration extends RecyclerView.ItemDecoration {
    public int verticalSpacing;
    public int horizontalSpacing;

    public UniformSpacingDecoration(int verticalSpacing, int horizontalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int lastPosition = state.getItemCount() - 1;
        // With horizontal 6 and 3 items, item 0 gets only right 6, item 1 gets 6 on both sides and
        // item 2 gets only left 6, so neighbours sit 12 apart; a single item gets neither.
        if (childAdapterPosition != 0) {
            rect.left = this.horizontalSpacing;
        }
        if (childAdapterPosition != lastPosition) {
            rect.right = this.horizontalSpacing;
        }
        rect.bottom = this.verticalSpacing;
        rect.top = this.verticalSpacing;
    }
}
