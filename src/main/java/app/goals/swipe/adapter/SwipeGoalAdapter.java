/*
 * Delegate for Goal rows whose layout sits inside a SlideAnimatedLayout. createViewHolder builds
 * that wrapper, shares the single movingState LiveData with every row's helper, and routes touches
 * on the container view through SwipeTouchListener. bind hands the goal, the adapter itself and
 * the holder to a StickerListBinding2, so the layout can reach the callbacks and maybeFulfill.
 * maybeFulfill records the goal in lastItem before invoking fulfillMissionAction; a later
 * bindWithPayloads carrying a ChangePayload for the same goal id compares the new fulfillments
 * with the recorded ones and animates the newest status icon.
 */
package app.goals.swipe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.lite_android.io.enums.GoalStatus;
import com.quaralio.lite_android.ui.goals.my_goals.MyGoalsFragment;
import com.quaralio.lite_android.ui.goals.view.GoalsProgressView;
import com.quaralio.lite_android.ui.goals.view.AnimateFulfillAction;

import app.BindingAdapters;
import app.goal.model.Fulfillment;
import app.goal.model.Goal;
import app.goal.model.GoalItem;
import app.data.response.AppConfig;
import app.databinding.StickerListBinding2;
import app.goals.swipe.SlideAnimatedLayout;
import app.goals.swipe.SwipeTouchListener;
import app.navigation.core.ui.BindingViewHolder;
import app.list.delegates.ItemDelegate;
import app.list.delegates.ListItem;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeGoalAdapter extends ItemDelegate {
    /**
     * Invoked by maybeFulfill right after the goal is saved in lastItem.
     */
    public final Function1<GoalItem, Unit> fulfillMissionAction;
    /**
     * Not called in this class; the layout can reach it through the adapter that bind passes as
     * item.
     */
    public final Function1<GoalItem, Unit> itemClickListener;
    /**
     * Goal most recently passed to maybeFulfill, used by bindWithPayloads as the before-state for
     * the animation; it stays null until the first fulfill.
     */
    public Goal lastItem;
    public final LifecycleOwner lifecycleOwner;
    /**
     * One LiveData, starting at false, given to every row's helper as swipeActive, so all rows
     * share the same value.
     */
    public final MutableLiveData<Boolean> movingState;
    public MutableLiveData<AppConfig> selectedState;
    public final Function1<GoalItem, Unit> togglePrivacyAction;

    public SwipeGoalAdapter(Context context, LifecycleOwner lifecycleOwner, Function1<? super GoalItem, Unit> itemClicked, Function1<? super GoalItem, Unit> togglePrivacy, Function1<? super GoalItem, Unit> fulfillMission) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(itemClicked, "itemClicked");
        Intrinsics.checkNotNullParameter(togglePrivacy, "togglePrivacy");
        Intrinsics.checkNotNullParameter(fulfillMission, "fulfillMission");
        this.lifecycleOwner = lifecycleOwner;
        this.itemClickListener = (Function1<GoalItem, Unit>) itemClicked;
        this.togglePrivacyAction = (Function1<GoalItem, Unit>) togglePrivacy;
        this.fulfillMissionAction = (Function1<GoalItem, Unit>) fulfillMission;
        this.movingState = new MutableLiveData<>(Boolean.FALSE);
        this.selectedState = new MutableLiveData<>();
    }

    @Override
    public int layoutId() {
        return R.layout.lite_swipe_item_goal;
    }

    @Override
    public boolean matches(ListItem listItem, int i) {
        Intrinsics.checkNotNullParameter(listItem, "item");
        return listItem instanceof Goal;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // The SlideAnimatedLayout is the row view handed to the holder, with the goal layout
        // inflated inside it.
        SlideAnimatedLayout slideAnimatedLayout = new SlideAnimatedLayout(context);
        MutableLiveData<Boolean> moving = this.movingState;
        Intrinsics.checkNotNullParameter(moving, "moving");
        // attachToRoot is false, so inflate uses the layout only for layout params and does not
        // add the inflated view to it.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(slideAnimatedLayout.getContext()), R.layout.lite_swipe_item_goal, slideAnimatedLayout, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "DataBindingUtil.inflate(\u2026xt), layout, this, false)");
        slideAnimatedLayout.binding = inflate;
        // Each holder gets a reference to the same movingState instance.
        slideAnimatedLayout.helper.swipeActive = moving;
        // right_buttons and container are looked up in the inflated tree; either lookup yields
        // null if the layout lacks that id.
        slideAnimatedLayout.titleView = inflate.getRoot().findViewById(R.id.right_buttons);
        ViewDataBinding viewDataBinding = slideAnimatedLayout.binding;
        // binding was just assigned from a non-null inflate result, so this branch does not fire
        // here.
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        slideAnimatedLayout.contentView = viewDataBinding.getRoot().findViewById(R.id.container);
        View view = slideAnimatedLayout.titleView;
        // Starts the slide offset at the buttons' current translationX, or at 0 when right_buttons
        // is missing.
        slideAnimatedLayout.slideOffset = view != null ? view.getTranslationX() : 0.0f;
        ViewDataBinding touchBinding = slideAnimatedLayout.binding;
        if (touchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only the container view gets the SwipeTouchListener; without a container the row has no
        // touch listener from this adapter.
        View findViewById = touchBinding.getRoot().findViewById(R.id.container);
        if (findViewById != null) {
            findViewById.setOnTouchListener(new SwipeTouchListener(slideAnimatedLayout));
        }
        ViewDataBinding holderBinding = slideAnimatedLayout.binding;
        if (holderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The lifecycle owner is set once per holder here, not on each bind.
        holderBinding.setLifecycleOwner(this.lifecycleOwner);
        return new BindingViewHolder<>(holderBinding, slideAnimatedLayout);
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(listItem, "item");
        StickerListBinding2 binding = (StickerListBinding2) ((BindingViewHolder) viewHolder).binding;
        binding.setGoal((Goal) listItem);
        // The adapter itself is the layout's item variable, giving the layout access to its
        // callbacks and maybeFulfill.
        binding.setItem(this);
        // The holder is passed too, so the layout can refer to its own row.
        binding.setHolder(viewHolder);
        binding.executePendingBindings();
    }

    @Override
    public void bindWithPayloads(RecyclerView.ViewHolder viewHolder, ListItem listItem, List<Object> list) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(listItem, "item");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // The scan stops at the first ChangePayload and ignores other payload types; an empty
        // list, or one without a ChangePayload, falls through to the base class.
        boolean changed = false;
        if (!list.isEmpty()) {
            Iterator<Object> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next() instanceof MyGoalsFragment.MyGoalsDiffCallback.ChangePayload) {
                    changed = true;
                    break;
                }
            }
        }
        // Once a ChangePayload is found, the base bindWithPayloads is not called; every path below
        // returns.
        if (changed) {
            Goal goal = (Goal) listItem;
            BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
            ((StickerListBinding2) bindingViewHolder.binding).setGoal(goal);
            ((StickerListBinding2) bindingViewHolder.binding).executePendingBindings();
            // The animation runs only when lastItem is the same goal by id; otherwise the row is
            // just rebound.
            Goal oldGoal = this.lastItem;
            // Animate the newest stat of the goal that was just fulfilled
            if (oldGoal != null && goal.id == oldGoal.id) {
                View root = ((StickerListBinding2) bindingViewHolder.binding).getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "holder.binding.root");
                GoalsProgressView goalsProgressView = (GoalsProgressView) root.findViewById(R.id.stats);
                List oldStats = oldGoal.fulfillments;
                List<Fulfillment> stats = goal.fulfillments;
                boolean strategic = oldGoal.strategic;
                // A null list on either side throws here, after the rebind but before any icon
                // changes.
                Intrinsics.checkNotNullParameter(oldStats, "oldStats");
                Intrinsics.checkNotNullParameter(stats, "stats");
                // Walks from the end to the newest fulfillment whose id is not -1 or whose status
                // is PARTIALLY_DONE. Example: with three stats where indexes 2 and 1 have id -1
                // and another status and index 0 has id 7, the walk skips 2 and 1 and takes index
                // 0, giving i = 0.
                ListIterator<Fulfillment> listIterator = stats.listIterator(stats.size());
                int i;
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        i = -1;
                        break;
                    }
                    Fulfillment fulfillment = listIterator.previous();
                    if (!(fulfillment.id == -1L && fulfillment.status != GoalStatus.PARTIALLY_DONE)) {
                        // After previous(), nextIndex() is the index of the element just returned.
                        i = listIterator.nextIndex();
                        break;
                    }
                }
                // Strategic goals are compared with the old list shifted by one, so index 0 has no
                // earlier entry and is skipped; the flag comes from the old goal. Example: a
                // strategic goal with i = 2 compares stats[2] with oldStats[1], a non-strategic
                // one compares stats[2] with oldStats[2].
                if (i != -1 && !(strategic && i == 0)) {
                    // Child i of the progress view is taken to match stats index i; a child that
                    // is not an ImageView is treated as absent.
                    View childAt = goalsProgressView.getChildAt(i);
                    if (!(childAt instanceof ImageView)) {
                        childAt = null;
                    }
                    ImageView imageView = (ImageView) childAt;
                    GoalStatus goalStatus = ((Fulfillment) (strategic ? oldStats.get(i - 1) : oldStats.get(i))).status;
                    // Compares the declaration order of GoalStatus constants, so reordering the
                    // enum changes which transitions animate.
                    if (stats.get(i).status.ordinal() > goalStatus.ordinal()) {
                        if (imageView != null) {
                            // A higher status swaps in the progress animation drawable, then hands
                            // the view to BindingAdapters.runOnView with an AnimateFulfillAction.
                            imageView.setImageDrawable(goalsProgressView.getProgressAnimation());
                        }
                        if (imageView != null) {
                            BindingAdapters.runOnView(imageView, new AnimateFulfillAction(goalsProgressView, imageView));
                            return;
                        }
                        return;
                    }
                    // An equal or lower status shows the PARTIALLY_DONE icon without animation.
                    if (imageView != null) {
                        imageView.setImageResource(goalsProgressView.getStatusIcon(GoalStatus.PARTIALLY_DONE));
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        super.bindWithPayloads(viewHolder, listItem, list);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ((StickerListBinding2) ((BindingViewHolder) viewHolder).binding).unbind();
    }

    /**
     * Goes ahead unless the goal is fulfilled or strategic and its next fulfill time is not yet
     * past; nextFulfillAt is scaled by 1000 to compare with System.currentTimeMillis. Example:
     * nextFulfillAt 2000 and a clock of 1999500 ms give 2000000 - 1999500 = 500, not below 0, so a
     * fulfilled goal returns early; at 2000500 ms the difference is -500 and it goes ahead.
     */
    public final void maybeFulfill(Goal goal) {
        Intrinsics.checkNotNullParameter(goal, "item");
        if ((goal.fulfilled || goal.strategic) && !(goal.nextFulfillAt * 1000 - System.currentTimeMillis() < 0)) {
            return;
        }
        // Saved before the callback so a later change payload can be compared with this goal's
        // fulfillments.
        this.lastItem = goal;
        this.fulfillMissionAction.invoke(goal);
    }
}
