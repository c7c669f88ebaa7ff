/*
 * Binds a sign-in link screen that includes a toolbar layout as a nested SignUpToolbarBinding. On
 * full invalidation it applies layout flags to the app bar and scroll view and sets the toolbar
 * subtitle from a string resource. Every executeBindings pass then runs the nested binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the nested binding, so
 * the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.quaralio.R;

import app.BindingAdapters;

public class SignInLinkBinding2 extends AppBarBinding3 {

    /**
     * Describes the included toolbar layout: inside slot 1, the app bar, it fills slot 2 with the
     * lite_layout_toolbar_sign_up_big layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * The two title texts take slots 3 and 4.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ScrollView scrollView;

    public final SignUpToolbarBinding toolbarSignUp;
    public long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(1, new String[]{"lite_layout_toolbar_sign_up_big"}, new int[]{2}, new int[]{R.layout.lite_layout_toolbar_sign_up_big});
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.sign_in_link_title, 3);
        sparseIntArray.put(R.id.sign_in_link_sent_title, 4);
    }

    public SignInLinkBinding2(DataBindingComponent bindingComponent, View view) {
        // Five slots: 0 scroll view, 1 app bar, 2 included toolbar binding, 3 and 4 titles.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private SignInLinkBinding2(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 0, (AppBarLayout) os[1], (TextView) os[4], (TextView) os[3]);
        this.dirtyFlags = -1L;
        this.appBar.setTag(null);
        ScrollView scrollView = (ScrollView) os[0];
        this.scrollView = scrollView;
        scrollView.setTag(null);
        SignUpToolbarBinding signUpToolbarBinding = (SignUpToolbarBinding) os[2];
        this.toolbarSignUp = signUpToolbarBinding;
        // Registers the included binding as a child only when mapBindings produced one for slot 2.
        if (signUpToolbarBinding != null) {
            setContainedBinding(signUpToolbarBinding);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((j & 1) != 0) {
            BindingAdapters.applyLayoutFlags(this.appBar, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            BindingAdapters.applyLayoutFlags(this.scrollView, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
            // The subtitle is resolved from resources and set once per full invalidation, not on
            // every pass.
            this.toolbarSignUp.setSubtitle(getRoot().getResources().getString(R.string.lite_sign_in_do_better_together));
        }
        // Runs outside the bit check so pending toolbar changes apply even when this binding
        // itself has nothing dirty.
        executeBindingsOn(this.toolbarSignUp);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the nested toolbar binding has any.
        return this.toolbarSignUp.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The toolbar is invalidated before this binding's rebind is requested, so that pass also
        // refreshes the toolbar's views.
        this.toolbarSignUp.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same lifecycle owner as this one.
        this.toolbarSignUp.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Every id is accepted and ignored, so no variable marks this binding dirty.
        return true;
    }
}
