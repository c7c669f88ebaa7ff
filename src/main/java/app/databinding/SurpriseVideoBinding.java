/*
 * Binds a layout to a VideoPlaybackDialogViewModel so that one Boolean LiveData, isLoading,
 * switches between a SurpriseLoader and a PlayerView. setVariable stores the model in mViewModel.
 * executeBindings reads isLoading from it, observes it through slot 0, and pushes the value and
 * its negation to the two views. Later value changes come back through onFieldChange, set a dirty
 * bit and trigger another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.BindingAdapters;
import com.quaralio.lite_android.ui.video.playback.dialog.VideoPlaybackDialogViewModel;

import com.google.android.exoplayer2.ui.PlayerView;
import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.view.util.MoveToDismissLayout;

/**
 * Shows either a loader or a player depending on viewModel.isLoading. Dirty bits: 0x1
 * isLoading, 0x2 mViewModel, 0x4 full invalidation.
 */
public class SurpriseVideoBinding extends SurprisePlayerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The views with these ids land at indices 3 and 4, the MoveToDismissLayout and the second
        // FrameLayout passed to the superclass; no binding expression updates them.
        sViewsWithIds.put(R.id.videoContainer, 3);
        sViewsWithIds.put(R.id.videoView, 4);
    }

    public SurpriseVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SurpriseVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the isLoading LiveData.
        super(bindingComponent, root, 1
            , (SurpriseLoader) bindings[2]
            , (PlayerView) bindings[1]
            , (MoveToDismissLayout) bindings[3]
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[4]
            );
        this.loader.setTag(null);
        this.playerView.setTag(null);
        this.rootFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit is set, and it lies inside the 0x7 mask, so the
                // first pass reads isLoading.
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
        // Only variable id 79 is accepted; its bit lies inside 0x7, so a new model re-reads
        // isLoading and moves slot 0 onto it. Other ids return false with no change.
        if (79 == variableId) {
            this.mViewModel = (VideoPlaybackDialogViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(79);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, so any other slot id returns false.
                return onChangeViewModelBooleanResult((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBooleanResult(LiveData viewModelBooleanResult, int fieldId) {
        // fieldId 0 reports a new isLoading value; returning true lets ViewDataBinding schedule a
        // rebind for the bit set here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoPlaybackDialogViewModel viewModel = mViewModel;
        // 0x7 covers all three bits, so a new model, a new isLoading value and a full invalidation
        // all lead to the same single read.
        long booleanResultFlags = dirtyFlags & 0x7L;
        boolean booleanResultValue = false;
        boolean inverseBooleanResultValue;

        if (booleanResultFlags != 0) {
                Boolean missingValue = null;
                LiveData viewModelBooleanResult;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelBooleanResult = viewModel.isLoading();
                } else {
                    viewModelBooleanResult = null;
                }
                // Moves slot 0 onto the current model's LiveData; with a null model the slot is
                // cleared and the value below unboxes to false.
                updateLiveDataRegistration(0, viewModelBooleanResult);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                booleanResultValue = ViewDataBinding.safeUnbox(viewModelBooleanResult != null ? (Boolean) viewModelBooleanResult.getValue() : missingValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()))
                inverseBooleanResultValue = ViewDataBinding.safeUnbox(!booleanResultValue);
        } else {
            // This default exists only for definite assignment; it is applied only under the same
            // mask, which is zero on this branch.
            inverseBooleanResultValue = false;
        }
        // Example: isLoading holding true passes true to the loader and false to the player. A
        // null value or a null model passes false to the loader and true to the player, so exactly
        // one of the two gets true.
        if (booleanResultFlags != 0) {
            BindingAdapters.bindVisibility(this.loader, booleanResultValue);
            BindingAdapters.bindVisibility(this.playerView, inverseBooleanResultValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
