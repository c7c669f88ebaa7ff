/*
 * Adds edgeSpacing on the left of adapter position 0 and on the right of position lastIndex - 1,
 * and zeroes the other horizontal insets.
 */
package app.common.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int edgeSpacing;
    public final int lastIndex;
    public EdgeSpacingDecoration(int edgeSpacing, int lastIndex) {
        this.edgeSpacing = edgeSpacing;
        this.lastIndex = lastIndex;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With lastIndex 5, position 4 gets right spacing; a lastIndex of 0 or less skips that
        // case. Position 0 is checked first, so with lastIndex 1 the single item gets left spacing
        // only.
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        if(childAdapterPosition == 0) {
            outRect.left = this.edgeSpacing;
        } else if(this.lastIndex > 0 && childAdapterPosition == (this.lastIndex - 1)) {
            outRect.left = 0;
            outRect.right = this.edgeSpacing;
            return;
        } else {
            outRect.left = 0;
        }
        outRect.right = 0;
    }
}
