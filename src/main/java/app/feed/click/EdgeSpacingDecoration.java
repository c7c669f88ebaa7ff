/*
 * Gives every RecyclerView child the same top and bottom spacing and horizontal spacing on both
 * sides. A positive lastSpacing replaces the outer edge of the first and last items. The mask
 * constructor fills in the default and then delegates to the three-argument one.
 */
package app.feed.click;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    public int verticalSpacing;
    public int horizontalSpacing;
    public final int lastSpacing;

    // Bit 4 of the mask marks the third argument as omitted, which then defaults to 0.
    public EdgeSpacingDecoration(int verticalSpacing, int horizontalSpacing, int lastSpacing, int mask) {
        this(verticalSpacing, horizontalSpacing, (mask & 4) != 0 ? 0 : lastSpacing);
    }

    public EdgeSpacingDecoration(int verticalSpacing, int horizontalSpacing, int lastSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.lastSpacing = lastSpacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Example with horizontal 4 and lastSpacing 16 over 5 items: item 0 gets left 16 right 4,
        // item 4 gets left 4 right 16, and items 1 to 3 get 4 on each side. A lone item only gets
        // the wide left edge, since position 0 is checked first.
        if (this.lastSpacing <= 0 || recyclerView.getChildAdapterPosition(view) != 0) {
            // A lastSpacing of zero or less, or no adapter to count items with, falls back to even
            // spacing on both sides.
            if (this.lastSpacing <= 0 || recyclerView.getAdapter() == null) {
                rect.left = this.horizontalSpacing;
                rect.right = this.horizontalSpacing;
            } else {
                int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                Intrinsics.checkNotNull(adapter);
                Intrinsics.checkNotNullExpressionValue(adapter, "parent.adapter!!");
                if (childAdapterPosition == adapter.getItemCount() - 1) {
                    rect.left = this.horizontalSpacing;
                    rect.right = this.lastSpacing;
                } else {
                    rect.left = this.horizontalSpacing;
                    rect.right = this.horizontalSpacing;
                }
            }
        } else {
            rect.left = this.lastSpacing;
            rect.right = this.horizontalSpacing;
        }
        int vertical = this.verticalSpacing;
        rect.bottom = vertical;
        rect.top = vertical;
    }
}
