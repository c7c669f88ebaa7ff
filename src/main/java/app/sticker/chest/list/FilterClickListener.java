/*
 * Click handler for one filter row. It moves the adapter's selection to this row's position and
 * reports the chosen filter to the adapter's callback.
 */
package app.sticker.chest.list;

import android.view.View;

public final class FilterClickListener implements View.OnClickListener {
    public final int position;
    public final StickerFilterAdapter.FilterViewHolder holder;
    public final String filter;

    public FilterClickListener(int position, StickerFilterAdapter.FilterViewHolder holder, String filter) {
        this.position = position;
        this.holder = holder;
        this.filter = filter;
    }

    @Override
    public final void onClick(View v) {
        int oldPosition = this.holder.adapter.selectedPosition;
        this.holder.adapter.selectedPosition = this.position;
        // Both the old and the new position are refreshed so that rebinding clears the old
        // highlight and sets the new one. If they are equal, the same row is notified twice.
        this.holder.adapter.notifyItemChanged(oldPosition);
        this.holder.adapter.notifyItemChanged(this.position);
        // Position 0 clears the filter.
        this.holder.adapter.onFilterClickListener.invoke(this.position == 0 ? "" : this.filter);
    }
}
