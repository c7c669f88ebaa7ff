/*
 * Binds a habit-nomination search screen to a NominationSelectHabitViewModel, driving three views
 * from three LiveData<Boolean> values. The result list follows loadingOrEmpty, an included
 * error-state layout follows loading, and a loader follows loadingLiveData. The error layout has
 * its own binding, so invalidation, pending checks, the lifecycle owner and binding execution are
 * all forwarded to it. Its dismiss action is a PositionRunnable built around this binding, and
 * onPosition answers it by asking the view model to refresh habits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.nomination.habits.NominationSelectHabitViewModel;
import com.quaralio.lite_android.ui.view.PersonsNominateSelectedView;
import com.quaralio.lite_android.ui.view.util.LoadingSkeletonLayout;

import app.BindingAdapters;
import app.ui.click.PositionRunnable;

public class NominationSearchBinding extends NominationSelectHabitBinding2 implements PositionRunnable.PositionCallback {
  /**
   * Declares that slot 1, the container, includes lite_layout_list_error_state, whose binding goes
   * in slot 4 of the ten-slot array that mapBindings builds.
   */
  public static final ViewDataBinding.IncludedLayouts includes;
  /**
   * Views found by id take slots 5 to 9. Slots 0 to 4 hold the root, the container, the list, the
   * loader and the included error binding.
   */
  public static final SparseIntArray viewIdMap;
  static {
      includes = new ViewDataBinding.IncludedLayouts(10);
      includes.setIncludes(1, new String[] {"lite_layout_list_error_state"}, new int[] {4}, new int[] {R.layout.lite_layout_list_error_state});

      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.appBar, 5);
      viewIdMap.put(R.id.selectedTeammates, 6);
      viewIdMap.put(R.id.etSearch, 7);
      viewIdMap.put(R.id.tvCancelSearch, 8);
      viewIdMap.put(R.id.skeletonLayout, 9);
  }
  /**
   * Bits: 0x1 loading, 0x2 loadingLiveData, 0x4 loadingOrEmpty, 0x8 a new view model, 0x10 a full
   * invalidation. The constructor's invalidateAll replaces the initial -1 with 0x10.
   */
  public long dirtyFlags = -1;

  public final CoordinatorLayout rootLayout;

  public final FrameLayout container;

  public final ListErrorStateBinding errorState;

  public final SurpriseLoader surpriseLoader;

  public final Runnable callback;

  public NominationSearchBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
  }

  // Takes the views collected by mapBindings, indexed as in the layout.
  private NominationSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observer slots back the three LiveData registrations made in executeBindings, at local
    // ids 0, 1 and 2.
    super(bindingComponent, root, 3, (AppBarLayout) bindings[5], (EditText) bindings[7],
        (RecyclerView) bindings[2], (PersonsNominateSelectedView) bindings[6],
        (LoadingSkeletonLayout) bindings[9], (TextView) bindings[8]);
    recyclerView.setTag(null);
    rootLayout = (CoordinatorLayout) bindings[0];
    rootLayout.setTag(null);
    container = (FrameLayout) bindings[1];
    container.setTag(null);
    errorState = (ListErrorStateBinding) bindings[4];
    // setContainedBinding links the included binding to this one, so its rebind requests go
    // through this binding.
    if (errorState != null) {
      setContainedBinding(errorState);
    }
    surpriseLoader = (SurpriseLoader) bindings[3];
    surpriseLoader.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Created in the constructor so it exists before the first executeBindings hands it to
    // errorState.
    callback = new PositionRunnable(this,1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (79 != variableId) {
      return false;
    }
    mViewModel = (NominationSelectHabitViewModel) variable;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(79);
    requestRebind();
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case must match the slot used when registering in executeBindings; otherwise the wrong
    // dirty bit is set and the wrong view is refreshed.
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
      }
      case 1: {
        return onChangeViewModelLoadingLiveData((MutableLiveData) object, fieldId);
      }
      case 2: {
        return onChangeViewModelLoadingOrEmpty((LiveData<Boolean>) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeViewModelLoading(LiveData<Boolean> viewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLoadingLiveData(
      MutableLiveData viewModelLoadingLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLoadingOrEmpty(LiveData<Boolean> viewModelLoadingOrEmpty,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlagsLocal = 0;
    synchronized (this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }
    NominationSelectHabitViewModel viewModel = mViewModel;
    boolean viewModelLoadingLiveDataBooleanIsLoading = false;
    LiveData<Boolean> viewModelLoadingOrEmpty = null;
    Boolean viewModelLoadingOrEmptyGetValue = null;
    LiveData<Boolean> viewModelLoading = null;
    Boolean viewModelLoadingLiveDataGetValue = null;
    boolean viewModelLoadingOrEmptyBoolean = false;
    Boolean viewModelLoadingGetValue = null;
    boolean viewModelLoadingOrEmptyBooleanValue = false;
    boolean viewModelLoadingBoolean = false;
    boolean viewModelLoadingBooleanValue = false;
    LiveData<Boolean> viewModelLoadingLiveData = null;

    // 0x1F covers every bit. Each inner mask is its own bit plus 0x8 and 0x10, so a new view model
    // or a full invalidation re-reads all three values.
    if ((dirtyFlagsLocal & 0x1F) != 0) {
      // Example: after the loading LiveData fires, the flags are 0x1. 0x1 & 0x19 is nonzero, but
      // 0x1 & 0x1A and 0x1 & 0x1C are zero, so only the error layout is refreshed.
      if ((dirtyFlagsLocal & 0x19) != 0) {
        if (viewModel != null) {
          // read viewModel.loading
          viewModelLoading = viewModel.getLoading();
        }
        updateLiveDataRegistration(0, viewModelLoading);

        if (viewModelLoading != null) {
          // read viewModel.loading.getValue()
          viewModelLoadingGetValue = viewModelLoading.getValue();
        }

        // A null or unset value unboxes to false.
        viewModelLoadingBoolean = safeUnbox(viewModelLoadingGetValue);
        viewModelLoadingBooleanValue = viewModelLoadingBoolean;
      }
      if ((dirtyFlagsLocal & 0x1A) != 0) {
        if (viewModel != null) {
          // read viewModel.loadingLiveData
          viewModelLoadingLiveData = viewModel.getLoadingLiveData();
        }
        updateLiveDataRegistration(1, viewModelLoadingLiveData);

        if (viewModelLoadingLiveData != null) {
          // read viewModel.loadingLiveData.getValue()
          viewModelLoadingLiveDataGetValue = viewModelLoadingLiveData.getValue();
        }

        viewModelLoadingLiveDataBooleanIsLoading = safeUnbox(viewModelLoadingLiveDataGetValue);
      }
      if ((dirtyFlagsLocal & 0x1C) != 0) {
        if (viewModel != null) {
          // read viewModel.loadingOrEmpty
          viewModelLoadingOrEmpty = viewModel.getLoadingOrEmpty();
        }
        updateLiveDataRegistration(2, viewModelLoadingOrEmpty);

        if (viewModelLoadingOrEmpty != null) {
          // read viewModel.loadingOrEmpty.getValue()
          viewModelLoadingOrEmptyGetValue = viewModelLoadingOrEmpty.getValue();
        }

        viewModelLoadingOrEmptyBoolean = safeUnbox(viewModelLoadingOrEmptyGetValue);
        viewModelLoadingOrEmptyBooleanValue = viewModelLoadingOrEmptyBoolean;
      }
    }
    if ((dirtyFlagsLocal & 0x1C) != 0) {
      BindingAdapters.setVisibleOrGone(this.recyclerView, viewModelLoadingOrEmptyBooleanValue);
    }
    if ((dirtyFlagsLocal & 0x19) != 0) {
      BindingAdapters.setVisibleOrGone(this.errorState.getRoot(), viewModelLoadingBooleanValue);
    }
    // The callback field is final, so it is passed only on a full invalidation, such as the first
    // pass after construction.
    if ((dirtyFlagsLocal & 0x10) != 0) {
      this.errorState.setOnDismiss(this.callback);
    }
    if ((dirtyFlagsLocal & 0x1A) != 0) {
      BindingAdapters.setVisible(this.surpriseLoader, viewModelLoadingLiveDataBooleanIsLoading);
    }
    // Runs the included binding's pending work in this same pass, after its dismiss action may
    // have been updated above.
    executeBindingsOn(this.errorState);
  }

  @Override
  public final void onPosition(int position) {
    // Refreshes habits through the current view model, and does nothing when none has been set.
    NominationSelectHabitViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.refreshHabits();
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x10L;
    }
    // Invalidating the included binding as well makes its views rebind along with this one.
    errorState.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here, so callers that flush this
    // binding also flush the error layout.
    if (errorState.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passing the owner to the included binding lets its own LiveData bindings observe under the
    // same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    errorState.setLifecycleOwner(lifecycleOwner);
  }
}
