/*
 * Delegate for TimelineImageReview rows drawn as pieces of a timeline bar. bind picks the bar
 * background from the holder's layout position and itemCount, sets it on the ProfileTagsBinding
 * root, then passes the review as the binding's tag item and applies it immediately. The end
 * pieces land on the right rows only while itemCount matches the number of rows, and nothing here
 * updates it.
 */
package app.goals.swipe.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import app.databinding.ProfileTagsBinding;
import app.timeline.model.TimelineImageReview;
import app.navigation.core.ui.BindingViewHolder;
import app.list.delegates.ItemDelegate;
import app.list.delegates.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class ImageTimelineAdapter extends ItemDelegate {
    /**
     * Public and never assigned in this class; bind reads it on every call.
     */
    public int itemCount;

    public ImageTimelineAdapter(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public int layoutId() {
        return R.layout.lite_item_goals_timeline_image;
    }

    @Override
    public boolean matches(ListItem listItem, int i) {
        Intrinsics.checkNotNullParameter(listItem, "item");
        return listItem instanceof TimelineImageReview;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new BindingViewHolder<>(R.layout.lite_item_goals_timeline_image, viewGroup);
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
        // With itemCount 4, position 0 gets the top piece, 1 and 2 the middle piece, and 3 the
        // bottom piece.
        if (layoutPosition == 0) {
            if (this.itemCount > 1) {
                view = ((ProfileTagsBinding) bindingViewHolder.binding).getRoot();
                background = R.drawable.lite_bg_timeline_bar_top;
            } else {
                view = ((ProfileTagsBinding) bindingViewHolder.binding).getRoot();
                background = R.drawable.lite_bg_timeline_bar_single;
            }
        } else if (layoutPosition == this.itemCount - 1) {
            view = ((ProfileTagsBinding) bindingViewHolder.binding).getRoot();
            background = R.drawable.lite_bg_timeline_bar_bottom;
        } else {
            // Any position that is neither first nor last, including one past a stale itemCount,
            // gets the middle piece.
            view = ((ProfileTagsBinding) bindingViewHolder.binding).getRoot();
            background = R.drawable.lite_bg_timeline_bar;
        }
        view.setBackgroundResource(background);
        ((ProfileTagsBinding) bindingViewHolder.binding).setTagItem((TimelineImageReview) listItem);
        ((ProfileTagsBinding) bindingViewHolder.binding).executePendingBindings();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ((BindingViewHolder) viewHolder).binding.unbind();
    }
}
