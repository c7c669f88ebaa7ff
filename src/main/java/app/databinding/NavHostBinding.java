/*
 * Binds a layout that holds a navigation host fragment container and a progress loader inside a
 * frame layout. It has no expressions, so each binding pass only clears the dirty flag. The view
 * model is accepted but not applied to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.LiteViewModel;

public class NavHostBinding extends SurpriseFragmentBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;
    public final FrameLayout navHostContainer;
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 and 2 are found by id; slot 0, the root frame layout, is found through its tag,
        // which the constructor then clears.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.navHost, 1);
        VIEWS_WITH_IDS.put(R.id.progress, 2);
    }

    public NavHostBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, NavHostBinding.VIEWS_WITH_IDS));
    }

    private NavHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[1], (SurpriseLoader) bindings[2]);
        this.navHostContainer = (FrameLayout) bindings[0];
        this.navHostContainer.setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean b2;
        if (79 == variableId) {
            // The view model is accepted but not bound by this layout.
            final LiteViewModel model = (LiteViewModel) variable;
            b2 = true;
        } else {
            b2 = false;
        }
        return b2;
    }

    @Override
    public void setViewModel(LiteViewModel model) {}

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            // 0x2 is the only bit used; it keeps hasPendingBindings true until the next
            // executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
