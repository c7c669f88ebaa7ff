/*
 * Binds the video sticker editing screen: a playback container, sticker motion view, back, next,
 * text and stickers buttons, a background view and a progress bar inside a ConstraintLayout. The
 * constructor maps nine views and passes eight to StickerPreviewBinding; setVariable only
 * type-checks a StickerPreviewViewModel, so executeBindings just clears the flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.video.edit.StickerPreviewViewModel;

import com.quaralio.R;

public class VideoStickersBinding extends StickerPreviewBinding {
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.videoPlaybackContainer, 1);
    sViewsWithIds.put(R.id.stickerMotionView, 2);
    sViewsWithIds.put(R.id.btnBack, 3);
    sViewsWithIds.put(R.id.background, 4);
    sViewsWithIds.put(R.id.btnNext, 5);
    sViewsWithIds.put(R.id.videoStickersProgress, 6);
    sViewsWithIds.put(R.id.btnText, 7);
    sViewsWithIds.put(R.id.btnStickers, 8);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public VideoStickersBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: root at 0 and the eight id-mapped views at 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private VideoStickersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order, not slot order: background (4), back (3), next (5),
    // stickers (8), text (7), motion view (2), playback container (1), progress (6).
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.Button) bindings[5]
        , (com.quaralio.lite_android.ui.view.core.ImageWithText) bindings[8]
        , (com.quaralio.lite_android.ui.view.core.ImageWithText) bindings[7]
        , (com.quaralio.lite_android.ui.video.preview.view.StickersMotionView) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ProgressBar) bindings[6]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only flag, and any non-zero value keeps a pass pending.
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
      // A value of another type throws ClassCastException; the cast value is discarded.
      StickerPreviewViewModel viewModel = (StickerPreviewViewModel) variable;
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
