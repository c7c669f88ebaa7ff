/*
 * Delegate for TimelineNominate rows shown as pieces of a timeline bar. bind chooses among top,
 * middle, bottom and single bar backgrounds from the holder's layout position and itemCount, sets
 * that background on the ProfileHeaderBinding2 root, and gives the nomination to the binding as
 * its view model before applying pending bindings. itemCount is never set here, so the pieces
 * depend on the owner keeping it current.
 */
package app.goals.swipe.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import app.databinding.ProfileHeaderBinding2;
import app.timeline.model.TimelineNominate;
import app.navigation.core.ui.BindingViewHolder;
import app.list.delegates.ItemDelegate;
import app.list.delegates.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class NominationTimelineAdapter extends ItemDelegate {
    /**
     * Compared with the layout position; the row at position itemCount - 1 gets the bottom piece.
     */
    public int itemCount;

    public NominationTimelineAdapter(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public int layoutId() {
        return R.layout.lite_item_goals_timeline_nomination;
    }

    @Override
    public boolean matches(ListItem listItem, int i) {
        Intrinsics.checkNotNullParameter(listItem, "item");
        return listItem instanceof TimelineNominate;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new BindingViewHolder<>(R.layout.lite_item_goals_timeline_nomination, viewGroup);
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(listItem, "item");
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        // getLayoutPosition gives the position from the latest layout pass, read once per bind.
        int layoutPosition = bindingViewHolder.getLayoutPosition();
        // Pick the timeline bar segment by the item's position
        View view;
        int background;
        // With itemCount 2 there is no middle piece: position 0 is top and position 1 is bottom.
        if (layoutPosition == 0) {
            // Zero or one rows make position 0 the single piece.
            if (this.itemCount > 1) {
                view = ((ProfileHeaderBinding2) bindingViewHolder.binding).getRoot();
                background = R.drawable.lite_bg_timeline_bar_top;
            } else {
                view = ((ProfileHeaderBinding2) bindingViewHolder.binding).getRoot();
                background = R.drawable.lite_bg_timeline_bar_single;
            }
        } else if (layoutPosition == this.itemCount - 1) {
            view = ((ProfileHeaderBinding2) bindingViewHolder.binding).getRoot();
            background = R.drawable.lite_bg_timeline_bar_bottom;
        } else {
            view = ((ProfileHeaderBinding2) bindingViewHolder.binding).getRoot();
            background = R.drawable.lite_bg_timeline_bar;
        }
        // Only the root's background changes here; the rest of the row comes from the view model
        // set next.
        view.setBackgroundResource(background);
        ((ProfileHeaderBinding2) bindingViewHolder.binding).setViewModel((TimelineNominate) listItem);
        ((ProfileHeaderBinding2) bindingViewHolder.binding).executePendingBindings();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ((BindingViewHolder) viewHolder).binding.unbind();
    }
}
