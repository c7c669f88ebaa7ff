/*
 * Binds a layout made of a root FrameLayout and two fragment containers, one found by binding tag
 * and one by id. The only binding is a fixed applyLayoutFlags call on fragmentContainer, run when
 * bit 1 is pending. Only invalidateAll sets that bit, so the call runs on the first pass and after
 * later full invalidations.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.BindingAdapters;
import com.quaralio.R;

public class VideoContainerBinding extends FragmentContainerBinding {

    /**
     * Static map from view id to array slot, used by mapBindings for the one container found by
     * id.
     */
    public static final SparseIntArray viewIdsToIndex;

    public long dirtyFlags;

    public final FrameLayout frameRoot;

    public VideoContainerBinding(DataBindingComponent lifecycleOwner, View view) {
        // Three views: slots 0 and 1 come from binding tags and slot 2 through viewIdsToIndex.
        this(lifecycleOwner, view, ViewDataBinding.mapBindings(lifecycleOwner, view, 3, null, viewIdsToIndex));
    }

    private VideoContainerBinding(DataBindingComponent lifecycleOwner, View view, Object[] objArrT) {
        super(lifecycleOwner, view, 0, (FragmentContainerView) objArrT[1], (FragmentContainerView) objArrT[2]);
        this.dirtyFlags = -1L;
        // Clears the binding tags now that the views are mapped.
        this.fragmentContainer.setTag((Object)null);
        FrameLayout frameLayout = (FrameLayout) objArrT[0];
        this.frameRoot = frameLayout;
        frameLayout.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 1) != 0) {
            BindingAdapters.applyLayoutFlags(
                    this.fragmentContainer,
                    false, false, true, false, true, false, false, false, false, false, false, false, false, false, false, false, false
            );
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 1, the only bit executeBindings tests.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so no change is reported here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsToIndex = sparseIntArray;
        sparseIntArray.put(R.id.videoContainer, 2);
    }
}
