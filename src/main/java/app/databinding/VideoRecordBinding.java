/*
 * Binds a video recording screen made of a FrameLayout root and one FragmentContainerView that
 * hosts navigation. setVariable accepts a VideoRecordViewModel under id 79 only to check its type,
 * and executeBindings does nothing but clear the flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaralio.R;
import com.quaralio.lite_android.ui.video.record.VideoRecordViewModel;

public class VideoRecordBinding extends FragmentHostBinding {
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.record_video_nav_host, 1);
  }

  @NonNull
  public final android.widget.FrameLayout rootLayout;

  public VideoRecordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the FrameLayout root at 0 and the fragment container at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private VideoRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields; the container from slot 1 goes to FragmentHostBinding.
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[1]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the sole flag, and any non-zero value keeps a pass pending.
        mDirtyFlags = 0x2L;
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
    // 79 is the id of the viewModel variable; the layout binds nothing from it, only its type is checked
    if (79 == variableId) {
      // A value of another type throws ClassCastException; null passes and is discarded.
      VideoRecordViewModel viewModel = (VideoRecordViewModel) variable;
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
