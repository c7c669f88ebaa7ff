/*
 * Delegate for TimelineNumberReview rows drawn as pieces of a timeline bar. bind picks a top,
 * middle, bottom or single background by checking the holder's layout position against itemCount,
 * sets it on the TagItemBinding root, then gives the review to the binding and executes pending
 * bindings so the row shows it at once. onViewRecycled unbinds the binding of a holder that is
 * about to be reused.
 */
package app.goals.swipe.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import app.databinding.TagItemBinding;
import app.timeline.model.TimelineNumberReview;
import app.navigation.core.ui.BindingViewHolder;
import app.list.delegates.ItemDelegate;
import app.list.delegates.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class NumberTimelineAdapter extends ItemDelegate {
    /**
     * Read by bind to find the first and last rows; this class never assigns it.
     */
    public int itemCount;

    public NumberTimelineAdapter(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public int layoutId() {
        return R.layout.lite_item_goals_timeline_number;
    }

    @Override
    public boolean matches(ListItem listItem, int i) {
        Intrinsics.checkNotNullParameter(listItem, "item");
        return listItem instanceof TimelineNumberReview;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new BindingViewHolder<>(R.layout.lite_item_goals_timeline_number, viewGroup);
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(listItem, "item");
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        int layoutPosition = bindingViewHolder.getLayoutPosition();
        // Pick the timeline bar segment by the item's position
        View view;
        int background;
        // Example with itemCount 5: position 0 is top, 4 is bottom, and 1 to 3 are middle.
        if (layoutPosition == 0) {
            // Only a count above 1 gives position 0 the top piece; otherwise it gets the single
            // piece.
            if (this.itemCount > 1) {
                view = ((TagItemBinding) bindingViewHolder.binding).getRoot();
                background = R.drawable.lite_bg_timeline_bar_top;
            } else {
                view = ((TagItemBinding) bindingViewHolder.binding).getRoot();
                background = R.drawable.lite_bg_timeline_bar_single;
            }
        } else if (layoutPosition == this.itemCount - 1) {
            view = ((TagItemBinding) bindingViewHolder.binding).getRoot();
            background = R.drawable.lite_bg_timeline_bar_bottom;
        } else {
            view = ((TagItemBinding) bindingViewHolder.binding).getRoot();
            background = R.drawable.lite_bg_timeline_bar;
        }
        view.setBackgroundResource(background);
        ((TagItemBinding) bindingViewHolder.binding).setItem((TimelineNumberReview) listItem);
        ((TagItemBinding) bindingViewHolder.binding).executePendingBindings();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ((BindingViewHolder) viewHolder).binding.unbind();
    }
}
