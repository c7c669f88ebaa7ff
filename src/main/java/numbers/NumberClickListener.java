/*
 * Reports a click on a number row to the adapter's onNumberClick.
 */
package numbers;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NumberClickListener implements View.OnClickListener {
    public final NumberAdapter.NumberViewHolder holder;

    @Override
    public final void onClick(View view) {
        Function1<Integer, Unit> onNumberClick = this.holder.adapter.onNumberClick;
        if (onNumberClick != null) {
            // Passes the row's position, not its number: for [10, 20, 30] a tap on 30 sends 2. A
            // null callback ignores the click.
            onNumberClick.invoke(this.holder.getLayoutPosition());
        }
    }

    public NumberClickListener(NumberAdapter.NumberViewHolder holder) {
        this.holder = holder;
    }
}
