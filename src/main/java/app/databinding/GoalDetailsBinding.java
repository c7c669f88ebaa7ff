/*
 * Binds a goal details screen to a GoalsViewModel. executeBindings reads the model's teamSelected
 * LiveData, journey period ObservableField, detailed goal LiveData and click Runnables, then
 * writes labels, icons, selection states and click handlers onto the views. Each source owns one
 * bit of mDirtyFlags, set by its onChange handler, by setVariable or by invalidateAll, and
 * executeBindings recomputes and reapplies only the groups whose bits are set. The observables are
 * registered in slots 0, 2 and 3 inside executeBindings, so their changes reach onFieldChange only
 * after a pass with a non-null view model. The included summary binding gets the same view model,
 * lifecycle owner, invalidation and pending-binding checks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import app.BindingAdapters;
import app.goal.model.GoalDetailed;

public class GoalDetailsBinding extends GoalsDetailBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Reserves 20 binding slots. The layout included under the view in slot 1 gets its own
        // binding object in slot 9, which the constructor passes on as summary.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, new String[]{"lite_layout_habit_details"},
                        new int[]{9},
                        new int[]{com.quaralio.R.layout.lite_layout_habit_details});
        // Views that carry an id but no bound expression are mapped to slots 10 to 19 so the
        // superclass can expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quaralio.R.id.skeletonLayout, 10);
        sViewsWithIds.put(com.quaralio.R.id.tvStatusTitle, 11);
        sViewsWithIds.put(com.quaralio.R.id.tvJourneyTitle, 12);
        sViewsWithIds.put(com.quaralio.R.id.divider, 13);
        sViewsWithIds.put(com.quaralio.R.id.axisView, 14);
        sViewsWithIds.put(com.quaralio.R.id.chart, 15);
        sViewsWithIds.put(com.quaralio.R.id.tvCompleted, 16);
        sViewsWithIds.put(com.quaralio.R.id.incompleted, 17);
        sViewsWithIds.put(com.quaralio.R.id.tvTimelineTitle, 18);
        sViewsWithIds.put(com.quaralio.R.id.rvTimeline, 19);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any pass. In this class it is only read or written inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    public final androidx.core.widget.NestedScrollView scrollView;

    public GoalDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 20-element array by slot number. The
        // private constructor then casts each slot to the view or binding type the superclass
        // expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private GoalDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching the ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.quaralio.lite_android.ui.view.YAxisView) bindings[14]
            , (com.github.mikephil.charting.charts.LineChart) bindings[15]
            , (android.view.View) bindings[13]
            , (app.databinding.GrowthBinding) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (com.quaralio.lite_android.ui.view.PrivacySwitchView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.quaralio.lite_android.ui.view.util.LoadingSkeletonLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            );
        // Registering summary as a contained binding makes its own changes arrive in onFieldChange
        // as local field 1.
        if (this.summary != null) {
            setContainedBinding(this.summary);
        }
        // Clears the tags of the views that receive bound values, once mapBindings has located
        // them.
        this.goalAmount.setTag(null);
        this.goalTitle.setTag(null);
        this.privacySwitch.setTag(null);
        this.progressLabel.setTag(null);
        this.remainingLabel.setTag(null);
        this.root.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.statusLabel.setTag(null);
        this.dateLabel.setTag(null);
        // Storing this binding under the dataBinding tag on root lets it be looked up again from
        // the root view.
        root.setTag(com.quaralio.R.id.dataBinding, this);
        // Schedules the first full pass. No view shows bound values until that pass runs.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so a change that arrives mid-pass
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTeamSelected = null;
        java.lang.Boolean viewModelTeamSelectedValue = null;
        androidx.lifecycle.LiveData<GoalDetailed> viewModelGoalDetailed = null;
        com.quaralio.lite_android.ui.goals.GoalsViewModel androidLiteAndroidUiGoalsGoalsViewModelViewModel = this.viewModel;
        int appDatabindingBindingAdaptersFrequencyToTextJourneyPeriodGet = 0;
        GoalDetailed viewModelGoalDetailedValue = null;
        androidx.databinding.ObservableField<com.quaralio.lite_android.io.enums.GoalFrequency> journeyPeriod = null;
        com.quaralio.lite_android.io.enums.GoalFrequency journeyPeriodGet = null;
        boolean updatesFromObservableGoalAmountSelectedField = false;
        boolean goalAmountSelected = false;
        boolean privacySwitchSharedField = false;
        android.graphics.drawable.Drawable goalTitleDrawable = null;
        java.lang.String goalTitleText = null;
        java.lang.Runnable progressLabelClick = null;
        java.lang.String remainingLabelText = null;
        java.lang.Runnable goalAmountClick = null;
        java.lang.String dateLabelText = null;
        java.lang.Runnable statusLabelClick = null;
        android.graphics.drawable.Drawable dateLabelDrawable = null;

        // 0x3d is every bit except summary's 0x2. A change only in the summary therefore skips all
        // recomputation here and is handled by executeBindingsOn at the end.
        if ((dirtyFlags & 0x3dL) != 0) {

            // The click actions depend only on the view model, so only bits 0x10 or 0x20 make this
            // block reread them. A null view model leaves all three null, and bindClick then
            // receives null.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (androidLiteAndroidUiGoalsGoalsViewModelViewModel != null) {
                        // read the click actions of viewModel
                        goalAmountClick = androidLiteAndroidUiGoalsGoalsViewModelViewModel.onGoalAmountClick;
                        progressLabelClick = androidLiteAndroidUiGoalsGoalsViewModelViewModel.onProgressLabelClick;
                        statusLabelClick = androidLiteAndroidUiGoalsGoalsViewModelViewModel.onStatusLabelClick;
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    if (androidLiteAndroidUiGoalsGoalsViewModelViewModel != null) {
                        // read viewModel.teamSelected
                        viewModelTeamSelected = androidLiteAndroidUiGoalsGoalsViewModelViewModel.teamSelected;
                    }
                    // Points observation slot 0 at the current teamSelected LiveData, replacing
                    // whatever was observed there before. With a null view model, null is passed.
                    updateLiveDataRegistration(0, viewModelTeamSelected);


                // A null LiveData or a null value leaves the Boolean null, and safeUnbox turns
                // that into false. The non-team case then wins: the baseline icon and text on
                // goalTitle, the target icon and text on dateLabel, statusLabel unselected and
                // goalAmount selected. A true value swaps in the team average and top rated
                // resources and flips both selections.
                if (viewModelTeamSelected != null) {
                    // read viewModel.teamSelected.getValue()
                    viewModelTeamSelectedValue = viewModelTeamSelected.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.teamSelected.getValue())
                updatesFromObservableGoalAmountSelectedField = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTeamSelectedValue);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (updatesFromObservableGoalAmountSelectedField) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read viewModel.teamSelected.getValue() ? @drawable/lite_ic_team_avg : @drawable/lite_ic_baseline
                goalTitleDrawable = AppCompatResources.getDrawable(this.goalTitle.getContext(), updatesFromObservableGoalAmountSelectedField ? com.quaralio.R.drawable.lite_ic_team_avg : com.quaralio.R.drawable.lite_ic_baseline);
                // read viewModel.teamSelected.getValue() ? @drawable/lite_ic_top_rated : @drawable/lite_ic_target
                dateLabelDrawable = updatesFromObservableGoalAmountSelectedField ? AppCompatResources.getDrawable(dateLabel.getContext(), com.quaralio.R.drawable.lite_ic_top_rated) : AppCompatResources.getDrawable(dateLabel.getContext(), com.quaralio.R.drawable.lite_ic_target);
                // read viewModel.teamSelected.getValue() ? @string/lite_team_avg : @string/lite_baseline
                goalTitleText = this.goalTitle.getResources().getString(updatesFromObservableGoalAmountSelectedField ? com.quaralio.R.string.lite_team_avg : com.quaralio.R.string.lite_baseline);
                // read viewModel.teamSelected.getValue() ? @string/lite_top_rated : @string/lite_target
                dateLabelText = dateLabel.getResources().getString(updatesFromObservableGoalAmountSelectedField ? com.quaralio.R.string.lite_top_rated : com.quaralio.R.string.lite_target);
                // read androidx.databinding.ViewDataBinding.safeUnbox(!viewModel.teamSelected.getValue())
                goalAmountSelected = androidx.databinding.ViewDataBinding.safeUnbox(!updatesFromObservableGoalAmountSelectedField);
            }
            // The journey period is an ObservableField, so it is watched with updateRegistration
            // in slot 2 rather than as LiveData. BindingAdapters.frequencyToText turns its value
            // into an int, which progressLabel later receives through TextView.setText(int), the
            // string resource overload.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (androidLiteAndroidUiGoalsGoalsViewModelViewModel != null) {
                        // read viewModel.frequency
                        journeyPeriod = androidLiteAndroidUiGoalsGoalsViewModelViewModel.getJourneyPeriod();
                    }
                    updateRegistration(2, journeyPeriod);


                if (journeyPeriod != null) {
                    // read viewModel.frequency.get()
                    journeyPeriodGet = journeyPeriod.get();
                }
                // read BindingAdapters.frequencyToText(viewModel.frequency.get())
                appDatabindingBindingAdaptersFrequencyToTextJourneyPeriodGet = BindingAdapters.frequencyToText(journeyPeriodGet);
            }
            // The detailed goal comes from getHabit and is watched in slot 3. When the view model,
            // the LiveData or its value is null, share is taken as false, so remainingLabel shows
            // the only-you-and-your-manager text.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (androidLiteAndroidUiGoalsGoalsViewModelViewModel != null) {
                        // read viewModel.goalDetailed
                        viewModelGoalDetailed = androidLiteAndroidUiGoalsGoalsViewModelViewModel.getHabit();
                    }
                    updateLiveDataRegistration(3, viewModelGoalDetailed);


                if (viewModelGoalDetailed != null) {
                    // read viewModel.goalDetailed.getValue()
                    viewModelGoalDetailedValue = viewModelGoalDetailed.getValue();
                }


                // read viewModel.goalDetailed.getValue().share
                privacySwitchSharedField = viewModelGoalDetailedValue != null
                ? viewModelGoalDetailedValue.share
                : false;
                if ((dirtyFlags & 0x38L) != 0) {
                    if (privacySwitchSharedField) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read viewModel.goalDetailed.getValue().share ? @string/lite_everyone_at_your_company : @string/lite_only_you_and_your_manager
                remainingLabelText = remainingLabel.getResources().getString(privacySwitchSharedField ? com.quaralio.R.string.lite_everyone_at_your_company : com.quaralio.R.string.lite_only_you_and_your_manager);
            }
        }
        // Each apply block uses the same mask as the block that computed its values, so a view is
        // rewritten only when one of its sources changed. The summary also receives the view model
        // here, null included.
        if ((dirtyFlags & 0x30L) != 0) {
            this.summary.setViewModel(androidLiteAndroidUiGoalsGoalsViewModelViewModel);
            BindingAdapters.bindClick(this.statusLabel, statusLabelClick);
            BindingAdapters.bindClick(this.progressLabel, progressLabelClick);
            BindingAdapters.bindClick(this.goalAmount, goalAmountClick);
        }
        // Exactly one of each icon and label pair ends up selected. For example, share true
        // selects ivPublic and tvPublic, deselects the private pair and sets the
        // everyone-at-your-company text. The four children are looked up by id inside
        // privacySwitch on every such pass.
        if ((dirtyFlags & 0x38L) != 0) {
            // mark the private or the public option of the privacy switch as selected
            java.lang.Boolean privacySwitchShared = privacySwitchSharedField;
            boolean isShared = privacySwitchShared != null ? privacySwitchShared : false;
            ImageView ivPrivate = (ImageView) this.privacySwitch.findViewById(com.quaralio.R.id.ivPrivate);
            ivPrivate.setSelected(!isShared);
            ImageView ivPublic = (ImageView) this.privacySwitch.findViewById(com.quaralio.R.id.ivPublic);
            ivPublic.setSelected(isShared);
            TextView tvPrivate = (TextView) this.privacySwitch.findViewById(com.quaralio.R.id.tvPrivate);
            tvPrivate.setSelected(!isShared);
            TextView tvPublic = (TextView) this.privacySwitch.findViewById(com.quaralio.R.id.tvPublic);
            tvPublic.setSelected(isShared);
            TextViewBindingAdapter.setText(this.remainingLabel, remainingLabelText);
        }
        // Applies the teamSelected outputs. Because both selections come from the same boolean,
        // statusLabel and goalAmount are always in opposite selected states.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.goalTitle, goalTitleDrawable);
            TextViewBindingAdapter.setText(this.goalTitle, goalTitleText);
            this.statusLabel.setSelected(updatesFromObservableGoalAmountSelectedField);
            TextViewBindingAdapter.setDrawableStart(this.dateLabel, dateLabelDrawable);
            TextViewBindingAdapter.setText(this.dateLabel, dateLabelText);
            this.goalAmount.setSelected(goalAmountSelected);
        }
        // Skipped when neither the view model nor the journey period changed, so progressLabel
        // keeps its previous text.
        if ((dirtyFlags & 0x34L) != 0) {
            this.progressLabel.setText(appDatabindingBindingAdaptersFrequencyToTextJourneyPeriodGet);
        }
        // Runs the included summary's pending bindings after this binding's own, on every pass
        // whether or not any local bit was set.
        executeBindingsOn(this.summary);
    }
    @Override
    public boolean hasPendingBindings() {
        // Pending work in the included summary also counts, so a caller waiting for this binding
        // also waits for its child.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.summary.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is included in every mask used by executeBindings; for example, 0x20 & 0x31 is
            // non-zero. A full invalidation therefore recomputes and reapplies every group, and
            // the summary is invalidated alongside it.
            mDirtyFlags = 0x20L;
        }
        this.summary.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local slot to its handler. A true result marks the change as relevant, and an
        // unknown slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTeamSelected((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeSummary((app.databinding.GrowthBinding) object, fieldId);
            case 2 :
                return onChangeViewModelFrequency((androidx.databinding.ObservableField<com.quaralio.lite_android.io.enums.GoalFrequency>) object, fieldId);
            case 3 :
                return onChangeViewModelGoalDetailed((androidx.lifecycle.LiveData<GoalDetailed>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTeamSelected(MutableLiveData viewModelTeamSelected, int fieldId) {
        // Only field id 0, a whole-object change, is counted. Any other field id leaves the flags
        // untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummary(app.databinding.GrowthBinding summary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is not part of any compute mask in executeBindings, so it only keeps
                    // hasPendingBindings true until the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFrequency(androidx.databinding.ObservableField<com.quaralio.lite_android.io.enums.GoalFrequency> viewModelFrequency, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoalDetailed(androidx.lifecycle.LiveData<GoalDetailed> viewModelGoalDetailed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the summary's LiveData-backed bindings observe with the same
        // lifecycle as this binding.
        this.summary.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 79 is accepted. Any other id leaves the view model unchanged and
        // returns false.
        if (79 == variableId) {
            this.viewModel = (com.quaralio.lite_android.ui.goals.GoalsViewModel) variable;
            synchronized(this) {
                // 0x10 is in all four compute masks, so a new view model rereads the click actions
                // and re-registers all three observables on the next pass.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(79);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.teamSelected
        flag 1 (0x2L): summary
        flag 2 (0x4L): viewModel.frequency
        flag 3 (0x8L): viewModel.goalDetailed
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
