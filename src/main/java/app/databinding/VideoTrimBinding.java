/*
 * Binds a video-trimming screen to a CropVideoViewModel presenter and a FileDownloadCallback
 * player. A loading LiveData shows a loader and locks the trimmer's focus and clicks. An
 * observable video Uri and the player are pushed into the VideoTrimmerView. setVariable and
 * onFieldChange only mark bits in dirtyFlags. executeBindings takes and clears those bits under
 * the lock, re-reads the marked values and re-registers the observables it used.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.view.VideoTrimmerView;

import app.BindingAdapters;
import app.createpost.edit.CropVideoViewModel;
import app.ui.util.FileDownloadCallback;

public class VideoTrimBinding extends VideoTrimmerBinding {

  public final ConstraintLayout rootLayout;

  public final SurpriseLoader surpriseLoader;

  public VideoTrimBinding(DataBindingComponent bindingComponent, View root) {
    // No id map is passed, so all three slots are filled from the layout's tagged views: the root,
    // the trimmer and the loader.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  // Takes the views collected by mapBindings, indexed as in the layout.
  private VideoTrimBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 gives slot 0 to the loading LiveData and slot 1 to the video Uri field.
    super(bindingComponent, root, 2, (VideoTrimmerView) bindings[1]);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    surpriseLoader = (SurpriseLoader) bindings[2];
    surpriseLoader.setTag(null);
    videoTrimmer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 58 sets the player and bit 0x4, and id 79 sets the presenter and bit 0x8. Any other id
    // returns false without changing state.
    if (58 == variableId) {
      mPlayer = (FileDownloadCallback) variable;
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(58);
      requestRebind();
    }
    else if (79 == variableId) {
      mPresenter = (CropVideoViewModel) variable;
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(79);
      requestRebind();
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangePresenterDataLoadingLiveData((MutableLiveData) object, fieldId);
      }
      case 1: {
        return onChangePresenterVideoUri((ObservableField<Uri>) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangePresenterDataLoadingLiveData(
      MutableLiveData presenterDataLoadingLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangePresenterVideoUri(ObservableField<Uri> presenterVideoUri, int fieldId) {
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
    CropVideoViewModel presenter = mPresenter;
    FileDownloadCallback player = mPlayer;
    boolean presenterDataLoadingLiveDataBooleanNot = false;
    LiveData<Boolean> presenterDataLoadingLiveData = null;
    Boolean presenterDataLoadingLiveDataGetValue = null;
    boolean presenterDataLoadingLiveDataBoolean = false;
    boolean presenterDataLoadingLiveDataBooleanValue = false;
    Uri presenterVideoUriGet = null;
    ObservableField<Uri> presenterVideoUri = null;

    if ((dirtyFlagsLocal & 0x1F) != 0) {
      // 0x19 is the loading bit plus the presenter and full-invalidation bits, and 0x1E adds the
      // Uri and player bits. So a new player alone, flags 0x4, skips the loading block but
      // re-applies the Uri and the listener.
      if ((dirtyFlagsLocal & 0x19) != 0) {
        if (presenter != null) {
          presenterDataLoadingLiveData = presenter.getLoadingLiveData();
        }
        updateLiveDataRegistration(0, presenterDataLoadingLiveData);

        if (presenterDataLoadingLiveData != null) {
          presenterDataLoadingLiveDataGetValue = presenterDataLoadingLiveData.getValue();
        }

        // A null or never-set loading value becomes false, so the trimmer stays focusable and
        // clickable and the loader is passed false.
        presenterDataLoadingLiveDataBoolean = safeUnbox(presenterDataLoadingLiveDataGetValue);
        presenterDataLoadingLiveDataBooleanNot = safeUnbox(!presenterDataLoadingLiveDataBoolean);
        presenterDataLoadingLiveDataBooleanValue = presenterDataLoadingLiveDataBoolean;
      }
      if ((dirtyFlagsLocal & 0x1E) != 0) {
        if (presenter != null) {
          presenterVideoUri = presenter.getVideoUri();
        }
        updateRegistration(1, presenterVideoUri);

        if (presenterVideoUri != null) {
          presenterVideoUriGet = presenterVideoUri.get();
        }
      }
    }
    if ((dirtyFlagsLocal & 0x19) != 0) {
      BindingAdapters.setVisible(this.surpriseLoader, presenterDataLoadingLiveDataBooleanValue);
      // While loading, the trimmer takes no focus or clicks, so it cannot be used until loading
      // ends.
      this.videoTrimmer.setFocusable(presenterDataLoadingLiveDataBooleanNot);
      this.videoTrimmer.setClickable(presenterDataLoadingLiveDataBooleanNot);
    }
    if ((dirtyFlagsLocal & 0x1E) != 0) {
      VideoTrimmerView videoTrimmerView = this.videoTrimmer;
      // A null Uri or player skips its setter, so the view keeps what it was given before instead
      // of being cleared.
      if (presenterVideoUriGet != null) {
        videoTrimmerView.setVideoUri(presenterVideoUriGet);
      }
      if (player != null) {
        videoTrimmerView.setMOnTrimVideoListener(player);
      }
    }
  }
  // dirty flag
  public long dirtyFlags = -1;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 matches both masks, so the next pass refreshes every view.
        dirtyFlags = 0x10L;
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
