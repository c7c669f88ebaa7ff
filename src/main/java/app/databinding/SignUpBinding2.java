/*
 * Binds a sign-up screen built from an app bar with an included toolbar binding, a scroll view, a
 * text field and a progress button, driven by a SignUpAddPhoneViewModel2. Setting the view model
 * marks it dirty. executeBindings then reads two LiveData values from it and registers both for
 * observation, so later changes arrive through onFieldChange as their own dirty bits. The button
 * shows the first LiveData's loading state and is enabled only when the second is true and the
 * first is not. The included binding is invalidated, executed, checked for pending work and given
 * the lifecycle owner together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.quaralio.R;
import com.quaralio.lite_android.ui.view.ProgressButton;

import app.BindingAdapters;
import app.signup.actions.addphone.SignUpAddPhoneViewModel2;

public class SignUpBinding2 extends AppBarScrollBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * 0x1 and 0x4 mark changes in the two observed LiveData objects, 0x2 a change in the included
     * binding, 0x8 a new view model and 0x10 a full rebind. 0x20 and 0x40 are set only inside
     * executeBindings, to record which branch the loading state took.
     */
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout rootCoordinator;

    static {
        // The included toolbar layout sits inside slot 1, the app bar, and its binding lands in
        // slot 4 of the ten-slot array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(1, new String[]{ "lite_layout_toolbar_sign_up_single_line" }, new int[]{ 4 }, new int[]{ R.layout.lite_layout_toolbar_sign_up_single_line });
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.content, 5);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 6);
        VIEWS_WITH_IDS.put(R.id.tvSubtitle, 7);
        VIEWS_WITH_IDS.put(R.id.edFullName, 8);
        VIEWS_WITH_IDS.put(R.id.tvSubtitle2, 9);
    }

    public SignUpBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, SignUpBinding2.INCLUDES, SignUpBinding2.VIEWS_WITH_IDS));
    }

    private SignUpBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 is the number of observed slots that onFieldChange distinguishes: 0 and 2
        // for LiveData, 1 for the included binding.
        super(bindingComponent, root, 3, (AppBarLayout) bindings[1], (ProgressButton) bindings[3], (ConstraintLayout) bindings[5], (EditText) bindings[8], (ScrollView) bindings[2], (ToolbarBinding) bindings[4], (MaterialTextView) bindings[7], (TextView) bindings[9], (MaterialTextView) bindings[6]);
        this.appBar.setTag((Object)null);
        this.progressButton.setTag((Object)null);
        this.rootCoordinator = (CoordinatorLayout) bindings[0];
        this.rootCoordinator.setTag((Object)null);
        this.scrollView.setTag((Object)null);
        // Registering the included binding as contained ties it to this binding's rebinds; this is
        // skipped when slot 4 held nothing.
        if (this.errorState != null) {
            setContainedBinding(this.errorState);
        }
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean b = true;
        switch (variableId) {
            default: {
                b = false;
                break;
            }
            case 79: {
                this.viewModel = (SignUpAddPhoneViewModel2) variable;
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                this.notifyPropertyChanged(79);
                this.requestRebind();
                break;
            }
        }
        return b;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SignUpAddPhoneViewModel2 viewModel = this.viewModel;
        // 0x1D covers a full rebind, the view model and either LiveData, which are all the inputs
        // to the button state.
        long viewModelDirty = mDirtyFlags & 0x1DL;
        boolean enabled = false;
        Boolean loadingValue;
        boolean loadingState;
        LiveData loadingLiveData;
        boolean isLoading;
        if (viewModelDirty != 0L) {
            // 0x19 leaves out 0x4, so a change to the second LiveData alone does not re-read the
            // first at this point.
            if ((mDirtyFlags & 0x19L) != 0L) {
                if (viewModel != null) {
                    loadingLiveData = viewModel.getLoadingLiveData();
                } else {
                    loadingLiveData = null;
                }
                // Registering in slot 0 replaces any object observed there before, so a new view
                // model's LiveData is watched in place of the old one.
                this.updateLiveDataRegistration(0, loadingLiveData);
                if (loadingLiveData != null) {
                    loadingValue = (Boolean) loadingLiveData.getValue();
                } else {
                    loadingValue = null;
                }
                isLoading = ViewDataBinding.safeUnbox(loadingValue);
            } else {
                isLoading = false;
                loadingLiveData = null;
                loadingValue = null;
            }
            LiveData loading;
            if (viewModel != null) {
                loading = viewModel.getLoadingLive();
            } else {
                loading = null;
            }
            this.updateLiveDataRegistration(2, loading);
            loadingState = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
            // Records the branch: 0x40 when the second LiveData holds true, 0x20 otherwise.
            if (viewModelDirty != 0L) {
                if (loadingState) {
                    mDirtyFlags |= 0x40L;
                } else {
                    mDirtyFlags |= 0x20L;
                }
            }
        } else {
            loadingState = false;
            isLoading = false;
            loadingLiveData = null;
            loadingValue = null;
        }
        boolean notLoading;
        // The first LiveData is re-read only when the second is true, so notLoading stays false
        // otherwise. With a null view model, the object read earlier, or null, is used.
        if ((mDirtyFlags & 0x40L) != 0L) {
            if (viewModel != null) {
                loadingLiveData = viewModel.getLoadingLiveData();
            }
            this.updateLiveDataRegistration(0, loadingLiveData);
            isLoading = ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : loadingValue);
            notLoading = !isLoading;
        } else {
            notLoading = false;
        }
        long enabledDirty = 0x1DL & mDirtyFlags;
        // Worked cases: if the second is true and the first false, enabled is true. If both are
        // true, enabled is false. If the second is false or null, enabled is false whatever the
        // first holds.
        if (enabledDirty != 0L && loadingState) {
            enabled = notLoading;
        }
        // These settings run only on a full rebind, since nothing else sets 0x10.
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            BindingAdapters.setPaddingFlags(this.appBar, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            BindingAdapters.setPaddingFlags(this.scrollView, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
            this.errorState.setVisible(Boolean.FALSE);
        }
        if (enabledDirty != 0L) {
            this.progressButton.setEnabled(enabled);
        }
        // The loading indicator follows the first LiveData and is left as it is when only the
        // second changed.
        if ((mDirtyFlags & 0x19L) != 0x0L) {
            this.progressButton.setLoading(isLoading);
        }
        // The included binding is executed on every pass, whatever bits were dirty.
        executeBindingsOn(this.errorState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        return this.errorState.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the full-rebind bit, which lies in every mask so the first pass applies
            // every setting; the included binding is invalidated as well.
            this.mDirtyFlags = 16L;
        }
        this.errorState.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 2: {
                final MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                final ToolbarBinding toolbarBinding = (ToolbarBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 0: {
                final MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included binding observe LiveData under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.errorState.setLifecycleOwner(lifecycleOwner);
    }
}
