/*
 * Binds a goals list screen to its view model. It observes an empty-state flag, initial loading,
 * ongoing loading and the goal list, and from them decides whether the included error layout, an
 * empty-state layout and a SurpriseLoader are shown. Observers and setVariable set input bits in
 * mDirtyFlags. executeBindings takes and clears them, then derives intermediate booleans in
 * stages, recording each outcome as a higher bit so later stages know which LiveData still need
 * reading. The error layout receives a retry runnable built around this binding, whose onPosition
 * asks the view model to load goals again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.BindingAdapters;
import app.goal.model.GoalItem;
import app.ui.click.PositionRunnable;

import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.goals.GoalsViewModel;
import com.quaralio.lite_android.ui.view.util.LoadingSkeletonLayout;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements PositionRunnable.PositionCallback so the retry runnable can reach onPosition with
 * this binding's current view model.
 */
public class GoalsBinding3 extends GoalsBinding2 implements PositionRunnable.PositionCallback {

    /**
     * The FrameLayout at slot 1 hosts the error-state include, which is mapped to slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * The goal RecyclerView has an id but no expression, so it is found through this map at slot
     * 5.
     */
    public static final SparseIntArray sViewsWithIds;

    public final FrameLayout mContainer;

    /**
     * Child binding of the include; it is registered through setContainedBinding and executed
     * after each pass.
     */
    public final ListErrorStateBinding mErrorStateBinding;

    /**
     * Shown only when goals are empty, loading is false and emptyState is not true.
     */
    public final LinearLayout mEmptyLayout;

    /**
     * Shown only while loading after the initial load, with no goals and emptyState not true.
     */
    public final SurpriseLoader mSurpriseLoader;

    /**
     * Dismiss action for the error layout, set on a full rebind.
     */
    public final Runnable mRetryCallback;

    // bits 0x1-0x20: observed LiveData, viewModel and full rebind; higher bits: derived values to read
    public long mDirtyFlags = -1;

