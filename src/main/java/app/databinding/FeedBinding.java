/*
 * Binds a feed layout made of a swipe-refresh container and a RecyclerView inside a
 * ConstraintLayout. The constructor maps three views and schedules a pass; setVariable accepts
 * pageCallbacks and a FeedViewModel, but no view reads either, so executeBindings only resets
 * mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.feed.PageCallbacks;

import com.quaralio.R;

public class FeedBinding extends SwipeRefreshListBinding {
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.feedRefresh, 1);
    sViewsWithIds.put(R.id.rvFeed, 2);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FeedBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: root at 0, refresh layout at 1, list at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private FeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (com.quaralio.lite_android.ui.view.util.LiteSurpriseSwipeRefreshLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only flag set, and any non-zero value means a pass is still pending.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 29 is the id of the pageCallbacks variable, 79 that of viewModel
    if (29 == variableId) {
      // The callbacks are stored without setting a flag or requesting a rebind, so no view changes
      // in response.
      mPageCallbacks = (PageCallbacks) variable;
    }
    else if (79 == variableId) {
      // Only the cast runs; a wrong type throws ClassCastException and the value is discarded.
      com.quaralio.lite_android.ui.feed.FeedViewModel viewModel = (com.quaralio.lite_android.ui.feed.FeedViewModel) variable;
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
