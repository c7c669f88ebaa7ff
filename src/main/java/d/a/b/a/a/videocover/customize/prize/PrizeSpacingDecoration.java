/*
 * Adds horizontal gaps between prize items: each item gets half the spacing on its right, and the
 * item at adapter position 0 also gets the full spacing on its left. Top and bottom offsets are
 * always zero.
 */
package d.a.b.a.a.videocover.customize.prize;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class PrizeSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public PrizeSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // With spacing 16 the first item gets 16 left and 8 right, and later items 0 left and 8
        // right. Integer division rounds an odd half down, so 15 gives 7. A view with no adapter
        // position gets no left offset.
        outRect.set(parent.getChildAdapterPosition(view) == 0 ? this.spacing : 0, 0, this.spacing / 2, 0);
    }
}
