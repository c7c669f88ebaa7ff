/*
 * Delegate for SystemGoal rows. matches accepts only SystemGoal items, bind gives the goal and the
 * adapter itself to a GoalItemBinding, and onViewRecycled unbinds it. The adapter is passed as the
 * layout's handler, which is how the layout can reach fulfillMissionAction; no other per-row state
 * is kept.
 */
package app.goals.swipe.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import app.goal.model.SystemGoal;
import app.databinding.GoalItemBinding;
import app.navigation.core.ui.BindingViewHolder;
import app.list.delegates.ItemDelegate;
import app.list.delegates.ListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SystemMissionAdapter extends ItemDelegate {
    /**
     * Not called in this class; the layout can reach it through the handler that bind sets.
     */
    public final Function1<SystemGoal, Unit> fulfillMissionAction;

    public SystemMissionAdapter(Context context, Function1<? super SystemGoal, Unit> fulfillMission) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fulfillMission, "fulfillMission");
        // The cast only changes the generic type; a callback that accepts a supertype of
        // SystemGoal also accepts every SystemGoal passed to it.
        this.fulfillMissionAction = (Function1<SystemGoal, Unit>) fulfillMission;
    }

    @Override
    public int layoutId() {
        return R.layout.lite_item_goals_system_mission;
    }

    @Override
    public boolean matches(ListItem listItem, int i) {
        // The position argument is not used; only the item's type decides.
        Intrinsics.checkNotNullParameter(listItem, "item");
        return listItem instanceof SystemGoal;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new BindingViewHolder<>(R.layout.lite_item_goals_system_mission, viewGroup);
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(listItem, "item");
        // The cast requires the system-mission layout to generate a GoalItemBinding; the values
        // set next are applied at once by executePendingBindings.
        GoalItemBinding goalItemBinding = (GoalItemBinding) ((BindingViewHolder) viewHolder).binding;
        goalItemBinding.setSystemGoal((SystemGoal) listItem);
        goalItemBinding.setHandler(this);
        goalItemBinding.executePendingBindings();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ((GoalItemBinding) ((BindingViewHolder) viewHolder).binding).unbind();
    }
}
