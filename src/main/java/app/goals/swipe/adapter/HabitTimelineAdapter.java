/*
 * Delegate for TimelineHabit rows, each drawn as one piece of a timeline bar. bind chooses a top,
 * middle, bottom or single bar background by comparing the holder's layout position with
 * itemCount, then gives the habit and the stored Profile to a ProfileAvatarBinding and applies
 * them at once. itemCount is read here but assigned elsewhere; for the bottom piece to fall on the
 * last row, it has to equal the row count.
 */
package app.goals.swipe.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.lite_android.database.entity.Profile;

import app.databinding.ProfileAvatarBinding;
import app.timeline.model.TimelineHabit;
import app.navigation.core.ui.BindingViewHolder;
import app.list.delegates.ItemDelegate;
import app.list.delegates.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class HabitTimelineAdapter extends ItemDelegate {
    /**
     * Row count used only to choose the bar piece; nothing in this class assigns it.
     */
    public int itemCount;
    /**
     * Not null-checked in the constructor, unlike context, and passed to every row's binding as
     * is.
     */
    public final Profile profile;

    public HabitTimelineAdapter(Context context, Profile profile) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.profile = profile;
    }

    @Override
    public int layoutId() {
        return R.layout.lite_item_goals_timeline_habit;
    }

    @Override
    public boolean matches(ListItem listItem, int i) {
        Intrinsics.checkNotNullParameter(listItem, "item");
        return listItem instanceof TimelineHabit;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new BindingViewHolder<>(R.layout.lite_item_goals_timeline_habit, viewGroup);
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(listItem, "item");
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        // Read at bind time, so the piece reflects the position the row had when it was last
        // bound.
        int layoutPosition = bindingViewHolder.getLayoutPosition();
        // Pick the timeline bar segment by the item's position
        View view;
        int background;
        // With itemCount 3, positions 0, 1 and 2 get the top, middle and bottom pieces.
        if (layoutPosition == 0) {
            // An itemCount of 0 or 1 gives position 0 the single piece.
            if (this.itemCount > 1) {
                view = ((ProfileAvatarBinding) bindingViewHolder.binding).getRoot();
                background = R.drawable.lite_bg_timeline_bar_top;
            } else {
                view = ((ProfileAvatarBinding) bindingViewHolder.binding).getRoot();
                background = R.drawable.lite_bg_timeline_bar_single;
            }
        } else if (layoutPosition == this.itemCount - 1) {
            view = ((ProfileAvatarBinding) bindingViewHolder.binding).getRoot();
            background = R.drawable.lite_bg_timeline_bar_bottom;
        } else {
            view = ((ProfileAvatarBinding) bindingViewHolder.binding).getRoot();
            background = R.drawable.lite_bg_timeline_bar;
        }
        view.setBackgroundResource(background);
        ((ProfileAvatarBinding) bindingViewHolder.binding).setHandler((TimelineHabit) listItem);
        ((ProfileAvatarBinding) bindingViewHolder.binding).setProfile(this.profile);
        ((ProfileAvatarBinding) bindingViewHolder.binding).executePendingBindings();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ((BindingViewHolder) viewHolder).binding.unbind();
    }
}
