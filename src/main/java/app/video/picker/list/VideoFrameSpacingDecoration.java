/*
 * Grid item decoration that puts a fixed gap only on the left and top edges, so there is no gap
 * before the first column or above the first row.
 */
package app.video.picker.list;

import android.content.Context;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import app.BindingAdapters;
import app.video.edit.style.ItemSpacing;

import com.quaralio.R;

import kotlin.jvm.internal.Intrinsics;

public final class VideoFrameSpacingDecoration extends ItemSpacing<RecyclerView.ViewHolder> {

    public final int offset;
    public final int columns;

    public VideoFrameSpacingDecoration(Context context, int columns) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.columns = columns;
        // The gap size comes from the image picker item offset dimension, read once here.
        this.offset = BindingAdapters.dimenPx(
                context, R.dimen.image_picker_item_offset
        );
    }

    @Override
    public void applyOffsets(Rect outRect, RecyclerView.ViewHolder holder, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        // Items outside the first column get a left gap, items below the first row a top gap.
        int layoutPosition = holder.getLayoutPosition();
        // With 3 columns, positions 0, 3 and 6 get a left gap of 0, while 1, 2, 4 and 5 get
        // offset. A column count of 0 would throw on the modulo for any position other than 0.
        int spacing = layoutPosition != 0 && layoutPosition % this.columns != 0 ? this.offset : 0;
        // Positions below the column count are in the first row and get no top gap. With 3
        // columns, positions 0 to 2 get 0.
        int topSpacing = holder.getLayoutPosition() - this.columns < 0 ? 0 : this.offset;

        outRect.left = spacing;
        outRect.right = 0;
        outRect.bottom = 0;
        outRect.top = topSpacing;
    }

    @Override
    public boolean accepts(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Every holder is accepted, so the offsets apply to all items.
        return true;
    }
}
