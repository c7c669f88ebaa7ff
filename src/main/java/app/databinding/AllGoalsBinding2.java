/*
 * Binds an all-goals screen to its view model. It observes the loading, filter and habit-list
 * LiveData and uses them to set the title and description text, the icon strip, and which of the
 * list, the empty-state views and an included error layout are visible. Observers and setVariable
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, recomputes just the values whose inputs changed, and pushes them to the views. The
 * included error layout gets a retry runnable built around this binding, whose onPosition asks the
 * view model to load habits again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.BindingAdapters;
import app.nomination.create.habits.HabitItem;
import app.ui.click.PositionRunnable;

import com.quaralio.R;
import com.quaralio.lite_android.io.enums.GoalMembersType;
import com.quaralio.lite_android.ui.goals.all_goals.AllGoalsViewModel;
import com.quaralio.lite_android.ui.view.SimpleIconListView;
import com.quaralio.lite_android.ui.view.util.LoadingSkeletonLayout;

import java.util.List;

/**
 * Implements PositionRunnable.PositionCallback so the retry runnable created in the constructor
 * can reach onPosition, which works with this binding's current view model.
 */
public class AllGoalsBinding2 extends AllGoalsBinding implements PositionRunnable.PositionCallback {

    /**
     * Describes the one included layout: the view at binding index 1 hosts the error-state layout,
     * which mapBindings turns into a ListErrorStateBinding stored at slot 8.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views that have an id but no binding expression (skeleton at 9, guideline at 10) are found
     * through this map, so mapBindings can still fill their slots.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * ConstraintLayout at slot 1; it is the parent into which the error-state layout is included.
     */
    public final ConstraintLayout mRootLayout;

    /**
     * Child binding for the included error layout; it runs its own pending work through
     * executeBindingsOn at the end of every pass of this binding.
     */
    public final ListErrorStateBinding mErrorStateBinding;

    /**
     * TextView at slot 7, distinct from the base class subtitleView at slot 2. It shares its
     * visibility with the icon list and footer: shown only when the habit list is empty and
     * loading has finished.
     */
    public final TextView mSubtitleView;

    /**
     * Dismiss action handed to the error layout on a full rebind; built once in the constructor,
     * so the same instance is reused.
     */
    public final Runnable mRetryCallback;

    // bits 0x1-0x10: observed LiveData, viewModel and full rebind; higher bits: derived values to read
    public long mDirtyFlags = -1;

    @SuppressWarnings("unchecked")
    public AllGoalsBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns 11 slots, filled from the layout's
        // binding tags plus sIncludes and sViewsWithIds; the private constructor then casts each
        // slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AllGoalsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the count of observed-field slots (0 isLoading, 1 filter, 2 habits),
        // matching the ids used in updateLiveDataRegistration and onFieldChange; slot indexes here
        // must stay in step with the layout.
        super(bindingComponent, root, 3, (SimpleIconListView) bindings[5], (Guideline) bindings[10], (NestedScrollView) bindings[0], (RecyclerView) bindings[4], (LoadingSkeletonLayout) bindings[9], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[6]);

        // Clearing the tag removes the marker mapBindings used to locate the view.
        this.iconList.setTag(null);


        this.mRootLayout = (ConstraintLayout) bindings[1];

        this.mRootLayout.setTag(null);

        this.mErrorStateBinding = (ListErrorStateBinding) bindings[8];

        // Attaches the child so it is tracked as part of this binding whenever mapBindings
        // produced one.
        if (this.mErrorStateBinding != null) {
            setContainedBinding(this.mErrorStateBinding);
        }

        this.mSubtitleView = (TextView) bindings[7];

        this.mSubtitleView.setTag(null);


        this.scrollView.setTag(null);

        this.recyclerView.setTag(null);

        this.titleView.setTag(null);

        this.subtitleView.setTag(null);

