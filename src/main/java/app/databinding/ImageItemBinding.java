/*
 * Binds a gallery cell that shows an image item and reports clicks on its root to a selection
 * listener. Setters record dirty bits. executeBindings reads the image uri and position, passes
 * them to BindingAdapters, and attaches one fixed click listener on a full invalidation. A click
 * reads the current image and listener, so changing the listener needs no rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.quaralio.R;
import com.quaralio.lite_android.io.model.gallery_items.ImageItem;

import app.BindingAdapters;
import app.createpost.selectmedia.SelectMediaAdapter;
import app.ui.click.PositionClickListener;

public class ImageItemBinding extends GalleryItemBinding implements PositionClickListener.OnItemClickCallback {

  public long mDirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout itemRoot;
  // (image, itemModel)
  @NonNull
  public final View.OnClickListener mRootClickListener;
  
  public ImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots and no id table: the root at 0 and the two image views at 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
    this.thumbnail.setTag(null);
    this.badge.setTag(null);
    this.itemRoot = (ConstraintLayout) bindings[0];
    this.itemRoot.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mRootClickListener = new PositionClickListener(this, 1);
    // The click listener is created once with source id 1, which onItemClick ignores. The initial
    // invalidation then binds everything and attaches that listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the all bit and each mask below includes it, so a full invalidation binds
        // position, uri and the click listener.
        mDirtyFlags = 0x8L;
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
    if (21 == variableId) {
      // A value that is not an ImageItem fails the cast. Null is accepted, and the next pass then
      // binds a null uri.
      this.mImage = (ImageItem) variable;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(21);
      requestRebind();
    }
    else if (29 == variableId) {
      // 0x2 appears in no mask in executeBindings, because the listener is read only in
      // onItemClick.
      this.mItemModel = (SelectMediaAdapter.SelectMediaClickListener) variable;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(29);
      requestRebind();
    }
    else if (70 == variableId) {
      this.mPosition = (Integer) variable;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(70);
      requestRebind();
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
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        ImageItem image = mImage;
        Integer position = mPosition;

        String imageUri = null;
        long dirtyFlagsForItemRoot = dirtyFlags & 0x8L;

        // 0x9 is image or all. A null image leaves imageUri null, and that null is passed to
        // bindImageUri as it is.
        if ((dirtyFlags & 0x9L) != 0) {
            if (image != null) {
                // read image.uri
                imageUri = image.getUri();
            }
        }

        // 0xc is position or all. Example: setting only position gives dirtyFlags 0x4, so
        // bindPosition runs (0x4 & 0xc is not 0) and the uri step is skipped (0x4 & 0x9 is 0).
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.bindPosition(this.thumbnail, position);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.bindImageUri(this.badge, imageUri);
        }
        if ((dirtyFlagsForItemRoot) != 0) {
            this.itemRoot.setOnClickListener(mRootClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , View callbackArg) {
        // localize variables for thread safety
        // image
        ImageItem image = mImage;
        // itemModel
        SelectMediaAdapter.SelectMediaClickListener itemModel = mItemModel;

        // A null listener makes the click do nothing. When a listener is set, it receives the
        // current image even if that image is null.
        if (itemModel != null) {
            itemModel.onMediaClicked(image);
        }
    }
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): itemModel
        flag 2 (0x4L): position
        flag 3 (0x8L): all
    flag mapping end*/
}
