/*
 * Binds a search screen. One LiveData boolean from the view model drives a loader and hides the
 * list while loading, and two click listeners send taps on the list and the message view back to
 * the view model. setVariable and onFieldChange set bits in mDirtyFlags, and executeBindings
 * consumes them. invalidateAll sets the bit that attaches the listeners on the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.lite_android.base.BaseViewModel;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;

import app.BindingAdapters;
import app.createpost.checkin.SearchViewModel;
import app.ui.click.PositionClickListener;

public class SearchBinding3 extends SurpriseBinding2 implements PositionClickListener.OnItemClickCallback {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // flag 0x1: loading, 0x2: view model, 0x4: invalidate all
  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public final View.OnClickListener listClickListener;

  public final View.OnClickListener messageClickListener;

  static {
    sViewsWithIds.put(R.id.etSearch, 4);
    sViewsWithIds.put(R.id.ivClearField, 5);
  }

  public SearchBinding3(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
  }

  private SearchBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The local field count is 1 because one LiveData is observed.
    super(bindingComponent, view, 1, (EditText) bindings[4], (ImageView) bindings[5],
        (SurpriseLoader) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[1]);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    loader.setTag(null);
    recyclerView.setTag(null);
    messageView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Source ids tell the listeners apart in onItemClick: 2 for the list and 1 for the message
    // view.
    listClickListener = new PositionClickListener(this, 2);
    messageClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    if (79 == variableId) {
      mViewModel = (SearchViewModel) variable;
      synchronized (this) {
        mDirtyFlags |= 2L;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    BaseViewModel viewModel = this.mViewModel;
    // Mask 7 covers all three bits, so any change re-reads the loading LiveData.
    long changedFlags = dirtyFlags & 7L;
    int loading = 0;
    int listVisibility;
    if (changedFlags != 0L) {
      Boolean emptyValue = null;
      LiveData data;
      if (viewModel != null) {
        data = viewModel.getLoadingLiveData();
      } else {
        data = null;
      }
      updateLiveDataRegistration(0, data);
      // A null view model, null LiveData or null value counts as not loading.
      int isLoading = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : emptyValue) ? 1 : 0;
      if (changedFlags != 0L) {
        dirtyFlags |= isLoading != 0 ? 16L : 8L;
      }
      // Example: loading true gives list visibility 8 (View.GONE), and loading false gives 0
      // (View.VISIBLE).
      if (isLoading != 0) {
        listVisibility = 8;
      } else {
        listVisibility = 0;
      }
      loading = isLoading;
    } else {
      listVisibility = 0;
    }
    // The loader and the list are updated together from the same loading value.
    if ((7L & dirtyFlags) != 0L) {
      BindingAdapters.setLoading(loader, loading != 0);
      this.recyclerView.setVisibility(listVisibility);
    }
    // The listeners never change, so they are attached only on a full invalidation.
    if ((dirtyFlags & 4L) != 0L) {
      this.recyclerView.setOnClickListener(listClickListener);
      messageView.setOnClickListener(messageClickListener);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only local field id 0 is registered; any other id returns false.
    if (localFieldId != 0) {
      return false;
    }
    MutableLiveData liveData = (MutableLiveData) object;
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    // Example: a tap on the message view (id 1) clears the search, and a tap on the list (id 2)
    // hides the keyboard. Other ids and a null view model do nothing.
    if (sourceId != 1) {
      if (sourceId == 2) {
        SearchViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
          viewModel.hideKeyboard();
        }
      }
    } else {
      SearchViewModel viewModel = this.mViewModel;
      if (viewModel != null) {
        viewModel.clearSearch();
      }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 alone triggers both update blocks, because mask 7 includes it.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }
}