        this.footerView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        final int type1 = 1;
        // Source id 1 is what this runnable carries; onPosition does not branch on the id.
        this.mRetryCallback = new app.ui.click.PositionRunnable(this, type1);
        // Sets the full-rebind bit so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Only variable id 79 is handled: it stores the view model, sets bit 0x8 so every value
        // that depends on the view model is recomputed, notifies the property and schedules a
        // rebind; any other id returns false so the caller knows it was not consumed.
        if (79 == variableId) {
            this.viewModel = (AllGoalsViewModel) object;
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(79);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the observers use, so a change arriving
        // mid-pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        AllGoalsViewModel viewModel = this.viewModel;
        boolean habitsEmptyAndNotLoading = false;
        int titleResId;
        boolean viewModelHabitsListEmpty;
        boolean viewModelHabitsListNotEmpty;
        List viewModelMembers;
        LiveData<Boolean> viewModelIsLoading;
        int subtitleResId;
        Boolean viewModelIsLoadingValue;
        // 0x1f covers all five input bits (isLoading 0x1, filter 0x2, habits 0x4, viewModel 0x8,
        // full rebind 0x10); if none is set, every derived value keeps its default.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 means isLoading changed, the view model was set or a full rebind was requested;
            // updateLiveDataRegistration re-points observer slot 0 at the current LiveData, or at
            // null when there is no view model.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                } else {
                    viewModelIsLoading = null;
                }
                this.updateLiveDataRegistration(0, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingValue = viewModelIsLoading.getValue();
                } else {
                    viewModelIsLoadingValue = null;
                }
            } else {
                viewModelIsLoading = null;
                viewModelIsLoadingValue = null;
            }
            // 0x1a means the filter changed, the view model was set or a full rebind was
            // requested; a null filter value falls back to resource id 0 for both title and
            // description.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<GoalMembersType> viewModelMembersType;
                if (viewModel != null) {
                    viewModelMembersType = viewModel.getFilter();
                } else {
                    viewModelMembersType = null;
                }
                this.updateLiveDataRegistration(1, viewModelMembersType);
                GoalMembersType viewModelMembersTypeValue;
                if (viewModelMembersType != null) {
                    viewModelMembersTypeValue = viewModelMembersType.getValue();
                } else {
                    viewModelMembersTypeValue = null;
                }
                if (viewModelMembersTypeValue != null) {
                    titleResId = viewModelMembersTypeValue.getTitleResId();
                    subtitleResId = viewModelMembersTypeValue.getDescriptionResId();
                } else {
                    subtitleResId = 0;
                    titleResId = 0;
                }
            } else {
                subtitleResId = 0;
                titleResId = 0;
            }
            // Icons come from a plain list that is not observed, so they are fetched only when the
            // view model itself is new or everything is invalidated (0x18).
            viewModelMembers = (dirtyFlags & 0x18L) != 0 && viewModel != null ? viewModel.getGoalIcons() : null;
            long flag29 = dirtyFlags & 0x1dL;
            // 0x1d adds the isLoading bit to the habit inputs because the visibility of the list
            // and the empty views depends on both.
            if (flag29 != 0) {
                LiveData<List<HabitItem>> viewModelHabits;
                if (viewModel != null) {
                    viewModelHabits = viewModel.getHabits();
                } else {
                    viewModelHabits = null;
                }
                this.updateLiveDataRegistration(2, viewModelHabits);
                List<HabitItem> viewModelHabitsListValue;
                if (viewModelHabits != null) {
                    viewModelHabitsListValue = viewModelHabits.getValue();
                } else {
                    viewModelHabitsListValue = null;
                }
                int viewModelHabitsListSize;
                if (viewModelHabitsListValue != null) {
                    viewModelHabitsListSize = viewModelHabitsListValue.size();
                } else {
                    viewModelHabitsListSize = 0;
                }
                // The size decides which derived bits are set: an empty list adds 0x100 and 0x20,
                // a non-empty one adds 0x80 and 0x40. For example, when only habits changed (0x4)
                // to an empty list, the flags become 0x124.
                viewModelHabitsListEmpty = viewModelHabitsListSize == 0;
                viewModelHabitsListNotEmpty = viewModelHabitsListSize > 0;
                // flag29 is already known to be non-zero here, so exactly one bit of each pair is
                // added.
                if (flag29 != 0) {
                    if (viewModelHabitsListEmpty) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                if ((dirtyFlags & 0x1dL) != 0) {
                    if (viewModelHabitsListNotEmpty) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
            } else {
                viewModelHabitsListNotEmpty = false;
                viewModelHabitsListEmpty = false;
            }
        } else {
            subtitleResId = 0;
            viewModelHabitsListNotEmpty = false;
            viewModelHabitsListEmpty = false;
            titleResId = 0;
            viewModelIsLoading = null;
            viewModelIsLoadingValue = null;
            viewModelMembers = null;
        }

        boolean notLoading;
        // 0x140 is set whenever the habit branch ran (0x100 when empty, 0x40 when non-empty), so
        // isLoading is fetched again here; in a pass where only habits changed, the 0x19 branch
        // was skipped and the LiveData reference is still null.
        if ((dirtyFlags & 0x140L) != 0) {
            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading();
            }
            this.updateLiveDataRegistration(0, viewModelIsLoading);
            if (viewModelIsLoading != null) {
                viewModelIsLoadingValue = viewModelIsLoading.getValue();
            }
            // safeUnbox turns a null value into false, so a missing or unset loading value counts
            // as not loading.
            notLoading = !ViewDataBinding.safeUnbox(viewModelIsLoadingValue);
        } else {
            notLoading = false;
        }

        long flag29 = dirtyFlags & 0x1dL;
        boolean habitsShown;
        if (flag29 != 0) {
            // The recycler is shown only for a non-empty list that is not loading, and the
            // empty-state views only for an empty list that is not loading; while loading both are
            // hidden. Continuing the 0x124 example with isLoading false, notLoading is true, so
            // the empty-state views show and the recycler hides.
            habitsShown = viewModelHabitsListNotEmpty ? notLoading : false;
            if (viewModelHabitsListEmpty) {
                habitsEmptyAndNotLoading = notLoading;
            }
        } else {
            habitsShown = false;
        }
        if (flag29 != 0) {
            // Runs when habits, loading, the view model or everything changed; the icon list,
            // mSubtitleView and footer share one visibility value.
            BindingAdapters.setVisibleFlag(this.iconList, habitsEmptyAndNotLoading);
            BindingAdapters.setVisibleFlag(this.mSubtitleView, habitsEmptyAndNotLoading);
            BindingAdapters.setVisibleFlag(this.recyclerView, habitsShown);
            BindingAdapters.setVisibleFlag(this.footerView, habitsEmptyAndNotLoading);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Both icon dimensions are 78 dp converted to pixels.
            BindingAdapters.setIcons(this.iconList, null, viewModelMembers, BindingAdapters.dpToPx(78.0F), BindingAdapters.dpToPx(78.0F), null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The error layout root's visibility takes the raw isLoading value, null included, and
            // is refreshed on the 0x19 inputs.
            BindingAdapters.setVisibleFlag(this.mErrorStateBinding.getRoot(), viewModelIsLoadingValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The dismiss action does not depend on data, so it is bound only on a full rebind
            // (0x10).
            this.mErrorStateBinding.setOnDismiss(mRetryCallback);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.titleView.setText(titleResId);
            this.subtitleView.setText(subtitleResId);
        }
        // Runs the included binding's pending work after this pass so both stay in step.
        executeBindingsOn(this.mErrorStateBinding);
    }

    @Override
    public boolean onFieldChange(int type, Object object, int field) {
        // Slot numbers match those given to updateLiveDataRegistration: 0 isLoading, 1 filter, 2
        // habits; an unknown slot returns false.
        switch (type) {
            case 0:
                return onChangeViewModelIsLoading((MutableLiveData<java.lang.Boolean>) object, field);
            case 1:
                return onChangeViewModelMembersType((MutableLiveData<GoalMembersType>) object, field);
            case 2:
                return onChangeViewModelHabits((LiveData<List<HabitItem>>) object, field);
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Field id 0 means the LiveData value itself changed. The bit is set under the lock that
        // executeBindings reads with, and returning true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMembersType(MutableLiveData<GoalMembersType> ViewModelMembersType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHabits(LiveData<List<HabitItem>> ViewModelHabits, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes its LiveData with the same owner.
        this.mErrorStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    // callback impls
    @Override
    public final void onPosition(int sourceId) {
        // localize variables for thread safety
        AllGoalsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // With no view model, the retry does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.loadHabits();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if any bit is set here or the included binding has work of its
            // own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mErrorStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, replacing the initial -1. Because 0x10 is part of
            // every mask checked in executeBindings, this one bit makes the next pass recompute
            // everything.
            mDirtyFlags = 0x10L;
        }
        // Also invalidates the included binding, so its next pass is complete as well.
        mErrorStateBinding.invalidateAll();
        requestRebind();
    }

    static {
        // Sized for the same 11 slots as mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        final String[] includeLayouts = new String[1];
        includeLayouts[0] = "lite_layout_list_error_state";
        final int[] includeIndexes = new int[1];
        includeIndexes[0] = 8;
        final int[] includeIds = new int[1];
        includeIds[0] = R.layout.lite_layout_list_error_state;
        // The include belongs to the view at slot 1; the three arrays are parallel, holding the
        // layout name, target slot 8 and layout resource.
        sIncludes.setIncludes(1, includeLayouts,
                includeIndexes,
                includeIds);

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skeletonLayout, 9);
        sViewsWithIds.put(R.id.guideline2, 10);
    }
}
