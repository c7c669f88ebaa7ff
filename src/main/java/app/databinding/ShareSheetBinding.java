/*
 * Binds a share sheet whose only variable is a ShareViewModel, and the model's loading LiveData
 * decides whether the FrameLayout at slot 1 is visible. setVariable marks the model dirty.
 * executeBindings then registers the model's loading LiveData at slot 0 and reads its value, so
 * later updates return through onFieldChange and trigger another pass. Clicks on that FrameLayout
 * are sent to a PositionRunnable whose onPosition does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.BindingAdapters;
import app.ui.click.PositionRunnable;
import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.share.ShareViewModel;

public class ShareSheetBinding extends ShareBinding implements PositionRunnable.PositionCallback {

    /**
     * Slots 2 to 8 are found by id, while slots 0 and 1 are tagged views cast in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // dirty flags: 0x1 loading LiveData, 0x2 shareViewModel, 0x4 initial binding
    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout mboundView0;

    public final FrameLayout mboundView1;

    // listeners
    public final Runnable mCallback2;

    static {
        sViewsWithIds.put(R.id.titleTv, 2);
        sViewsWithIds.put(R.id.closeBtn, 3);
        sViewsWithIds.put(R.id.dividerTop, 4);
        sViewsWithIds.put(R.id.dividerBottom, 5);
        sViewsWithIds.put(R.id.generalRecyclerView, 6);
        sViewsWithIds.put(R.id.additionalRecyclerView, 7);
        sViewsWithIds.put(R.id.cancelBtnTv, 8);
    }

    public ShareSheetBinding(DataBindingComponent e, View i) {
        this(e, i, ViewDataBinding.mapBindings(e, i, 9, null, sViewsWithIds));
    }

    private ShareSheetBinding(DataBindingComponent e, View i, Object[] bindings) {
        // The 1 reserves the single observed slot used for the loading LiveData.
        super(e, i, 1
                , (RecyclerView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatImageView) bindings[3]
                , (View) bindings[5]
                , (View) bindings[4]
                , (RecyclerView) bindings[6]
                , (AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        i.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so the initial pass can attach it to the FrameLayout.
        this.mCallback2 = new PositionRunnable(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both checks in executeBindings, 0x7 and 0x4, include this bit, so the first pass
            // does everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 79 is handled, and a value that is not a ShareViewModel throws
        // ClassCastException.
        if (79 == variableId) {
            this.shareViewModel = (ShareViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the loading LiveData, is observed.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData shareViewModelLoading = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ShareViewModel shareViewModel = this.shareViewModel;
        // 0x7 covers a loading-value change, a new model and the initial pass, and each of them
        // re-reads the loading value.
        long loadingFlags = 0x7L & dirtyFlags;
        boolean loading = false;
        if (loadingFlags != 0L) {
            LiveData shareViewModelLoadingLiveData;
            if (shareViewModel != null) {
                shareViewModelLoadingLiveData = shareViewModel.getLoadingLiveData();
            } else {
                shareViewModelLoadingLiveData = null;
            }
            // Registration happens here because the LiveData is reached through the model. Passing
            // null when the model is null drops observation of the previous LiveData.
            updateLiveDataRegistration(0, shareViewModelLoadingLiveData);
            // A null model, a null LiveData or a null value all give false.
            loading = ViewDataBinding.safeUnbox(shareViewModelLoadingLiveData != null
                    ? (Boolean) shareViewModelLoadingLiveData.getValue() : null);
        }
        if (loadingFlags != 0L) {
            BindingAdapters.bindVisible(this.mboundView1, loading);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // The click listener is set only on the initial pass.
            BindingAdapters.bindOnClick(this.mboundView1, this.mCallback2);
        }
    }

    // The runnable callback needs no work in this layout.
    @Override
    public final void onPosition(int id) {
    }
}
