/*
 * Turns a click on a list item into a callback with the holder's adapter position. Clicks are
 * dropped while the holder has no position.
 */
package app.ui.bindings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final Function1 onItemClick;
    public final RecyclerView.ViewHolder viewHolder;

    public ViewHolderClickListener(RecyclerView.ViewHolder viewHolder, Function1 onItemClick) {
        this.viewHolder = viewHolder;
        this.onItemClick = onItemClick;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time, not bind time, so it stays correct after items above
        // move.
        Integer adapterPosition = Integer.valueOf(this.viewHolder.getAdapterPosition());
        boolean hasPosition = true;
        // -1 is RecyclerView.NO_POSITION, which a holder reports while it is being removed or
        // before a pending layout runs.
        if (adapterPosition.intValue() == -1) {
            hasPosition = false;
        }
        if (!hasPosition) {
            adapterPosition = null;
        }
        if (adapterPosition != null) {
            Unit unit = (Unit) this.onItemClick.invoke(adapterPosition);
        }
    }
}
