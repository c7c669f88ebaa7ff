/*
 * Binds a habit-selection screen's view model to its views. Three LiveData booleans drive the
 * error state, a skeleton loader and the list, and dismissing the error state asks the view model
 * to refresh. This class owns the binding of the included error-state layout: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to it. setVariable
 * and the LiveData observers only set bits in mDirtyFlags; executeBindings consumes those bits,
 * re-reads only the sources whose bits are set and updates the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.nomination.habits.NominationSelectHabitViewModel;
import com.quaralio.lite_android.ui.view.util.LoadingSkeletonLayout;

import app.BindingAdapters;
import app.ui.click.PositionRunnable;

public class NominationHabitsBinding2 extends NominationSelectHabitBinding
    implements PositionRunnable.PositionCallback {

  /**
   * Sized for all twelve binding slots used by mapBindings.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayoutBindings =
      new ViewDataBinding.IncludedLayouts(12);

  public static final SparseIntArray sViewsWithIds;

  static {
    // Places the error-state layout inside the view at slot 1, with its binding in slot 4.
    includedLayoutBindings.setIncludes(1, new String[] {"lite_layout_list_error_state"}, new int[] {4},
        new int[] {R.layout.lite_layout_list_error_state});
    // Views with ids but no expressions fill slots 5 to 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 5);
    sViewsWithIds.put(R.id.ivBack, 6);
    sViewsWithIds.put(R.id.tvTitle, 7);
    sViewsWithIds.put(R.id.etSearch, 8);
    sViewsWithIds.put(R.id.tvCancelSearch, 9);
    sViewsWithIds.put(R.id.skeletonLayout, 10);
    sViewsWithIds.put(R.id.btnDone, 11);
  }

  // dirty flag
  /* flag mapping
      flag 0 (0x1L): viewModel.loading
      flag 1 (0x2L): viewModel.loadingLiveData
      flag 2 (0x4L): viewModel.loadingOrEmpty
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): invalidate all
    flag mapping end*/
  public long mDirtyFlags = -1L;

  public final CoordinatorLayout coordinatorLayout;

  public final ConstraintLayout contentLayout;

  public final ListErrorStateBinding errorState;

  public final SurpriseLoader skeletonLoader;

  public final Runnable refreshCallback;

  public NominationHabitsBinding2(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 12, includedLayoutBindings, sViewsWithIds));
  }

  private NominationHabitsBinding2(DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // The local field count of 3 matches the three LiveData registrations in executeBindings.
    super(bindingComponent, view, 3, (AppBarLayout) bindings[5], (MaterialButton) bindings[11],
        (EditText) bindings[8], (ImageView) bindings[6], (RecyclerView) bindings[2],
        (LoadingSkeletonLayout) bindings[10], (TextView) bindings[9], (TextView) bindings[7]);
    coordinatorLayout = (CoordinatorLayout) bindings[0];
    coordinatorLayout.setTag(null);
    contentLayout = (ConstraintLayout) bindings[1];
    contentLayout.setTag(null);
    errorState = (ListErrorStateBinding) bindings[4];
    // Registers the included error-state binding as a child of this binding.
    setContainedBinding(errorState);
    skeletonLoader = (SurpriseLoader) bindings[3];
    skeletonLoader.setTag(null);
    recyclerView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Source id 1 comes back to onPosition, which ignores it.
    refreshCallback = new PositionRunnable(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    if (79 == variableId) {
      mViewModel = (NominationSelectHabitViewModel) variable;
      synchronized (this) {
        // Bit 0x8 appears in every source mask, so a new view model re-reads all three LiveData
        // sources.
        mDirtyFlags |= 8L;
      }
      notifyPropertyChanged(79);
      requestRebind();
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and reset under the lock, so bits set during binding survive to the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    NominationSelectHabitViewModel viewModel = this.mViewModel;
    boolean showList;
    boolean showLoader;
    boolean showError;
    if ((0x1fL & dirtyFlags) != 0L) {
      Boolean noValue = null;
      // 0x19 is loading (0x1) plus the view-model (0x8) and invalidate-all (0x10) bits.
      if ((dirtyFlags & 0x19L) != 0L) {
        LiveData<Boolean> loading;
        if (viewModel != null) {
          loading = viewModel.getLoading();
        } else {
          loading = null;
        }
        // LiveData registrations observe through the lifecycle owner given to setLifecycleOwner.
        updateLiveDataRegistration(0, loading);
        // safeUnbox turns null into false, whether it comes from a missing view model, missing
        // LiveData or no value yet, so the error state stays hidden in those cases.
        showError = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
      } else {
        showError = false;
      }
      // 0x1a is loadingLiveData (0x2) plus the view-model and invalidate-all bits.
      if ((dirtyFlags & 0x1aL) != 0L) {
        LiveData data;
        if (viewModel != null) {
          data = viewModel.getLoadingLiveData();
        } else {
          data = null;
        }
        updateLiveDataRegistration(1, data);
        showLoader = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
      } else {
        showLoader = false;
      }
      // 0x1c is loadingOrEmpty (0x4) plus the view-model and invalidate-all bits.
      if ((dirtyFlags & 0x1cL) != 0L) {
        LiveData<Boolean> loadingOrEmpty;
        if (viewModel != null) {
          loadingOrEmpty = viewModel.getLoadingOrEmpty();
        } else {
          loadingOrEmpty = null;
        }
        updateLiveDataRegistration(2, loadingOrEmpty);
        showList = ViewDataBinding.safeUnbox(loadingOrEmpty != null ? loadingOrEmpty.getValue() : noValue);
      } else {
        showList = false;
      }
    } else {
      showLoader = false;
      showList = false;
      showError = false;
    }
    // Runs only on a full invalidation, because neither the insets nor the dismiss callback
    // depends on the view model.
    if ((0x10L & dirtyFlags) != 0L) {
      BindingAdapters.applyInsets(coordinatorLayout, false, false, true, false, false, false, false, false,
          false, false, false, false, false, false, false, false, false);
      errorState.setOnDismiss(refreshCallback);
    }
    if ((0x19L & dirtyFlags) != 0L) {
      BindingAdapters.setVisible(errorState.getRoot(), showError);
    }
    if ((0x1aL & dirtyFlags) != 0L) {
      BindingAdapters.setLoading(skeletonLoader, showLoader);
    }
    if ((dirtyFlags & 0x1cL) != 0L) {
      BindingAdapters.setVisible(recyclerView, showList);
    }
    // Makes the included binding apply its own pending changes in this same pass, such as the
    // dismiss callback set above.
    executeBindingsOn(errorState);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Local ids 0 to 2 follow registration order (loading, loadingLiveData, loadingOrEmpty) and
    // set bits 0x1, 0x2 and 0x4. Only fieldId 0 sets a bit.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          return false;
        }
        LiveData liveData = (LiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 4L;
            changed = true;
          }
        }
        return changed;
      }
      // The source at id 1 is cast to MutableLiveData, while ids 0 and 2 are cast to plain
      // LiveData.
      MutableLiveData mutableLiveData = (MutableLiveData) object;
      if (fieldId == 0) {
        synchronized (this) {
          mDirtyFlags |= 2L;
          changed = true;
        }
      }
      return changed;
    }
    LiveData liveData = (LiveData) object;
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the included binding's LiveData can be observed as well.
    errorState.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void onPosition(int sourceId) {
    NominationSelectHabitViewModel viewModel = this.mViewModel;
    // Dismissing the error state before any view model is bound does nothing.
    if (viewModel != null) {
      viewModel.refreshHabits();
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if either this binding or the included one has any.
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (errorState.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the invalidate-all bit, then fully invalidates the included binding, so both
      // redraw completely.
      mDirtyFlags = 16L;
    }
    errorState.invalidateAll();
    requestRebind();
  }
}
