/*
 * Binds a layout of eight views whose only data-driven work is two fixed applyLayoutFlags calls,
 * one on contentLayout and one on frameLayout. Those calls run only when bit 2 is pending, and
 * only invalidateAll sets it, so they run on the first pass and after later full invalidations.
 * setVariable accepts id 79 but keeps nothing, and no observable field is registered.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.BindingAdapters;
import app.dorvora.map.DorvoRaMapViewModel;
import com.quaralio.R;

public class MapBottomSheetBinding extends ContainerBinding {

    /**
     * Maps view ids to slots in the array returned by mapBindings, for views found by id instead
     * of by binding tag; it is static and shared by every instance.
     */
    public static final SparseIntArray viewIdsToIndex;

    public long dirtyFlags;

    public final FrameLayout rootLayout;

    public MapBottomSheetBinding(DataBindingComponent lifecycleOwner, View view) {
        // Collects eight views: slots 0 to 2 come from binding tags and slots 3 to 7 through
        // viewIdsToIndex.
        this(lifecycleOwner, view, ViewDataBinding.mapBindings(lifecycleOwner, view, 8, null, viewIdsToIndex));
    }

    private MapBottomSheetBinding(DataBindingComponent lifecycleOwner, View view, Object[] objArrT) {
        super(lifecycleOwner, view, 0,
                (ImageView) objArrT[5],
                (LinearLayout) objArrT[2],
                (FragmentContainerView) objArrT[6],
                (TextView) objArrT[4],
                (FrameLayout) objArrT[1],
                (FragmentContainerView) objArrT[3],
                (View) objArrT[7]);
        this.dirtyFlags = -1L;
        // Clears the binding tags now that the views are mapped.
        this.contentLayout.setTag((Object)null);
        this.frameLayout.setTag((Object)null);
        FrameLayout frameLayout = (FrameLayout) objArrT[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag((Object)null);
        // Stores this binding on the root view so it can be looked up from that view.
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
        // No setter sets any bit, so these fixed calls repeat only after invalidateAll writes bit
        // 2.
        if ((flags & 2) != 0) {
            BindingAdapters.applyLayoutFlags(
                    this.contentLayout,
                    false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false
            );
            BindingAdapters.applyLayoutFlags(
                    this.frameLayout,
                    false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false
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
            // Sets bit 2, the only bit executeBindings tests.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 79 is rejected.
        if (79 != variableId) {
            return false;
        }
        // The view model is accepted but not bound in this layout.
        DorvoRaMapViewModel viewModel = (DorvoRaMapViewModel) variable;
        // No dirty bit is set and no rebind is requested, because nothing the bindings read has
        // changed.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsToIndex = sparseIntArray;
        sparseIntArray.put(R.id.mapContainer, 3);
        sparseIntArray.put(R.id.headerName, 4);
        sparseIntArray.put(R.id.backButton, 5);
        sparseIntArray.put(R.id.bottomSheetFragmentContainer, 6);
        sparseIntArray.put(R.id.mapTouchInterceptor, 7);
    }
}
