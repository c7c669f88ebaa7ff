/*
 * Binds a likes list screen to a LikesViewModelBase. The likes-count text follows an
 * ObservableInt, and a loading LiveData<Boolean> switches between a loader and the RecyclerView.
 * setVariable stores the view model and marks it dirty, and onFieldChange marks which observed
 * value changed. executeBindings reads those marks, refreshes only the affected views and
 * re-registers the observables it read. dirtyFlags is the record shared by these calls, and it is
 * read and swapped under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;

import app.BindingAdapters;
import app.feed.likes.args.LikesViewModelBase;

public class LikesBinding extends FeedListBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  /**
   * Bit 0x1 is the likes count, 0x2 the loading LiveData, 0x4 a new view model and 0x8 a full
   * invalidation. The starting -1 is replaced by 0x8 when the constructor calls invalidateAll.
   */
  public long dirtyFlags = -1;

  public final ConstraintLayout likesLayout;

  public final TextView likesCount;

  public final SurpriseLoader surpriseLoader;

  static {
    viewIdMap.put(R.id.clLikes, 4);
    viewIdMap.put(R.id.ivIndicator, 5);
    viewIdMap.put(R.id.ivLikesCount, 6);
  }

  public LikesBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }

  // Takes the views collected by mapBindings, indexed as in the layout.
  private LikesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 reserves observer slots 0 and 1, used for the likes count and the
    // loading flag.
    super(bindingComponent, root, 2, (ConstraintLayout) bindings[4], (ImageView) bindings[5],
        (ImageView) bindings[6], (RecyclerView) bindings[2]);
    likesLayout = (ConstraintLayout) bindings[0];
    likesLayout.setTag(null);
    likesCount = (TextView) bindings[1];
    likesCount.setTag(null);
    surpriseLoader = (SurpriseLoader) bindings[3];
    surpriseLoader.setTag(null);
    recyclerView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 79 is accepted; returning false for other ids tells the caller this binding
    // has no such variable.
    if (79 != variableId) {
      return false;
    }
    mViewModel = (LikesViewModelBase) variable;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(79);
    requestRebind();
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration slot chosen in executeBindings. Only fieldId 0, a change of
    // the whole observable, sets a bit and returns true, which makes the base class request a
    // rebind.
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelLikesCount((ObservableInt) object, fieldId);
      }
      case 1: {
        return onChangeViewModelLoadingLiveData((MutableLiveData) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeViewModelLikesCount(ObservableInt viewModelLikesCount, int fieldId) {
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

  @Override
  public void executeBindings() {
    long dirtyFlagsLocal = 0;
    synchronized (this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }
    LikesViewModelBase viewModel = mViewModel;
    String viewModelLikesCountInt0 = null;
    ObservableInt viewModelLikesCount = null;
    Boolean viewModelLoadingLiveDataGetValue = null;
    LiveData<Boolean> viewModelLoadingLiveData = null;
    Boolean viewModelLoadingLiveDataValue = false;
    boolean viewModelLoadingLiveDataBooleanIsLoading = false;

    if ((dirtyFlagsLocal & 0xF) != 0) {
      // 0xD combines the count, view-model and full-invalidation bits. For example, after
      // setVariable alone the local flags are 0x4, so both this block and the loading block run. A
      // count change alone gives 0x1, which skips the loading block.
      if ((dirtyFlagsLocal & 0xD) != 0) {
        if (viewModel != null) {
          viewModelLikesCount = viewModel.getLikesCount();
        }
        // Registration runs even when the view model is null, so a previously observed count is
        // unregistered instead of still notifying this binding.
        updateRegistration(0, viewModelLikesCount);

        // A missing view model or count shows as the text "0".
        viewModelLikesCountInt0 =
            String.valueOf(viewModelLikesCount != null ? viewModelLikesCount.get() : 0);
      }
      if ((dirtyFlagsLocal & 0xE) != 0) {
        if (viewModel != null) {
          viewModelLoadingLiveData = viewModel.getLoadingLiveData();
        }
        updateLiveDataRegistration(1, viewModelLoadingLiveData);

        if (viewModelLoadingLiveData != null) {
          viewModelLoadingLiveDataGetValue = viewModelLoadingLiveData.getValue();
        }
        viewModelLoadingLiveDataValue = viewModelLoadingLiveDataGetValue;

        // safeUnbox turns a null value, such as a LiveData that was never set, into false, so the
        // screen is treated as not loading.
        viewModelLoadingLiveDataBooleanIsLoading = safeUnbox(viewModelLoadingLiveDataValue);
      }
    }
    if ((dirtyFlagsLocal & 0xD) != 0) {
      TextViewBindingAdapter.setText(this.likesCount, viewModelLikesCountInt0);
    }
    if ((dirtyFlagsLocal & 0xE) != 0) {
      // recyclerView is passed the opposite of the loader's flag, so both views are driven by one
      // value in the same pass.
      BindingAdapters.setVisible(this.surpriseLoader, viewModelLoadingLiveDataBooleanIsLoading);
      BindingAdapters.setGone(this.recyclerView, !viewModelLoadingLiveDataBooleanIsLoading);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
}
