/*
 * Binds an onboarding screen with a view pager, a back button and a touch interceptor that are
 * mapped by id and handed to the superclass. The only bound work is a single
 * BindingAdapters.applyVisibility call on the inner frame layout with fixed arguments, made on the
 * pass that follows invalidation. No variables or observables feed the binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.BindingAdapters;

public class OnboardingBinding extends PagerOverlayBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quaralio.R.id.viewPager, 2);
        sViewsWithIds.put(com.quaralio.R.id.backButton, 3);
        sViewsWithIds.put(com.quaralio.R.id.touchInterceptor, 4);
    }
    public long mDirtyFlags = -1L;
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.FrameLayout frameLayout2;

    public OnboardingBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the two frame layouts in slots 0 and 1, and the three id-only views in slots
        // 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.frameLayout2 = (android.widget.FrameLayout) bindings[1];
        this.frameLayout2.setTag(null);
        root.setTag(com.quaralio.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The arguments are constants, so the call only needs to run after invalidateAll sets bit
        // 0x1. The constructor's call ensures it runs on the first pass.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.applyVisibility(this.frameLayout2, false, false, true, false, false, false, false, false, false,
                    false, false, false, false, false, false, false, false);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only bit this binding reads.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, because the superclass was given 0 slots.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables to store, so the id and value are ignored.
        boolean variableSet = true;
        return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
