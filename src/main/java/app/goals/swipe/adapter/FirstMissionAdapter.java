/*
 * Delegate for FirstMissionItem rows. Each bind gives the item to a FeedShareBinding and installs
 * two FirstMissionAdapter$ClickAction runnables, one per binding slot, which call back into this
 * adapter's educateAction or closeAction when run. No other per-row state is kept, and
 * onViewRecycled unbinds the holder's binding.
 */
package app.goals.swipe.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import app.databinding.FeedShareBinding;
import app.timeline.model.FirstMissionItem;
import app.navigation.core.ui.BindingViewHolder;
import app.list.delegates.ItemDelegate;
import app.list.delegates.ListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class FirstMissionAdapter extends ItemDelegate {
    /**
     * Runs through action code 1, which bind assigns to the binding's share slot.
     */
    public final Function0<Unit> closeAction;
    /**
     * Runs through action code 0, which bind assigns to the binding's copy slot.
     */
    public final Function0<Unit> educateAction;

    public FirstMissionAdapter(Context context, Function0<Unit> educate, Function0<Unit> close) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(educate, "educate");
        Intrinsics.checkNotNullParameter(close, "close");
        this.educateAction = educate;
        this.closeAction = close;
    }

    @Override
    public int layoutId() {
        return R.layout.lite_item_goals_first_mission;
    }

    @Override
    public boolean matches(ListItem listItem, int i) {
        Intrinsics.checkNotNullParameter(listItem, "item");
        return listItem instanceof FirstMissionItem;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new BindingViewHolder<>(R.layout.lite_item_goals_first_mission, viewGroup);
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(listItem, "item");
        // The cast requires the first-mission layout to generate a FeedShareBinding; any other
        // binding type fails here with a ClassCastException.
        FeedShareBinding feedShareBinding = (FeedShareBinding) ((BindingViewHolder) viewHolder).binding;
        feedShareBinding.setItem((FirstMissionItem) listItem);
        // New runnables are built on every bind; they read the callbacks from this adapter when
        // they run, not when they are created.
        feedShareBinding.setOnCopy(new FirstMissionAdapter$ClickAction(0, this));
        feedShareBinding.setOnShare(new FirstMissionAdapter$ClickAction(1, this));
        feedShareBinding.executePendingBindings();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ((FeedShareBinding) ((BindingViewHolder) viewHolder).binding).unbind();
    }
}
