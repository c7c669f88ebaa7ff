/*
 * Click handler that reports a fixed menu item's id to the item-click callback of the
 * ActionMoreView it was built with.
 */
package app.ui.widgets;

import android.view.MenuItem;
import android.view.View;

import com.quaralio.consumer.ui.view.ActionMoreView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionMoreClickListener implements View.OnClickListener {
    public final ActionMoreView actionMoreView;
    public final MenuItem menuItem;

    public ActionMoreClickListener(ActionMoreView actionMoreView, MenuItem menuItem) {
        this.actionMoreView = actionMoreView;
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read on every click, so one set after this listener was attached still
        // gets the event. With no callback set, the click is ignored.
        Function1<Integer, Unit> onMenuItemClickListener = this.actionMoreView.getOnMenuItemClickListener();
        if (onMenuItemClickListener != null) {
            onMenuItemClickListener.invoke(Integer.valueOf(this.menuItem.getItemId()));
        }
    }
}
