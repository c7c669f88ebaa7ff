/*
 * Binds a sign-up success screen to a view model's loading LiveData, and sets up an included
 * toolbar binding. setVariable stores the state and marks it dirty. executeBindings then registers
 * state.loading in slot 0 and drives the submit button's loading and enabled states from it.
 * Static setup runs only on the pass after invalidateAll: visibility for the app bar and scroll
 * view, and the toolbar subtitle. The included toolbar follows this binding's lifecycle owner,
 * invalidation and pending checks, and its own bindings run at the end of each pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import app.BindingAdapters;
import app.signup.screens.SignUpStartViewModel;

public class SignUpSuccessBinding2 extends ScrollableProgressBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots. The toolbar layout included under the app bar in slot 1 gets its binding in
        // slot 3, and the id-only views take slots 4 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"lite_layout_toolbar_sign_up_big"},
                        new int[]{3},
                        new int[]{com.quaralio.R.layout.lite_layout_toolbar_sign_up_big});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quaralio.R.id.signUpSuccessOnboardingImage, 4);
        sViewsWithIds.put(com.quaralio.R.id.signUpSuccessOnboardingBody1, 5);
        sViewsWithIds.put(com.quaralio.R.id.signUpSuccessOnboardingBody2, 6);
        sViewsWithIds.put(com.quaralio.R.id.signUpSuccessOnboardingResendBtn, 7);
    }
    public long mDirtyFlags = -1L;
    public final app.databinding.SignUpToolbarBinding toolbarBinding;

    public SignUpSuccessBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SignUpSuccessBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observable slot, used by state.loading.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ScrollView) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.quaralio.lite_android.ui.view.ProgressButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        this.appBar.setTag(null);
        this.scroll.setTag(null);
        this.submitButton.setTag(null);
        // The toolbar's binding object comes from the included layout, not from a view, so it is
        // kept here as a separate field.
        this.toolbarBinding = (app.databinding.SignUpToolbarBinding) bindings[3];
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        // Storing this binding under the dataBinding tag on root lets it be looked up again from
        // the root view.
        root.setTag(com.quaralio.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a loading change arriving during
        // the pass sets bit 0x1 again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> stateLoading = null;
        com.quaralio.lite_android.ui.signin.BaseSignInViewModel state = mState;
        boolean submitButtonEnabled = false;
        boolean submitButtonLoading = false;
        java.lang.Boolean stateLoadingValue = null;

        // Runs for a loading change (0x1), a new state (0x2) or a full invalidation (0x4). Each of
        // these re-points slot 0 at the current state's loading LiveData.
        if ((dirtyFlags & 0x7L) != 0) {


                if (state != null) {
                    // read state.loading
                    stateLoading = state.getLoadingLiveData();
                }
                updateLiveDataRegistration(0, stateLoading);


            // A null state, LiveData or value makes safeUnbox yield false. The button then shows
            // as not loading and enabled, while true gives loading and disabled.
            if (stateLoading != null) {
                // read state.loading.getValue()
                stateLoadingValue = stateLoading.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(state.loading.getValue())
            submitButtonLoading = androidx.databinding.ViewDataBinding.safeUnbox(stateLoadingValue);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(state.loading.getValue())
            submitButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(!submitButtonLoading);
        }
        // Only a full invalidation sets 0x4, so the visibility calls and subtitle are not redone
        // when just the state or loading changes.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.applyVisibility(this.appBar, false, false, true, false, false, false, false, false, false,
                    false, false, false, false, false, false, false, false);
            // Sets the subtitle from a string resource resolved with the root's resources.
            // executeBindingsOn at the end of this pass applies it inside the toolbar.
            this.toolbarBinding.setSubtitle(getRoot().getResources().getString(com.quaralio.R.string.lite_sign_up_manage_like_wow));
            BindingAdapters.applyVisibility(this.scroll, false, false, false, false, false, false, false, false, false,
                    false, false, false, true, false, false, false, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The two values are always opposite, so the button cannot be enabled while loading.
            this.submitButton.setLoading(submitButtonLoading);
            this.submitButton.setEnabled(submitButtonEnabled);
        }
        // Runs the toolbar's pending bindings after this binding's own, on every pass.
        executeBindingsOn(this.toolbarBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is included in both masks, 0x4 and 0x7, so a full invalidation reruns the static
            // setup and the loading branch. The toolbar is invalidated as well.
            mDirtyFlags = 0x4L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the loading LiveData, is routed; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStateLoading((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateLoading(androidx.lifecycle.LiveData stateLoading, int fieldId) {
        // Only a whole-object change, field id 0, sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The loading LiveData in this binding and any in the toolbar are observed only while a
        // lifecycle owner is set, so the owner is forwarded to the child.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 79 is the only one accepted. The value is cast to SignUpStartViewModel, so a
        // different type fails here.
        if (79 == variableId) {
            this.mState = (SignUpStartViewModel) variable;
            synchronized(this) {
                // Bit 0x2 falls inside mask 0x7, so the next pass re-registers the new state's
                // loading LiveData and refreshes the button.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(79);
            requestRebind();
        }
        else {
            // Unknown ids leave the state unchanged and report false.
            variableSet = false;
        }
            return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): state.loading
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
