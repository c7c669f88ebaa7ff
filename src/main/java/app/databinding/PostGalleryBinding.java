/*
 * Binds a post gallery layout and turns taps on its gallery container into a call on the media
 * view model. setVariable stores the model under id 79 and marks it dirty. executeBindings
 * attaches the click listener only after a full invalidation. Taps are routed back through
 * onItemClick, which reads the current model when the tap happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import app.createpost.media.MediaViewModel;
import app.ui.click.PositionClickListener;

public class PostGalleryBinding extends PostGalleryBaseBinding implements PositionClickListener.OnItemClickCallback {

    public static final SparseIntArray viewIdMap;
    /**
     * Created once in the constructor, wrapping this binding as its callback with position 1;
     * onItemClick ignores the position.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback37;
    /**
     * Bit 0x1 marks a new post item and 0x2 a full invalidation; -1 keeps the binding pending
     * until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public PostGalleryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, read by the private constructor as 0 the root container, 1 the gallery
        // container and 2 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // Receives the views found by mapBindings, indexed as in the layout.
    private PostGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (RecyclerView) bindings[2]);
        this.galleryContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback37 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (79 == variableId) {
            this.mPostItem = (MediaViewModel) variable;
            // Only bit 0x1 is set here, and executeBindings acts only on 0x2, so a new model
            // changes no view; it is read later, when a tap arrives.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(79);
            requestRebind();
        }
        else { variableSet = false; }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the listener is attached once; a later
        // setVariable leaves only 0x1, and this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.galleryContainer.setOnClickListener(mCallback37);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // postItem != null
        boolean postItemJavaLangObjectNull = false;
        MediaViewModel postItem = mPostItem;

        // The field is copied to a local first, so the null check and the call use the same
        // reference; with no model set, a tap does nothing.
        postItemJavaLangObjectNull = (postItem) != (null);
        if (postItemJavaLangObjectNull) {

            postItem.openPhotoVideo();
        }
    }
    static {
        viewIdMap = new SparseIntArray();
        // Only the RecyclerView is listed; slots 0 and 1 are taken directly by the constructor.
        viewIdMap.put(R.id.rvPostGalleryItems, 2);
    }
}
