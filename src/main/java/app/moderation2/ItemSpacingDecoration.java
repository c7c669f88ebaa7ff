/*
 * RecyclerView item decoration that gives every item the same fixed insets, set once at
 * construction. The right inset is always zero.
 */
package app.moderation2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int bottom;
    public final int left;
    public final int top;

    public ItemSpacingDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // outRect is filled in place for RecyclerView to read after this returns. Example:
        // constructed with (8, 4, 12, 6), every item gets left 8, top 4, right 0 and bottom 6.
        outRect.set(this.left, this.top, 0, this.bottom);
    }
}
