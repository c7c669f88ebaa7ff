/*
 * Binds a FrameLayout holding a SurpriseLoader and an included error-state layout to a
 * FeedDetailsBootstrapperViewModel. setVariable stores the model and marks it dirty;
 * executeBindings reads two Boolean LiveData from it and registers them in observer slots 0 and 1,
 * so later value changes call onFieldChange and set their own dirty bits. The values drive the
 * error view's visibility and the loader. The included ListErrorStateBinding is invalidated,
 * checked, rebound and given the lifecycle owner together with this binding. Its dismiss action is
 * retryAction, which calls back onPosition to run the model's load.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.BindingAdapters;
import app.feed.details.bootstrap.FeedDetailsBootstrapperViewModel;
import app.ui.click.PositionRunnable;

import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;

public class ErrorStateLoaderBinding extends ContentBinding implements PositionRunnable.PositionCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The view at index 0 includes lite_layout_list_error_state, and mapBindings puts that
        // layout's binding at index 2; the size 3 covers indices 0 to 2.
        sIncludes.setIncludes(0, new String[] {"lite_layout_list_error_state"}, new int[] {2}, new int[] {R.layout.lite_layout_list_error_state});
    }
    // views
    @Nullable
    public final ListErrorStateBinding errorStateBinding;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final SurpriseLoader loader;
    // listeners
    @Nullable
    public final Runnable retryAction;

    public ErrorStateLoaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private ErrorStateLoaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            );
        this.errorStateBinding = (ListErrorStateBinding) bindings[2];
        // Registers the included binding as a child; invalidateAll, hasPendingBindings,
        // executeBindings and setLifecycleOwner each forward to it as well.
        setContainedBinding(this.errorStateBinding);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.loader = (SurpriseLoader) bindings[1];
        this.loader.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        retryAction = new PositionRunnable(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the child too makes the first pass rebind the error layout as well.
        errorStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending while either this binding or the included one still has dirty
        // flags.
        if (errorStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 79 is accepted. It sets bit 0x4, which lies in both the 0xd and 0xe
        // masks, so both LiveData are re-read and re-registered from the new model. Any other id
        // returns false and changes nothing.
        if (79 == variableId) {
            this.viewModel = (FeedDetailsBootstrapperViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        // Slot numbers match the first argument of updateLiveDataRegistration: slot 0 holds
        // getLoading's LiveData, slot 1 holds getLoadingLiveData's.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData viewModelLoading, int fieldId) {
        // A fieldId of 0 reports a new LiveData value; returning true lets ViewDataBinding
        // schedule a rebind for the bit set here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingLiveData(MutableLiveData viewModelLoadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedDetailsBootstrapperViewModel viewModel = this.viewModel;
        boolean loaderState = false;
        Boolean viewModelLoadingValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            Boolean loadingValue;
            // 0xd is 0x8, 0x4 and 0x1: a full invalidation, a new model, or a new getLoading
            // value.
            if ((dirtyFlags & 0xdL) != 0) {
                    LiveData<Boolean> viewModelLoading;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    } else {
                        viewModelLoading = null;
                    }
                    // Moves slot 0 onto the current LiveData and drops the observer on any earlier
                    // one; with a null model the slot is cleared.
                    updateLiveDataRegistration(0, viewModelLoading);

                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        loadingValue = viewModelLoading.getValue();
                    } else {
                        loadingValue = null;
                    }
            } else {
                loadingValue = null;
            }
            // 0xe is 0x8, 0x4 and 0x2, so a change to loadingLiveData alone skips the getLoading
            // read above, and the reverse holds too.
            if ((dirtyFlags & 0xeL) != 0) {
                    LiveData viewModelLoadingLiveData;
                    if (viewModel != null) {
                        // read viewModel.loadingLiveData
                        viewModelLoadingLiveData = viewModel.getLoadingLiveData();
                    } else {
                        viewModelLoadingLiveData = null;
                    }
                    updateLiveDataRegistration(1, viewModelLoadingLiveData);

                    // A null LiveData or a null value leaves viewModelLoadingValue null, which
                    // safeUnbox turns into false for loaderState.
                    if (viewModelLoadingLiveData != null) {
                        // read viewModel.loadingLiveData.getValue()
                        viewModelLoadingValue = (Boolean) viewModelLoadingLiveData.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingLiveData.getValue())
                    loaderState = ViewDataBinding.safeUnbox(viewModelLoadingValue);
            }
            // From here this variable holds getLoading's value, or null when the 0xd branch did
            // not run; the loadingLiveData value survives only in loaderState.
            viewModelLoadingValue = loadingValue;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The error view gets the nullable Boolean as is, so with no model it receives null,
            // not false.
            BindingAdapters.bindOptionalVisibility(this.errorStateBinding.getRoot(), viewModelLoadingValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // retryAction never changes, so it is handed to the included layout only on a full
            // invalidation.
            this.errorStateBinding.setOnDismiss(this.retryAction);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setLoading(this.loader, loaderState);
        }
        // Runs the included binding's own pending pass after its onDismiss has been set here.
        executeBindingsOn(errorStateBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onPosition(int callerId) {
        // localize variables for thread safety
        FeedDetailsBootstrapperViewModel viewModel = this.viewModel;
        // callerId is not checked because retryAction, created with id 1, is the only caller; with
        // no model, a retry does nothing.
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.load();
        }
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so any LiveData it observes follows the same
        // lifecycle.
        this.errorStateBinding.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.loadingLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
