/*
 * Sets horizontal spacing for RecyclerView items. The first item gets edgeSpacing on its left.
 * When columnCount is above 10, the item at columnCount - 1 gets edgeSpacing on its right. Every
 * other item gets no horizontal offset.
 */
package thumbs;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int edgeSpacing;
    public final int columnCount;

    public SpacingDecoration(int edgeSpacing, int columnCount) {
        this.edgeSpacing = edgeSpacing;
        this.columnCount = columnCount;
    }

    // Spacing before the first item and, when there are more than ten items, after the last one
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        // A view being removed can report RecyclerView.NO_POSITION (-1), which falls to the
        // zero-offset branch.
        int position = parent.getChildAdapterPosition(view);

        if (position == 0) {
            outRect.left = edgeSpacing;
        } else if (columnCount > 10 && position == columnCount - 1) {
            // With columnCount 12, position 11 lands here and gets right = edgeSpacing; with
            // columnCount 10 or less this branch never applies.
            outRect.left = 0;
            outRect.right = edgeSpacing;
            // Returning early keeps the shared right = 0 below from undoing the spacing.
            return;
        } else {
            outRect.left = 0;
        }
        outRect.right = 0;
    }
}
