/*
 * Wires a video-recording header to a VideoRecordViewModel: the image view and two text views run
 * the model's runnables on click, and the title and subtitle show a check-mark drawable on their
 * left while the loading and error LiveData hold true. Bits 0x1 and 0x2 track those two LiveData,
 * 0x4 the viewModel variable and 0x8 a full invalidation. onFieldChange and setVariable only set
 * bits and request a rebind; executeBindings takes and clears them under the lock and updates only
 * the click handlers or drawables whose masks are hit.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.BindingAdapters;

import com.quaralio.R;
import com.quaralio.lite_android.ui.video.record.VideoRecordViewModel;

public class VideoRecordTitleBinding extends VideoRecordBinding3 {

  // views
  public final ConstraintLayout rootLayout;

  public final ImageView imageView;

  // data
  public long dirtyFlags = -1L;

  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    // Gives the untagged tvTitle and tvSubtitle views slots 4 and 5 of the six-slot array; slots 0
    // to 3 hold the root, image view and two tagged text views.
    viewIdToIndex.put(R.id.tvTitle, 4);
    viewIdToIndex.put(R.id.tvSubtitle, 5);
  }

  public VideoRecordTitleBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdToIndex));
  }

  private VideoRecordTitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The 2 is the number of watched LiveData: local id 0 for the error flag and 1 for the loading
    // flag.
    super(bindingComponent, view, 2,
          (TextView) bindings[2],
          (TextView) bindings[3],
          (TextView) bindings[5],
          (TextView) bindings[4]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);

    view.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 79 is the generated id of the "viewModel" layout variable
    if (79 == variableId) {
      this.viewModel = (VideoRecordViewModel) variable;
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(79);
      requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 : {
        MutableLiveData<?> viewModelIsError = (MutableLiveData<?>) object;
        // Field id 0 is the whole-value change of the watched LiveData; only that sets a bit and
        // requests a rebind.
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
      case 1 : {
        MutableLiveData<?> viewModelIsLoading = (MutableLiveData<?>) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    Drawable subtitleDrawableRight = null;
    // Taking and zeroing the bits under the lock lets a change arriving during the bind schedule a
    // later pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Runnable clearSecond = null;
    VideoRecordViewModel viewmodel = this.viewModel;
    MutableLiveData<Boolean> isError = null;
    Runnable clearFirst = null;
    Drawable subtitleDrawableLeft = null;
    MutableLiveData<Boolean> isLoading = null;
    boolean isLoadingisLoading1 = false;
    boolean isErrorisError1 = false;

    if (((dirtyFlags & 0xfL) != 0)) {

      // The runnables are plain values, not observed, so only a new viewModel (0x4) or
      // invalidateAll (0x8) refreshes them.
      if (((dirtyFlags & 0xcL) != 0)) {

        if (viewmodel != null) {
          // read viewModel.clearSecondLiveData
          clearSecond = viewmodel.getClearSecondLiveData();
          // read viewModel.clearFirstLiveData
          clearFirst = viewmodel.getClearFirstLiveData();
        }
      }
      if (((dirtyFlags & 0xdL) != 0)) {

        if (viewmodel != null) {
          // read viewModel.isError
          isError = viewmodel.isError();
        }
        // Re-registering moves the observer to the current model's error LiveData, or removes it
        // when there is none.
        updateLiveDataRegistration(0, isError);

        // safeUnbox turns a null LiveData or null value into false, so a missing flag removes the
        // drawable instead of failing.
        isErrorisError1 = ViewDataBinding.safeUnbox(isError != null ? isError.getValue() : null);
        if ((dirtyFlags & 0xdL) != 0) {
          if (isErrorisError1) {
              dirtyFlags |= 0x20L;
          }
          else {
              dirtyFlags |= 0x10L;
          }
        }

        // The check mark is loaded with the subtitle's context and is applied below as the
        // subtitle's left drawable.
        subtitleDrawableRight = (isErrorisError1) ? AppCompatResources.getDrawable(this.subtitle.getContext(), R.drawable.lite_ic_check_mark) : null;
      }
      if (((dirtyFlags & 0xeL) != 0)) {

        if (viewmodel != null) {
          // read viewModel.isLoading
          isLoading = viewmodel.isLoading();
        }
        updateLiveDataRegistration(1, isLoading);

        isLoadingisLoading1 = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
        if ((dirtyFlags & 0xeL) != 0) {
          if (isLoadingisLoading1) {
              dirtyFlags |= 0x80L;
          }
          else {
              dirtyFlags |= 0x40L;
          }
        }

        // Example: when isLoading turns true, dirty 0x2 alone hits mask 0xe, so only the title's
        // drawable is reset, to the check mark; false or null gives null.
        subtitleDrawableLeft = (isLoadingisLoading1) ? AppCompatResources.getDrawable(this.title.getContext(), R.drawable.lite_ic_check_mark) : null;
      }
    }
    if (((dirtyFlags & 0xcL) != 0)) {
      // Tapping the image runs clearFirst while either text view runs clearSecond; with no model
      // both runnables are null.
      BindingAdapters.bindClickRunnable(this.imageView, clearFirst);
      BindingAdapters.bindClickRunnable(this.title, clearSecond);
      BindingAdapters.bindClickRunnable(this.subtitle, clearSecond);
    }
    if (((dirtyFlags & 0xeL) != 0)) {
        TextViewBindingAdapter.setDrawableLeft(this.title, subtitleDrawableLeft);
    }
    // An error-only change (0x1) hits this mask but not 0xe, so the title's drawable is left as it
    // was.
    if (((dirtyFlags & 0xdL) != 0)) {
        TextViewBindingAdapter.setDrawableLeft(this.subtitle, subtitleDrawableRight);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }
}
