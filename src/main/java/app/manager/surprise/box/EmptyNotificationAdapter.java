/*
 * Supplies the list row shown for a SpacerItemModel: a fixed empty-notification layout that
 * carries no data, so binding leaves the view as inflated.
 */
package app.manager.surprise.box;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import app.list.delegates.ItemDelegate;
import app.list.delegates.ListItem;
import app.list.delegates.SpacerItemModel;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyNotificationAdapter extends ItemDelegate {

    /**
     * Only forwards the context to ItemDelegate; this delegate keeps no state of its own.
     */
    public EmptyNotificationAdapter(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public int layoutId() {
        return R.layout.lite_item_notification_empty;
    }

    @Override
    public boolean matches(ListItem item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The position is ignored, so every SpacerItemModel in the list gets this row.
        return item instanceof SpacerItemModel;
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, ListItem item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The inflated view is not attached to parent here (attachToRoot false), because
        // RecyclerView adds it itself. The parent passed to the holder is not stored.
        return new EmptyViewHolder(parent, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lite_item_notification_empty, parent, false));
    }

    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(ViewGroup parent, View view) {
            super(view);
        }
    }
}
