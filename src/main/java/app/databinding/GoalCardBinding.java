/*
 * Binds one goal card. A Goal and the SwipeGoalAdapter that owns it arrive through setGoalsItem
 * and setStrategyItem, directly or via setVariable. Each setter marks a dirty bit and requests a
 * rebind; executeBindings later takes and clears those bits and updates only the views they
 * affect. The adapter's selectedState LiveData is observed as local field 0, so its changes come
 * back through onFieldChange as bit 0x1. Clicks on the card, start icon and cool-down view go
 * through PositionClickListener into onItemClick, which forwards them to the adapter. dirtyFlags
 * is only touched under synchronized(this).
 */
package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import app.BindingAdapters;
import app.data.response.AppConfig;
import app.goal.model.Goal;
import app.goals.swipe.adapter.SwipeGoalAdapter;
import app.ui.click.PositionClickListener;

import com.quaralio.R;
import com.quaralio.lite_android.io.enums.GoalFrequency;
import com.quaralio.lite_android.ui.goals.view.GoalsProgressView;
import com.quaralio.lite_android.ui.view.StrategyCoolDownView;

import kotlin.NoWhenBranchMatchedException;

public class GoalCardBinding extends StrategyGoalsBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * Bit set of pending changes, listed in the flag mapping at the end. The constructor's
     * invalidateAll replaces the initial -1 with 0x8 before any binding runs.
     */
    public long dirtyFlags = -1;
    /**
     * Created once in the constructor with source ids 3, 2 and 1; they are attached to their views
     * only when bit 0x8 is set.
     */
    public final View.OnClickListener coolDownClickListener;
    public final View.OnClickListener startIconClickListener;
    public final View.OnClickListener cardClickListener;

    public GoalCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 7 views into an array whose entries are cast and
        // handed to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }
    private GoalCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; here that is only the adapter's
        // selectedState, registered as id 0.
        super(bindingComponent, root, ( 1), ((CardView) bindings[0]), ((ImageView) bindings[5]), ((ImageView) bindings[1]), ((StrategyCoolDownView) bindings[6]), ((GoalsProgressView) bindings[4]), ((TextView) bindings[2]), ((TextView) bindings[3]));
        // Each view's tag is reset to null once the view has been found through mapBindings.
        this.cardView.setTag(null);
        this.startIcon.setTag(null);
        this.endIcon.setTag(null);
        this.coolDownView.setTag(null);
        this.progressView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from that view.
        root.setTag(R.id.dataBinding, this);
        this.coolDownClickListener = new PositionClickListener(this, 3);
        this.startIconClickListener = new PositionClickListener(this, 2);
        this.cardClickListener = new PositionClickListener(this, 1);
        // Sets bit 0x8 and requests a rebind, so the first executeBindings attaches the click
        // listeners and binds every view.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View v) {
        // sourceId is the id each PositionClickListener was built with: 1 for the card, 2 for the
        // start icon, 3 for the cool-down view. Nothing happens while no adapter is set, but a
        // null goal is still passed on.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                Goal goalsItem = this.goalsItem;
                SwipeGoalAdapter strategyItem = this.strategyItem;

                if (strategyItem != null) {
                    strategyItem.itemClickListener.invoke(goalsItem);
                }
                break;
            }
            case 3: {
                Goal goalsItem = this.goalsItem;
                SwipeGoalAdapter strategyItem = this.strategyItem;

                if (strategyItem != null) {
                    strategyItem.maybeFulfill(goalsItem);
                }
                break;
            }
            case 2: {
                Goal goalsItem = this.goalsItem;
                SwipeGoalAdapter strategyItem = this.strategyItem;

                if (strategyItem != null) {
                    strategyItem.maybeFulfill(goalsItem);
                }
                break;
            }
            default: {
            }
        }
    }

    @Override
    public void executeBindings() {
        // The pending bits are copied and cleared in one locked step, so a setter running during
        // this pass adds a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Goal goalsItem = this.goalsItem;
        SwipeGoalAdapter strategyItem = this.strategyItem;
        String goalsItemLogo;
        String goalsItemTitle;
        String subtitle;
        boolean goalsItemActionsEnabled;
        int titleTextColor;
        int startIconTint;
        long goalsItemLastFulfillment;
        long boundlessCooldown;
        // 0xf covers every input bit: 0x1 selectedState, 0x2 goal, 0x4 adapter, 0x8 full
        // invalidation.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xa means the goal changed or everything was invalidated; only then are the goal's
            // texts, logo, colours and action state re-read. A change of only the adapter or
            // selectedState (0x4 or 0x1) takes the else branch, and the goal-based views are left
            // as they were.
            if ((dirtyFlags & 0xaL) != 0) {
                boolean goalsItemFulfilled;
                if (goalsItem != null) {
                    goalsItemLogo = goalsItem.subCategoryIconImageUrl;
                    Context context = getRoot().getContext();
                    GoalFrequency goalsItemFrequency = goalsItem.frequency;
                    if (goalsItemFrequency == GoalFrequency.BOUNDLESS) {
                        // A boundless goal with more than 7 fulfillments shows lite_boundless, so
                        // 8 fulfillments give lite_boundless and 7 give lite_boundless_habit.
                        subtitle = context.getString(goalsItem.fulfillments.size() > 7
                                ? R.string.lite_boundless : R.string.lite_boundless_habit);
                    } else if (goalsItemFrequency != null) {
                        // subtitle resource for each frequency, by enum position
                        int subtitleRes;
                        switch (goalsItemFrequency.ordinal()) {
                            case 0:
                                subtitleRes = R.string.lite_daily_habit;
                                break;
                            case 1:
                                subtitleRes = R.string.lite_weekly_habit;
                                break;
                            case 2:
                                subtitleRes = R.string.lite_monthly_habit;
                                break;
                            case 3:
                                subtitleRes = R.string.lite_quarterly_habit;
                                break;
                            case 4:
                                subtitleRes = R.string.lite_weekly_habit;
                                break;
                            default:
                                // Any ordinal past 4 throws here rather than falling back to an
                                // empty subtitle.
                                throw new NoWhenBranchMatchedException();
                        }
                        subtitle = context.getString(subtitleRes);
                        if (subtitle == null) {
                            subtitle = "";
                        }
                    } else {
                        // A goal without a frequency gets an empty subtitle, while a missing goal
                        // below sets it to null.
                        subtitle = "";
                    }
                    goalsItemFulfilled = goalsItem.fulfilled;
                    goalsItemTitle = goalsItem.subCategoryName;
                    goalsItemActionsEnabled = goalsItem.fulfillable;
                } else {
                    goalsItemLogo = null;
                    subtitle = null;
                    goalsItemTitle = null;
                    goalsItemFulfilled = false;
                    goalsItemActionsEnabled = false;
                }

                // Derived bits record the branch taken: 0x20 and 0x80 for a fulfilled goal, 0x10
                // and 0x40 otherwise.
                if ((dirtyFlags & 0xaL) != 0) {
                    if (goalsItemFulfilled) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                        }
                }
                // Enabled actions set 0x200 and 0x800, disabled ones 0x100 and 0x400. The 0xa00
                // test below depends on this, so a goal with actions disabled never reaches the
                // visibility calculation.
                if ((dirtyFlags & 0xaL) != 0) {
                    if (goalsItemActionsEnabled) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                        }
                        else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                        }
                }

                // getColorFromResource resolves the colour through the view's context. Fulfilled
                // goals get dark_gray title text and a green start icon; others get the text
                // colour and light_gray.
                titleTextColor = getColorFromResource(this.titleText, goalsItemFulfilled ? R.color.dark_gray : R.color.text);
                startIconTint = getColorFromResource(this.startIcon, goalsItemFulfilled ? R.color.green : R.color.light_gray);
            }
            else {
                goalsItemLogo = null;
                subtitle = null;
                goalsItemTitle = null;
                titleTextColor = 0;
                startIconTint = 0;
                goalsItemActionsEnabled = false;
            }

            // nextFulfillAt and the adapter's boundless cool-down are read on any input change,
            // because bindCoolDown at the end runs for every bit in 0xf.
            goalsItemLastFulfillment = goalsItem != null ? goalsItem.nextFulfillAt : 0L;

            LiveData<AppConfig> strategyItemSelectedState = null;
            if (strategyItem != null) {
                strategyItemSelectedState = strategyItem.selectedState;
            }
            // Registers local field 0 on the current adapter's selectedState, or on nothing when
            // there is no adapter. Later value changes then arrive through onFieldChange.
            updateLiveDataRegistration(0, strategyItemSelectedState);

            AppConfig selectedStateValue = null;
            if (strategyItemSelectedState != null) {
                selectedStateValue = strategyItemSelectedState.getValue();
            }
            // safeUnbox turns a missing config or a null cool-down into 0.
            boundlessCooldown = safeUnbox(selectedStateValue != null ? selectedStateValue.getBoundlessCooldown() : null);
        }
        else {
            boundlessCooldown = 0;
            goalsItemLastFulfillment = 0;
            titleTextColor = 0;
            startIconTint = 0;
            goalsItemActionsEnabled = false;
            subtitle = null;
            goalsItemTitle = null;
            goalsItemLogo = null;
        }

        boolean goalsItemHasCooldown;
        boolean startIconVisible;
        // 0xa00 is only present when the goal has actions enabled. In that case the cool-down view
        // follows the goal's strategic flag and the start icon shows for non-strategic goals; for
        // example, an enabled strategic goal shows the cool-down and hides the start icon.
        if ((dirtyFlags & 0xa00L) != 0) {
            goalsItemHasCooldown = goalsItem != null ? goalsItem.strategic : false;
            startIconVisible = ((dirtyFlags & 0x200L) != 0) ? !goalsItemHasCooldown : false;
        }
        else {
            goalsItemHasCooldown = false;
            startIconVisible = false;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // both the start icon and the cool down stay hidden while actions are disabled
            if (!goalsItemActionsEnabled) {
                startIconVisible = false;
                goalsItemHasCooldown = false;
            }
        }
        else {
            // Without a goal change both flags fall back to false, but the views using them are
            // only updated under the same 0xa mask below, so they keep their last state.
            goalsItemHasCooldown = false;
            startIconVisible = false;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // Bit 0x8 comes only from invalidateAll, so listeners are attached on the first
            // binding and after each full invalidation.
            this.cardView.setOnClickListener(cardClickListener);
            this.startIcon.setOnClickListener(startIconClickListener);
            this.coolDownView.setOnClickListener(coolDownClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // setImageTintList needs API 21, so older builds keep the untinted icon.
                if (ViewDataBinding.getBuildSdkInt() >= 21) {
                    this.startIcon.setImageTintList(ColorStateList.valueOf(startIconTint));
                }

                BindingAdapters.setVisible(this.startIcon, startIconVisible);
                ImageView endIcon = this.endIcon;
                // The end icon loads the sub-category logo URL, with the mission placeholder
                // drawable passed as the fallback.
                BindingAdapters.loadFromUrl(endIcon, goalsItemLogo, null, AppCompatResources.getDrawable(endIcon.getContext(), R.drawable.lite_ic_mission_placeholder), null, null, null, false);

                BindingAdapters.setDisplayed(this.coolDownView, goalsItemHasCooldown);

                // The progress view is hidden when there is no goal and receives the goal
                // otherwise.
                this.progressView.setVisibility((goalsItem != null) ? View.VISIBLE : View.GONE);
                if (goalsItem != null) {
                    this.progressView.setGoal(goalsItem);
                }

                TextViewBindingAdapter.setText(this.titleText, goalsItemTitle);

                this.titleText.setTextColor(titleTextColor);

                TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0xfL) != 0) {
                // The cool-down view is refreshed on any input change, with nextFulfillAt and the
                // boundless cool-down, both 0 when missing.
                BindingAdapters.bindCoolDown(this.coolDownView, goalsItemLastFulfillment, boundlessCooldown, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is still waiting for executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x8, which the 0xf, 0xa and 0x8 masks in
            // executeBindings all include, so every view is bound again.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the adapter's selectedState, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeStrategyItemSelectedState((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStrategyItemSelectedState(MutableLiveData selectedState, int fieldId) {
        // fieldId 0 is a change of the LiveData value itself. Setting bit 0x1 and returning true
        // lets ViewDataBinding schedule a rebind that refreshes only the cool-down view.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false, so the caller knows the variable is not handled here.
        if (26 == variableId) {
            setGoalsItem((Goal) variable);
        }
        else if (1 == variableId) {
            setStrategyItem((SwipeGoalAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        public void setStrategyItem(SwipeGoalAdapter strategyItem) {
            // The field is written before the bit is set so the next executeBindings sees the new
            // adapter. Bit 0x4 alone re-registers selectedState and refreshes the cool-down view.
            this.strategyItem = strategyItem;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }

        @Override
        public void setGoalsItem(Goal goalsItem) {
            // Bit 0x2 makes executeBindings re-read every goal-based value and redraw the card.
            this.goalsItem = goalsItem;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(26);
            requestRebind();
        }

    /* flag mapping
        flag 0 (0x1L): strategyItem.selectedState
        flag 1 (0x2L): goalsItem
        flag 2 (0x4L): strategyItem
        flag 3 (0x8L): null
    flag mapping end*/
}
