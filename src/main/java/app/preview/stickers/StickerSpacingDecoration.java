/*
 * Item decoration that spaces stickers as a three-column grid, using one dimension resource for
 * all offsets. Each holder's layout position is mapped to a column from 1 to 3, and the column
 * picks the left and right offsets. Every item gets the full spacing at the bottom, and only the
 * first row also gets it at the top.
 */
package app.preview.stickers;

import android.content.Context;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import app.BindingAdapters;
import app.video.edit.style.ItemSpacing;

import kotlin.jvm.internal.Intrinsics;

public final class StickerSpacingDecoration extends ItemSpacing<RecyclerView.ViewHolder> {
    public final int spacing;

    public StickerSpacingDecoration(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.spacing = BindingAdapters.getDimenPixels(context, R.dimen.nomination_list_items_offset);
    }

    @Override
    public void applyOffsets(Rect outRect, RecyclerView.ViewHolder holder, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int spacing = this.spacing;
        int rightPos;
        int bottom = spacing;
        int top = 0;
        // only the first row gets a top offset
        if (3 >= holder.getLayoutPosition() + 1) {
            top = this.spacing;
            rightPos = holder.getLayoutPosition() + 1;
        } else {
            // Positions from 3 on map to p%3+1, so 3,4,5 and 6,7,8 both give 1,2,3, the same
            // pattern as 0,1,2.
            rightPos = holder.getLayoutPosition() % 3 + 1;
        }
        int leftPos = rightPos;


        int left, right;

        // Take a spacing of 30. Column 3 gets left 9 and right 30. Column 2 gets 20 on both sides,
        // since 0.67*30 = 20.1 is truncated. Column 1 gets left 30 and right 9, since 0.33*30 =
        // 9.9 is truncated. This way the outer edges of the grid get the full spacing.
        if (leftPos % 3 == 0) {
            int fullSpacing = this.spacing;
            left = (int) (0.33d * fullSpacing);
            right = fullSpacing;
        } else if (leftPos % 2 == 0) {
            right = (int) (0.67d * bottom);
            left = right;
        } else {
            left = this.spacing;
            right = (int) (0.33d * left);
        }

        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;
        outRect.top = top;
    }

    @Override
    public boolean accepts(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        return true;
    }
}
