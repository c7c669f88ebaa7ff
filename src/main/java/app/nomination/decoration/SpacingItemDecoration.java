/*
 * Item offsets for a RecyclerView that apply to every holder, since accepts always returns true.
 * Each item gets the spacing on its right and bottom. Only layout position 0 gets it on top, and
 * SubcategoryViewHolder items get four times the spacing on the left. For example, spacing 8 gives
 * the first item top 8 and the rest top 0, left 32 for subcategory holders and left 8 for all
 * others.
 */
package app.nomination.decoration;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import app.goals.nomination.adapter.SubcategoryViewHolder;
import app.video.edit.style.ItemSpacing;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends ItemSpacing<RecyclerView.ViewHolder> {

    public final int spacing;

    @Override
    public void applyOffsets(Rect outRect,
            RecyclerView.ViewHolder holder,
            RecyclerView parent,
            RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = spacing;
        // Only the first row gets a top offset; every other row already sits below the previous
        // row's bottom offset, so gaps are not doubled.
        int offsetTop = holder.getLayoutPosition() == 0 ? spacing : 0;
        outRect.left = holder instanceof SubcategoryViewHolder ? spacing * 4 : position;
        position = spacing;
        outRect.bottom = position;
        outRect.right = position;
        outRect.top = offsetTop;
    }

    @Override
    public boolean accepts(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Every holder is accepted, so every item gets these offsets.
        return true;
    }

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }
}
