/*
 * Shows or hides a loader for a PostViewModel. setVariable stores the view model, and
 * executeBindings observes its loading LiveData in local slot 0 and passes the unboxed value to
 * BindingAdapters.setLoading. A loading change comes back through onFieldChange as bit 1, a new
 * view model is bit 2 and invalidateAll is bit 4, and any of them repeats the read. The
 * RecyclerView is only mapped and handed to RecyclerBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.BindingAdapters;
import app.createpost.navargs.PostViewModel;
import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;

public class SurpriseGalleryBinding extends RecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.rvPhotoVideo is mapped by id to index 2 of the 3 slots that mapBindings fills.
        sViewsWithIds.put(R.id.rvPhotoVideo, 2);
    }

    public final ConstraintLayout mRoot;

    public final SurpriseLoader mLoader;

    public long mDirtyFlags = -1L;

    public SurpriseGalleryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SurpriseGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // The 1 is the observed local field count, used by the loading LiveData in slot 0.
        super(bindingComponent, root, 1, (RecyclerView) b[2]);

        this.mRoot = ((ConstraintLayout) b[0]);
        this.mRoot.setTag(null);

        this.mLoader = ((SurpriseLoader) b[1]);
        this.mLoader.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable_) {
        if (79 == variableId) {
            super.viewModel = (PostViewModel) variable_;
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
            }
            this.notifyPropertyChanged(79);
            super.requestRebind();
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void executeBindings() {
        long rebindDirtyFlags;

        PostViewModel viewModel;

        synchronized (this) {
            rebindDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        viewModel = super.viewModel;

        // Mask 7 covers all three bits, so every pass with pending bits reads loading again.
        boolean loadingChanged = (rebindDirtyFlags & 7L) != 0L;

        if (loadingChanged) {

            LiveData<Boolean> loading = null;

            if (viewModel != null) {
                loading = viewModel.getLoading();
            }

            // Moves the observer to the current LiveData, or drops it when the view model is null.
            updateLiveDataRegistration(0, loading);
            // A null LiveData or a null value binds as false.
            boolean loadingValue = ViewDataBinding.safeUnbox(loading != null?loading.getValue():null);

            if (loadingChanged) {
                BindingAdapters.setLoading(this.mLoader, loadingValue);
            }

        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeViewModelLoading((LiveData<Boolean>) object, (int) fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        // fieldId 0 is the whole-value change that LiveData reports. Only then is bit 1 set and
        // true returned, so a rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
}
