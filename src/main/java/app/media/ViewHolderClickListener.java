/*
 * Turns a click on a RecyclerView item into a call with that item's adapter position.
 */
package app.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final Function1 action;

    public ViewHolderClickListener(RecyclerView.ViewHolder viewHolder, Function1 action) {
        this.holder = viewHolder;
        this.action = action;
    }

    public final void onClick(View view) {
        // The position is read when the click happens, not when the item is bound, so a moved item
        // reports where it is now.
        Integer position = Integer.valueOf(this.holder.getAdapterPosition());
        // Clicks while the holder has no bound adapter position are ignored.
        if (position.intValue() == RecyclerView.NO_POSITION) {
            position = null;
        }
        if (position != null) {
            this.action.invoke(position);
        }
    }
}