    @SuppressWarnings("unchecked")
    public GoalsBinding3(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 skeleton root, 1 container, 2 empty layout, 3 loader, 4 error include, 5
        // goal list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GoalsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots: 0 emptyState, 1 initialLoading, 2 loadingLiveData, 3 goals.
        super(bindingComponent, root, 4, (RecyclerView) bindings[5], (LoadingSkeletonLayout) bindings[0]);


        this.mContainer = (FrameLayout) bindings[1];

        this.mContainer.setTag(null);

        this.mErrorStateBinding = (ListErrorStateBinding) bindings[4];

        if (this.mErrorStateBinding != null) {
            setContainedBinding(this.mErrorStateBinding);
        }

        this.mEmptyLayout = (LinearLayout) bindings[2];

        this.mEmptyLayout.setTag(null);

        this.mSurpriseLoader = (SurpriseLoader) bindings[3];

        this.mSurpriseLoader.setTag(null);

        this.skeletonLayout.setTag(null);
        // Lets the binding be found from its root view.
        root.setTag(R.id.dataBinding, this);
        final int type1 = 1;
        // The runnable carries source id 1; onPosition does not branch on it.
        this.mRetryCallback = new app.ui.click.PositionRunnable(this, type1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Variable id 79 stores the view model and sets 0x10; any other id returns false.
        if (79 == variableId) {
            this.viewModel = (GoalsViewModel) object;
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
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
        // Copy-and-clear under the lock, so bits set during the pass are kept for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        GoalsViewModel viewModel = this.viewModel;
        // Input bits are 0x1 emptyState, 0x2 initialLoading, 0x4 loading, 0x8 goals, 0x10
        // viewModel and 0x20 full rebind; 0x3f means any of them changed.
        long flag63 = dirtyFlags & 0x3fL;
        LiveData<Boolean> viewModelEmptyState;
        Boolean viewModelEmptyStateValue;
        boolean notInitialLoading;
        LiveData<List<GoalItem>> viewModelGoals;
        List<GoalItem> viewModelGoalsValue;
        boolean viewModelGoalsEmpty;
        if (flag63 != 0) {
            // 0x31 means emptyState changed, the view model was set or a full rebind was
            // requested.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelEmptyState = viewModel.getEmptyState();
                } else {
                    viewModelEmptyState = null;
                }
                this.updateLiveDataRegistration(0, viewModelEmptyState);
                if (viewModelEmptyState != null) {
                    viewModelEmptyStateValue = viewModelEmptyState.getValue();
                } else {
                    viewModelEmptyStateValue = null;
                }
            } else {
                viewModelEmptyState = null;
                viewModelEmptyStateValue = null;
            }

            // initialLoading is read on every pass that has any input bit, because both visibility
            // results depend on it.
            LiveData<Boolean> viewModelInitialLoading;
            if (viewModel != null) {
                viewModelInitialLoading = viewModel.getInitialLoading();
            } else {
                viewModelInitialLoading = null;
            }
            this.updateLiveDataRegistration(1, viewModelInitialLoading);
            // A null value unboxes to false, so an unknown initial-loading state counts as
            // finished.
            notInitialLoading = !ViewDataBinding.safeUnbox(viewModelInitialLoading != null ? viewModelInitialLoading.getValue() : null);
            // Records the result as 0x800 (initial load over) or 0x400 (initial load running).
            if (flag63 != 0) {
                if (notInitialLoading) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            // 0x3d leaves out only the initialLoading bit 0x2; an empty goal list adds 0x200, a
            // non-empty one 0x100.
            long flag61 = dirtyFlags & 0x3dL;
            if (flag61 != 0) {
                if (viewModel != null) {
                    viewModelGoals = viewModel.getGoals();
                } else {
                    viewModelGoals = null;
                }
                this.updateLiveDataRegistration(3, viewModelGoals);
                if (viewModelGoals != null) {
                    viewModelGoalsValue = viewModelGoals.getValue();
                } else {
                    viewModelGoalsValue = null;
                }
                viewModelGoalsEmpty = (viewModelGoalsValue != null ? viewModelGoalsValue.size() : 0) == 0;
                if (flag61 != 0) {
                    if (viewModelGoalsEmpty) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
            } else {
                viewModelGoals = null;
                viewModelGoalsValue = null;
                viewModelGoalsEmpty = false;
            }
        } else {
            notInitialLoading = false;
            viewModelEmptyState = null;
            viewModelEmptyStateValue = null;
            viewModelGoals = null;
            viewModelGoalsValue = null;
            viewModelGoalsEmpty = false;
        }

        boolean loading;
        boolean goalsEmptyNotLoading;
        // 0xa00: loading is read only when the initial load is over (0x800) or the list is empty
        // (0x200), the two cases where a later result needs it; goalsEmptyNotLoading here is
        // !loading, kept only for an empty list.
        if ((dirtyFlags & 0xa00L) != 0) {
            LiveData<Boolean> viewModelLoadingLiveData;
            if (viewModel != null) {
                viewModelLoadingLiveData = viewModel.getLoadingLiveData();
            } else {
                viewModelLoadingLiveData = null;
            }
            this.updateLiveDataRegistration(2, viewModelLoadingLiveData);
            loading = ViewDataBinding.safeUnbox(viewModelLoadingLiveData != null ? viewModelLoadingLiveData.getValue() : null);
            if ((dirtyFlags & 0x200L) != 0) {
                goalsEmptyNotLoading = !loading;
            } else {
                goalsEmptyNotLoading = false;
            }
        } else {
            loading = false;
            goalsEmptyNotLoading = false;
        }

        // goalsEmptyNotLoading ends as "goals empty and not loading"; 0x8000 marks it true, 0x4000
        // false.
        long goalsFlags = dirtyFlags & 0x3dL;
        if (goalsFlags != 0) {
            if (!viewModelGoalsEmpty) {
                goalsEmptyNotLoading = false;
            }
            if (goalsFlags != 0) {
                if (goalsEmptyNotLoading) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            goalsEmptyNotLoading = false;
        }

        // loading is forced false during the initial load, so from here on it means loading after
        // the initial load; 0x80 marks it true, 0x40 false.
        flag63 = dirtyFlags & 0x3fL;
        if (flag63 != 0) {
            if (!notInitialLoading) {
                loading = false;
            }
            if (flag63 != 0) {
                if (loading) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            loading = false;
        }

        boolean noEmptyState;
        // The empty-state value is needed for the empty layout only when goals are empty and
        // nothing is loading.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (viewModel != null) {
                viewModelEmptyState = viewModel.getEmptyState();
            }
            this.updateLiveDataRegistration(0, viewModelEmptyState);
            if (viewModelEmptyState != null) {
                viewModelEmptyStateValue = viewModelEmptyState.getValue();
            }
            noEmptyState = !ViewDataBinding.safeUnbox(viewModelEmptyStateValue);
        } else {
            noEmptyState = false;
        }

        boolean loadingGoalsEmpty;
        // Goals are read again because this pass may not have fetched them, for example when only
        // initialLoading (0x2) changed and the 0x3d branch was skipped.
        if ((dirtyFlags & 0x80L) != 0) {
            if (viewModel != null) {
                viewModelGoals = viewModel.getGoals();
            }
            this.updateLiveDataRegistration(3, viewModelGoals);
            if (viewModelGoals != null) {
                viewModelGoalsValue = viewModelGoals.getValue();
            }
            loadingGoalsEmpty = (viewModelGoalsValue != null ? viewModelGoalsValue.size() : 0) == 0;
        } else {
            loadingGoalsEmpty = false;
        }

        // loadingGoalsEmpty becomes "loading after the initial load with an empty list"; 0x2000
        // marks it true, 0x1000 false.
        flag63 = dirtyFlags & 0x3fL;
        if (flag63 != 0) {
            if (!loading) {
                loadingGoalsEmpty = false;
            }
            if (flag63 != 0) {
                if (loadingGoalsEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            loadingGoalsEmpty = false;
        }

        goalsFlags = dirtyFlags & 0x3dL;
        // The empty layout is shown when goals are empty, loading is false and emptyState is not
        // true; for example, an empty list with loading false and emptyState false shows it.
        boolean showEmptyLayout = goalsFlags != 0 && goalsEmptyNotLoading ? noEmptyState : false;
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModel != null) {
                viewModelEmptyState = viewModel.getEmptyState();
            }
            this.updateLiveDataRegistration(0, viewModelEmptyState);
            if (viewModelEmptyState != null) {
                viewModelEmptyStateValue = viewModelEmptyState.getValue();
            }
            noEmptyState = !ViewDataBinding.safeUnbox(viewModelEmptyStateValue);
        }
        flag63 = dirtyFlags & 0x3fL;
        // noEmptyState is reused as the loader's visibility: true only for loading after the
        // initial load, an empty list and emptyState not true. Example: with loading true,
        // initialLoading false, empty goals and emptyState false, the loader shows and the empty
        // layout hides, since goalsEmptyNotLoading was false.
        if (flag63 == 0 || !loadingGoalsEmpty) {
            noEmptyState = false;
        }

        if ((dirtyFlags & 0x31L) != 0) {
            // The error layout's visibility follows the raw emptyState value.
            BindingAdapters.setVisibleFlag(this.mErrorStateBinding.getRoot(), viewModelEmptyStateValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.mErrorStateBinding.setOnDismiss(mRetryCallback);
        }
        if (goalsFlags != 0) {
            // The empty layout is updated only when a 0x3d input changed; the loader is updated
            // whenever any input changed.
            BindingAdapters.setShown(this.mEmptyLayout, showEmptyLayout);
        }
        if (flag63 != 0) {
            BindingAdapters.setShown(this.mSurpriseLoader, noEmptyState);
        }
        // Runs the included binding's pending work after this pass.
        executeBindingsOn(this.mErrorStateBinding);
    }

    @Override
    public boolean onFieldChange(int type, Object object, int field) {
        // Slots match updateLiveDataRegistration: 0 emptyState, 1 initialLoading, 2
        // loadingLiveData, 3 goals; an unknown slot returns false.
        switch (type) {
            case 0:
                return onChangeViewModelEmptyState((MutableLiveData<java.lang.Boolean>) object, field);
            case 1:
                return onChangeViewModelInitialLoading((LiveData<java.lang.Boolean>) object, field);
            case 2:
                return onChangeViewModelLoadingLiveData((MutableLiveData<java.lang.Boolean>) object, field);
            case 3:
                return onChangeViewModelGoals((LiveData<List<GoalItem>>) object, field);
        }
        return false;
    }

    private boolean onChangeViewModelEmptyState(MutableLiveData<java.lang.Boolean> ViewModelEmptyState, int fieldId) {
        // Each handler reacts only to field 0, the value change, and sets that slot's input bit
        // under the lock.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInitialLoading(LiveData<java.lang.Boolean> ViewModelInitialLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingLiveData(MutableLiveData<java.lang.Boolean> ViewModelLoadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGoals(LiveData<List<GoalItem>> ViewModelGoals, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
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
        GoalsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Without a view model, retry does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // reload the goals
            MutableLiveData<Boolean> goalsLoadingLiveData = viewModel.isLoading();
            // Kotlin's parameter check throws NullPointerException if isLoading() returned null,
            // so loadGoals runs only after that check passes.
            Intrinsics.checkNotNullParameter(goalsLoadingLiveData, "loadingLiveData");
            viewModel.loadGoals();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if any bit is set here or the included binding has work.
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
            // 0x20 is part of every input mask (0x3f, 0x31, 0x3d), so this forces a full
            // recompute.
            mDirtyFlags = 0x20L;
        }
        mErrorStateBinding.invalidateAll();
        requestRebind();
    }

    static {
        // Sized to the 6 slots used by mapBindings; the include targets slot 4 under the view at
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        final String[] includeLayouts = new String[1];
        includeLayouts[0] = "lite_layout_list_error_state";
        final int[] includeIndexes = new int[1];
        includeIndexes[0] = 4;
        final int[] includeIds = new int[1];
        includeIds[0] = R.layout.lite_layout_list_error_state;
        sIncludes.setIncludes(1, includeLayouts,
                includeIndexes,
                includeIds);

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvGoals, 5);
    }
}
