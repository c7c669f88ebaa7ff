/*
 * Item decoration that spaces a grid of spanCount columns. Each cell gets the same left and top
 * gap, read once in pixels from a dimension resource. The first column gets no left gap and the
 * first row no top gap. Because right and bottom stay zero, neighbouring cells are separated by a
 * single offset.
 */
package app.video.gallery;

import android.content.Context;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import app.common.adapter.ConditionalItemDecoration;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends ConditionalItemDecoration<RecyclerView.ViewHolder> {
    public final int offset;
    public final int spanCount;

    public GridSpacingDecoration(Context context, int spanCount) {
        Intrinsics.checkNotNullParameter(context, "context");
        // spanCount must be positive; zero makes the modulo in applyOffsets throw
        // ArithmeticException.
        this.spanCount = spanCount;
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        this.offset = context.getResources().getDimensionPixelSize(R.dimen.image_picker_item_offset);
    }

    @Override
    public void applyOffsets(Rect outRect, RecyclerView.ViewHolder holder, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int layoutPosition = holder.getLayoutPosition();
        int top = 0;
        // No left offset for the first column, no top offset for the first row
        int left = (layoutPosition == 0 || holder.getLayoutPosition() % this.spanCount == 0) ? 0 : this.offset;
        if (holder.getLayoutPosition() - this.spanCount >= 0) {
            top = this.offset;
        }
        outRect.left = left;
        outRect.right = 0;
        outRect.bottom = 0;
        outRect.top = top;
    }

    @Override
    public boolean matches(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        return true;
    }
}
