/*
 * RecyclerView adapter for a row of filter labels with a single selected position. Each row
 * compares its binding position with selectedPosition to set the selected state on its container
 * and label. Each row's FilterClickListener updates that position and calls onFilterClickListener.
 * filters is public and mutable. FilterDiffCallback compares it with an incoming list for
 * DiffUtil.
 */
package app.sticker.chest.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import app.database.util.TextHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StickerFilterAdapter extends RecyclerView.Adapter<StickerFilterAdapter.FilterViewHolder> {
    public final Function1<String, Unit> onFilterClickListener;
    public final List<String> filters;
    /**
     * Starts at 0, so the first row shows as selected until a click changes it.
     * FilterClickListener writes this field directly.
     */
    public int selectedPosition;
    public StickerFilterAdapter(Function1<? super String, Unit> onFilterClickListener) {
        this.onFilterClickListener = (Function1<String, Unit>) onFilterClickListener;
        this.filters = new ArrayList<String>();
    }

    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder.
        public final StickerFilterAdapter adapter = StickerFilterAdapter.this;

        public FilterViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new FilterViewHolder(TextHelper.inflateView(viewGroup, R.layout.lite_item_sticker_filter, viewGroup, false, "LayoutInflater.from(pare\u2026er_filter, parent, false)"));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder viewHolder, int position) {
        String filter = this.filters.get(position);
        View view = viewHolder.itemView;
        // Both the selected check and the click listener use this value, not the position
        // argument. While the holder has no binding position it is RecyclerView.NO_POSITION (-1),
        // and the listener then carries -1.
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        FrameLayout stickerFilterContainer = (FrameLayout) view.findViewById(R.id.sticker_filter_container);
        stickerFilterContainer.setSelected(viewHolder.adapter.selectedPosition == bindingAdapterPosition);
        TextView stickerFilterName = (TextView) view.findViewById(R.id.sticker_filter_name);
        stickerFilterName.setSelected(viewHolder.adapter.selectedPosition == bindingAdapterPosition);
        TextView stickerFilterName2 = (TextView) view.findViewById(R.id.sticker_filter_name);
        stickerFilterName2.setText(filter);
        ((FrameLayout) view.findViewById(R.id.sticker_filter_container)).setOnClickListener(new FilterClickListener(bindingAdapterPosition, viewHolder, filter));
    }

    @Override
    public int getItemCount() {
        return this.filters.size();
    }

    /**
     * Compares the adapter's filters with the list passed in; the two size methods return the sizes of
     * those two lists.
     */
    public final class FilterDiffCallback extends DiffUtil.Callback {
        public final List<String> oldList;
        /**
         * The incoming list is stored as oldList, which every method below reads as the new side,
         * while filters is the old side.
         */
        public FilterDiffCallback(List<String> newList) {
            this.oldList = newList;
        }

        @Override
        public int getOldListSize() {
            return filters.size();
        }

        @Override
        public int getNewListSize() {
            return oldList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Items are compared by string equality on both checks. For old [All, A] and new [All,
            // B, A], All and A match and B counts as an insertion.
            return Intrinsics.areEqual(this.oldList.get(newItemPosition), StickerFilterAdapter.this.filters.get(oldItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return Intrinsics.areEqual(this.oldList.get(newItemPosition), StickerFilterAdapter.this.filters.get(oldItemPosition));
        }
    }
}
