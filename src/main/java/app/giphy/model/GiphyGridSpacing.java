/*
 * Item decoration that spaces a grid of three items per row, so the outer edges and the gaps
 * between columns each come to about one offset. The offset is a pixel size read from resources in
 * the constructor. matches accepts every holder, so every item is offset.
 */
package app.giphy.model;

import android.content.Context;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import app.common.adapter.ConditionalItemDecoration;

import kotlin.jvm.internal.Intrinsics;

public final class GiphyGridSpacing extends ConditionalItemDecoration<RecyclerView.ViewHolder> {

    public final int offset;

    @Override
    public boolean matches(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        return true;
    }

    @Override
    public void applyOffsets(Rect outRect, RecyclerView.ViewHolder holder, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        int itemPosition;
        int rightOffset = offset;
        int leftOffset = offset;
        int topOffset;
        int bottomOffset = offset;

        // Only the top row gets a top offset, and every item gets a bottom offset, so rows stay
        // one offset apart.
        if (holder.getLayoutPosition() + 1 <= 3) {
            // Top row
            topOffset = offset;
            // Top-row positions 0 to 2 map to 1 to 3, and later positions subtract 2 instead; the
            // two differ by 3, so the result mod 3 is the same either way.
            itemPosition = holder.getLayoutPosition() + 1;
        } else {
            // Below the top row
            itemPosition = holder.getLayoutPosition() - 2;
            topOffset = 0;
        }

        // Remainder 1 is the left column, 2 the middle and 0 the right. With offset 100 the
        // left/right pairs are 100/33, 67/67 and 33/100, so each gap between columns is 33 + 67 =
        // 100; the int casts truncate, so other offsets can leave a gap a pixel short.
        if (itemPosition % 3 == 0) {
            // Right column: full offset on the outer edge
            leftOffset =  (int) (leftOffset * 0.33);
        } else if (itemPosition % 3 == 2) {
            // Middle column
            leftOffset =  (int) (leftOffset * 0.67);
            rightOffset =  (int) (rightOffset * 0.67);
        } else {
            // Left column: full offset on the outer edge
            rightOffset =  (int) (rightOffset * 0.33);
        }

        outRect.left = leftOffset;
        outRect.right = rightOffset;
        outRect.bottom = bottomOffset;
        outRect.top = topOffset;
    }

    public GiphyGridSpacing(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        int id = R.dimen.nomination_list_items_offset;

        this.offset = context.getResources().getDimensionPixelSize(id);
    }

}
