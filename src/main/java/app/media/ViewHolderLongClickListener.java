/*
 * Turns a long press on a RecyclerView item into a call with that item's adapter position, and
 * always consumes the press.
 */
package app.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class ViewHolderLongClickListener implements View.OnLongClickListener {
    public final RecyclerView.ViewHolder holder;
    public final Function1 action;

    public ViewHolderLongClickListener(RecyclerView.ViewHolder viewHolder, Function1 action) {
        this.holder = viewHolder;
        this.action = action;
    }

    public final boolean onLongClick(View view) {
        // The position is read at press time, so it matches the item's current place in the
        // adapter.
        Integer position = Integer.valueOf(this.holder.getAdapterPosition());
        // With no current adapter position the action is skipped, yet returning true still
        // consumes the long press.
        if (position.intValue() == RecyclerView.NO_POSITION) {
            position = null;
        }
        if (position != null) {
            this.action.invoke(position);
        }
        return true;
    }
}
