/*
 * Draws TimelineRatingReview rows: matches picks them out, createViewHolder builds a data-bound
 * holder for the rated timeline layout, and bind sets the model and picks a bar segment background
 * from the row's position and itemCount.
 */
package app.goals.swipe.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import app.databinding.ReviewRatingBinding;
import app.timeline.model.TimelineRatingReview;
import app.navigation.core.ui.BindingViewHolder;
import app.list.delegates.ItemDelegate;
import app.list.delegates.ListItem;

/**
 * Delegate for TimelineRatingReview rows (a star review on the goal's timeline), each drawn as one
 * segment of the timeline's bar, as the other timeline delegates draw theirs.
 */
public final class RatedTimelineDelegate extends ItemDelegate {
    /**
     * Read by bind to find the last row, so it must equal the list's row count whenever rows are
     * bound.
     */
    public int itemCount;

    public RatedTimelineDelegate(Context context) {
        super(context);
    }

    @Override
    public int layoutId() {
        return R.layout.lite_item_goals_timeline_rated;
    }

    @Override
    public boolean matches(ListItem listItem, int i) {
        return listItem instanceof TimelineRatingReview;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        return new BindingViewHolder<>(R.layout.lite_item_goals_timeline_rated, viewGroup);
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        ReviewRatingBinding binding = (ReviewRatingBinding) ((BindingViewHolder) viewHolder).binding;
        int position = viewHolder.getLayoutPosition();
        int background;
        // With itemCount 3, position 0 gets the top piece, 1 the plain bar and 2 the bottom; with
        // itemCount 1, row 0 gets the single piece.
        if (position == 0) {
            background = this.itemCount > 1 ? R.drawable.lite_bg_timeline_bar_top : R.drawable.lite_bg_timeline_bar_single;
        } else if (position == this.itemCount - 1) {
            background = R.drawable.lite_bg_timeline_bar_bottom;
        } else {
            background = R.drawable.lite_bg_timeline_bar;
        }
        binding.getRoot().setBackgroundResource(background);
        binding.setRatingModel((TimelineRatingReview) listItem);
        // Applies the model now, so the row shows its values before it is laid out.
        binding.executePendingBindings();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        ((BindingViewHolder) viewHolder).binding.unbind();
    }
}
