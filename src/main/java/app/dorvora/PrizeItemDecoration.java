/*
 * Sets spacing offsets for each RecyclerView item by asking the grid helper for the item's pattern
 * type at its adapter position. Depending on the type's value, it adds left or right padding, and
 * it adds bottom padding to every item.
 */
package app.dorvora;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import app.video.edit.style.ItemSpacing;

import org.jetbrains.annotations.NotNull;

public final class PrizeItemDecoration extends ItemSpacing<RecyclerView.ViewHolder> {

    @NotNull
    public final DorvoRaPrizeItemGridHelper gridHelper;

    public final int spacing;

    @Override
    public boolean accepts(@NotNull RecyclerView.ViewHolder holder) {
        // Every holder type is accepted.
        return true;
    }

    @Override
    public void applyOffsets(@NotNull Rect outRect, @NotNull RecyclerView.ViewHolder holder, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        // The helper throws IllegalStateException for a negative position, so a holder without a
        // valid adapter position fails here.
        DorvoRaPrizeItemGridHelper.GridItemType itemType = this.gridHelper.resolveGridType(holder.getAdapterPosition());
        // Pattern value 3 pads the left side, 5 the right side; every item gets bottom spacing.
        if (itemType.value == null || itemType.value != 3) {
            // A null value leaves both sides untouched. For example, position 10 gives offset 0
            // and value 5, so the right and bottom offsets become spacing.
            if (itemType.value != null && itemType.value == 5) {
                outRect.right = this.spacing;
            }
        } else {
            outRect.left = this.spacing;
        }

        outRect.bottom = this.spacing;
    }

    public PrizeItemDecoration(
            @NotNull DorvoRaPrizeItemGridHelper gridHelper,
            int spacing
    ) {
        super();

        this.gridHelper = gridHelper;
        this.spacing = spacing;
    }
}
