/*
 * Binds one picker media cell made of a thumbnail, a preview image and a third image view that is
 * visible only for video items. Three PositionClickListener instances, created once in the
 * constructor and attached on first bind, route clicks back into onItemClick with source ids 1, 2
 * and 3. onItemClick reads the current mediaItem and callback at click time and forwards to
 * MediaAdapter.MediaClickListener. setVariable stores the callback or the media item and marks a
 * dirty bit, and executeBindings then updates the thumbnail URI and the visibility of the third
 * image.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.quaralio.R;
import com.quaralio.lite_android.io.model.gallery_items.MediaItem;
import com.quaralio.lite_android.io.model.gallery_items.MediaType;
import app.BindingAdapters;
import app.createpost.media.picker.MediaAdapter;
import app.ui.click.PositionClickListener;

/**
 * Implements the click callback so its own listeners can report clicks back to this binding.
 */
public class MediaItemBinding2 extends MediaItemBinding implements PositionClickListener.OnItemClickCallback  {

    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final ImageView mImageView;
    // listeners
    private final View.OnClickListener mSaveClickListener;
    private final View.OnClickListener mDismissClickListener;
    private final View.OnClickListener mItemClickListener;

    // 0x1 callback, 0x2 mediaItem, 0x4 first bind, 0x8 not video, 0x10 video
    private long mDirtyFlags = -1L;

    public MediaItemBinding2(@Nullable DataBindingComponent bindingComponent,
              @NonNull View root) {
        // Four slots: root layout at 0, thumbnail at 1, preview at 2 and mImageView at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private MediaItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.thumbnail.setTag(null);
        this.preview.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mImageView = (ImageView) bindings[3];
        this.mImageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each listener carries a source id, and that id, not the view, decides which callback
        // method onItemClick calls.
        mSaveClickListener = new PositionClickListener(this, 2);
        mDismissClickListener = new PositionClickListener(this, 3);
        mItemClickListener = new PositionClickListener(this, 1);
        // Sets first-bind bit 0x4, which makes executeBindings attach the listeners and load the
        // thumbnail.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both masks tested in executeBindings.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29: callback
        if (29 == variableId) {
            this.callback = (MediaAdapter.MediaClickListener) variable;
            synchronized(this) {
                // A new callback needs no view update, because onItemClick reads this.callback at
                // click time; bit 0x1 only marks the binding as pending.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(29);
            super.requestRebind();
        }
        // 32: mediaItem
        else if (32 == variableId) {
            this.mediaItem = (MediaItem) variable;
            synchronized(this) {
                // Bit 0x2 meets mask 0x6, so a new item refreshes the thumbnail and the video
                // image's visibility.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(32);
            super.requestRebind();
        }
        else {
            // Unknown ids are reported as not handled.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock keeps a concurrent setVariable's bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        MediaItem mediaItem = this.mediaItem;
        String mediaItemUri = null;
        MediaType mediaItemType = null;
        int mediaItemTypeVideoViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null item leaves type and URI null, so the thumbnail gets a null URI and the
                // video image is hidden.
                if (mediaItem != null) {
                    // read mediaItem.type
                    mediaItemType = mediaItem.getType();
                    // read mediaItem.uri
                    mediaItemUri = mediaItem.getUri();
                }

                // Enum identity check; a null type is not VIDEO.
                boolean mediaItemTypeVideo = mediaItemType == MediaType.VIDEO;

                if((dirtyFlags & 0x6L) != 0) {
                        if(mediaItemTypeVideo) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                }
                // Example: a VIDEO item gives View.VISIBLE, while an image item or a null item
                // gives View.GONE, which also takes the view out of layout.
                mediaItemTypeVideoViewVISIBLEViewGONE = ((mediaItemTypeVideo) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on first bind because they never change and read the
            // fields when clicked.
            this.thumbnail.setOnClickListener(mItemClickListener);
            this.preview.setOnClickListener(mSaveClickListener);
            this.mImageView.setOnClickListener(mDismissClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setThumbnailUri(this.thumbnail, mediaItemUri);
            this.mImageView.setVisibility(mediaItemTypeVideoViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Source ids come from the constructor: thumbnail is 1, preview is 2 and mImageView is 3.
        // Ids 1 and 3 both call onItemClicked, id 2 calls onItemRemoved, and any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                boolean callbackJavaLangObjectNull = false;
                MediaItem mediaItem = this.mediaItem;
                MediaAdapter.MediaClickListener callback = this.callback;

                callbackJavaLangObjectNull = (callback) != (null);
                // A null callback makes the click a no-op; mediaItem may still be null and is
                // passed on as it is.
                if (callbackJavaLangObjectNull) {
                    callback.onItemClicked(mediaItem);
                }
                break;
            }
            case 2: {
                boolean callbackJavaLangObjectNull = false;
                MediaAdapter.MediaClickListener callback = this.callback;
                MediaItem mediaItem = this.mediaItem;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onItemRemoved(mediaItem);
                }
                break;
            }
            case 3: {
                boolean callbackJavaLangObjectNull = false;
                MediaItem mediaItem = this.mediaItem;
                MediaAdapter.MediaClickListener callback = this.callback;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onItemClicked(mediaItem);
                }
                break;
            }
        }
    }
}
