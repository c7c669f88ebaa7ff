/*
 * Binds the sign-up screen to a SignUpFlowViewModel and wraps an included toolbar binding,
 * forwarding invalidation, pending checks, the lifecycle owner and each bind pass to it. Two
 * LiveData values are observed as local fields, 0 for the email and 1 for loading, and
 * onFieldChange turns their changes into dirty bits. executeBindings reads loading first, then
 * uses it to decide whether to read and register the email LiveData. The progress button's loading
 * state follows loadingLiveData, and its enabled state depends on both values. Fixed view states
 * and the toolbar subtitle are applied once, on first bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.view.ProgressButton;
import app.BindingAdapters;
import app.signup.flow.SignUpFlowViewModel;

/**
 * The parent class holds the viewModel field and the views; this class adds the toolbar child and
 * the dirty bits.
 */
public class SignUpBinding extends ScrollProgressBinding  {

    /**
     * Slot 1, the AppBarLayout, includes lite_layout_toolbar_sign_up_big, and its binding goes
     * into slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no expressions to slots 4 to 13.
     */
    private static final SparseIntArray sViewsWithIds;
    
    // views
    private final SignUpToolbarBinding toolbar;

    // 0x1 viewModel.emailLive, 0x2 viewModel.loadingLiveData, 0x4 viewModel, 0x8 first bind,
    // 0x10 loading, 0x20 not loading
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"lite_layout_toolbar_sign_up_big"},
            new int[] {3},
            new int[] {R.layout.lite_layout_toolbar_sign_up_big});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign_up_title, 4);
        sViewsWithIds.put(R.id.sign_up_request_msg, 5);
        sViewsWithIds.put(R.id.sign_up_email, 6);
        sViewsWithIds.put(R.id.sign_up_error, 7);
        sViewsWithIds.put(R.id.sign_up_divider, 8);
        sViewsWithIds.put(R.id.tv_or, 9);
        sViewsWithIds.put(R.id.sign_in_link_google_btn, 10);
        sViewsWithIds.put(R.id.sign_in_btn, 11);
        sViewsWithIds.put(R.id.tv_privacy_policy, 12);
        sViewsWithIds.put(R.id.progress, 13);
    }

    public SignUpBinding(@Nullable DataBindingComponent bindingComponent,
              @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observed local fields, for the email and loading LiveData.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[1]
            , (SurpriseLoader) bindings[13]
            , (ScrollView) bindings[0]
            , (MaterialButton) bindings[11]
            , (LinearLayout) bindings[10]
            , (ProgressButton) bindings[2]
            , (View) bindings[8]
            , (EditText) bindings[6]
            , (TextView) bindings[7]
            , (MaterialTextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            );
        this.appBar.setTag(null);
        this.toolbar = (SignUpToolbarBinding) bindings[3];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.toolbar);
        this.scrollView.setTag(null);
        this.progressButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // First-bind bit 0x8 passes every mask in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated too, so a full rebind redraws it.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // A pending toolbar keeps this binding reported as pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // fieldId 0 means the whole LiveData value changed; returning true schedules a rebind.
            case 0 : {
                LiveData<?> viewModelEmailLive = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                MutableLiveData viewModelLoadingLiveData = (MutableLiveData) object;
                // Field 1 holds loadingLiveData, and its change sets 0x2, which passes both 0xf
                // and 0xe.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79: viewModel
        if (79 == variableId) {
            this.viewModel = (SignUpFlowViewModel) variable;
            synchronized(this) {
                // 0x4 passes mask 0xf, so both LiveData objects are read from the new view model.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(79);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar child gets the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing under the lock keeps bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        SignUpFlowViewModel viewModel = this.viewModel;
        boolean enabledJavaLangStringViewModelEmailLiveGetValueElseFalse = false;
        // Starts true and stays true only when the email LiveData is read and holds a null value,
        // or is null itself.
        boolean viewModelEmailLiveGetValueJavaLangObjectNull = true;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue;
        boolean visibleToSignUpFlowViewModelLoadingLiveDataGetValueFalseElseTrue;

        // An email change alone (0x1) also enters here, because loading must be known before the
        // email branch can run.
        if ((dirtyFlags & 0xfL) != 0) {
            LiveData<java.lang.Boolean> viewModelLoadingLiveData = null;
            if (viewModel != null) {
                // read viewModel.loadingLiveData
                viewModelLoadingLiveData = viewModel.getLoadingLiveData();
            }
            // Registration under field 1 replaces any earlier loading LiveData; null drops it.
            updateLiveDataRegistration(1, viewModelLoadingLiveData);

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingLiveData.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue = safeUnbox(viewModelLoadingLiveData != null ? viewModelLoadingLiveData.getValue() : null);
            // A null LiveData or value unboxes to false, so it counts as not loading.
            visibleToSignUpFlowViewModelLoadingLiveDataGetValueFalseElseTrue = !androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue;
            if ((dirtyFlags & 0xfL) != 0) {
                // The result goes into the local flags as 0x20 for not loading and 0x10 for
                // loading; only 0x20 is tested below.
                if (visibleToSignUpFlowViewModelLoadingLiveDataGetValueFalseElseTrue) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        else {
            androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue = false;
            visibleToSignUpFlowViewModelLoadingLiveDataGetValueFalseElseTrue = false;
        }
        // The email LiveData is read and registered only in a pass that finds loading false; while
        // loading, this is skipped and any earlier email registration is left in place.
        if ((dirtyFlags & 0x20L) != 0) {
            LiveData<java.lang.String> viewModelEmailLive = null;
            if (viewModel != null) {
                // read viewModel.emailLive
                viewModelEmailLive = viewModel.getEmailLive();
            }
            updateLiveDataRegistration(0, viewModelEmailLive);

            if ((viewModelEmailLive != null ? viewModelEmailLive.getValue() : null) != null) {
                viewModelEmailLiveGetValueJavaLangObjectNull = false;
            }
        }
        else {
            // Outside that branch the flag is forced false.
            viewModelEmailLiveGetValueJavaLangObjectNull = false;
        }
        // enabled only while not loading and the email value is null
        if ((dirtyFlags & 0xfL) != 0 && visibleToSignUpFlowViewModelLoadingLiveDataGetValueFalseElseTrue) {
            // Example: not loading with a null email gives true, a non-null email gives false, and
            // while loading the value stays false.
            enabledJavaLangStringViewModelEmailLiveGetValueElseFalse = viewModelEmailLiveGetValueJavaLangObjectNull;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setViewState(this.appBar, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            // The subtitle comes from a string resource and is set only on first bind, before
            // executeBindingsOn below runs the toolbar.
            this.toolbar.setSubtitle(getRoot().getResources().getString(R.string.lite_sign_up_manage_like_wow));
            BindingAdapters.setViewState(this.scrollView, false, false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Enabled state is re-sent whenever email, loading, viewModel or first bind changed.
            this.progressButton.setEnabled(enabledJavaLangStringViewModelEmailLiveGetValueElseFalse);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Mask 0xe leaves out email bit 0x1, so an email change alone does not re-send the
            // loading state.
            this.progressButton.setLoading(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue);
        }
        // The toolbar binds last, so the subtitle set above reaches its views in this same pass.
        executeBindingsOn(toolbar);
    }
}
