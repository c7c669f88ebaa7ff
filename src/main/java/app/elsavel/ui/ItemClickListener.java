/*
 * Click handler for one ElsaVelAdapter item: passes the holder's current layout position to the
 * adapter's onItemClick callback, and does nothing when that callback is null.
 */
package app.elsavel.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final ElsaVelAdapter.ItemViewHolder holder;

    @Override
    public final void onClick(View it) {
        ElsaVelAdapter.ItemViewHolder holder = this.holder;
        Function1<Integer, Unit> onClick = holder.getAdapter().onItemClick;
        if (onClick != null) {
            Unit unit = onClick.invoke(holder.getLayoutPosition());
        }
    }

    public ItemClickListener(ElsaVelAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }
}
