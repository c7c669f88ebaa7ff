/*
 * Binds the workspace sign-up screen to a SignUpWorkspaceViewModel. The loading flag and suggested
 * name LiveData are observed in local slots 0 and 1; their changes, a new view model or
 * invalidateAll set bits that executeBindings turns into button and input state. The submit button
 * is enabled only when the name is not empty and loading is false; the input is disabled and the
 * button shows loading while loading is true. The submit button gets a PositionClickListener built
 * with this binding as callback, and onItemClick sends the suggested name to the view model. An
 * included toolbar binding is kept in step for invalidation, pending checks, lifecycle owner and
 * execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.BindingAdapters;
import app.ui.click.PositionClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.quaralio.R;
import com.quaralio.lite_android.ui.signup.workspace.SignUpWorkspaceViewModel;
import com.quaralio.lite_android.ui.view.ProgressButton;
import kotlin.jvm.internal.Intrinsics;

public class SignUpWorkspaceBinding2 extends SignUpWorkspaceBinding implements PositionClickListener.OnItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The toolbar layout is included inside the view at index 1, the app bar, and its binding
        // takes index 5 of the 11 mapped slots.
        sIncludes.setIncludes(1, new String[]{"lite_layout_toolbar_sign_up_two_lines"},
                         new int[]{5},
                         new int[]{R.layout.lite_layout_toolbar_sign_up_two_lines});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvNote, 7);
        sViewsWithIds.put(R.id.tvLabelSurprise, 8);
        sViewsWithIds.put(R.id.spaceLabelSurprise, 9);
        sViewsWithIds.put(R.id.tvExample, 10);
    }

    public final CoordinatorLayout mCoordinator;
    public final ToolbarBinding2 mToolbar;
    /**
     * Built once with this binding as callback and source id 1, then attached to the submit button
     * on each full invalidate.
     */
    public final View.OnClickListener mCallback;

    /**
     * Bits: 1 loading changed, 2 suggested name changed, 4 view model set, 8 full invalidate. Bits
     * 16 and 32 are never stored here; they are only added to the local copy in executeBindings.
     */
    public long mDirtyFlags = -1L;

    public SignUpWorkspaceBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SignUpWorkspaceBinding2(DataBindingComponent bindingComponent, View root, Object[] b) {
        // The 2 is the number of observed local fields, matching the two LiveData slots used
        // below.
        super(bindingComponent, root, 2,
              (AppBarLayout) b[1],
              (ProgressButton) b[4],
              (EditText) b[3],
              (ScrollView) b[2],
              (Space) b[9],
              (TextView) b[10],
              (TextView) b[8],
              (TextView) b[7],
              (MaterialTextView) b[6]);

        this.appBar.setTag(null);
        this.submitButton.setTag(null);
        this.inputField.setTag(null);

        this.mCoordinator = (CoordinatorLayout) b[0];
        this.mCoordinator.setTag(null);

        this.mToolbar = ((ToolbarBinding2) b[5]);

        if (this.mToolbar != null) {
            // Registers the toolbar binding as contained by this one.
            setContainedBinding(this.mToolbar);
        }

        this.scrollContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable_) {
        boolean variableSet = true;
        if (79 == variableId) {
            super.viewModel = (SignUpWorkspaceViewModel) variable_;
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
            }
            this.notifyPropertyChanged(79);
            super.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long rebindDirtyFlags;

        synchronized (this) {
            rebindDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SignUpWorkspaceViewModel viewModel = super.viewModel;
        long dirtyAll = rebindDirtyFlags & 15L;
        boolean buttonEnabled = false;
        Boolean loadingValue;
        boolean notLoading;
        boolean hasStateText;
        LiveData loadingLiveData;
        boolean editTextIsEnabled;
        boolean loading;

        if (dirtyAll != 0L) {

            // Mask 13 covers the loading, view model and invalidate bits. A name change alone
            // skips this block and leaves loading and notLoading false.
            if ((rebindDirtyFlags & 13L) != 0L) {

                if (viewModel != null) {
                    loadingLiveData = viewModel.getLoadingLiveData();
                } else {
                    loadingLiveData = null;
                }

                // Registering slot 0 on each pass moves the observer to the current view model's
                // LiveData, or drops it when there is none.
                updateLiveDataRegistration(0, loadingLiveData);

                if (loadingLiveData != null) {
                    loadingValue = (Boolean) loadingLiveData.getValue();
                } else {
                    loadingValue = null;
                }

                loading = ViewDataBinding.safeUnbox(loadingValue);
                notLoading = !loading;
                // Boxing and unboxing leave the value unchanged, so editTextIsEnabled equals
                // notLoading.
                editTextIsEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(notLoading));
            } else {
                loading = false;
                notLoading = false;
                editTextIsEnabled = false;
                loadingLiveData = null;
                loadingValue = null;
            }

            LiveData suggestedName;
            if (viewModel != null) {
                suggestedName = viewModel.getSuggestedName();
            } else {
                suggestedName = null;
            }

            updateLiveDataRegistration(1, suggestedName);

            String suggestedNameValue;
            if (suggestedName != null) {
                suggestedNameValue = (String) suggestedName.getValue();
            } else {
                suggestedNameValue = null;
            }

            // A null name counts as non-empty and gives true; only an empty string gives false.
            hasStateText = !(suggestedNameValue != null ? suggestedNameValue.isEmpty() : false);

            if (dirtyAll != 0L) {

                if (hasStateText) {
                    // Bit 32 marks a non-empty name and bit 16 an empty one. Example: name "team"
                    // adds 32, and name "" adds 16.
                    rebindDirtyFlags = rebindDirtyFlags | 32L;
                } else {
                    rebindDirtyFlags = rebindDirtyFlags | 16L;
                }
            }
        } else {
            editTextIsEnabled = false;
            hasStateText = false;
            loading = false;
            notLoading = false;
            loadingLiveData = null;
            loadingValue = null;
        }

        // Loading is read again whenever the name is non-empty, so a pass caused only by a name
        // change still knows the loading state. Example: flags 2, name "team", loading false: the
        // mask-13 block is skipped, this block gives notLoading true, and the button is enabled.
        if ((rebindDirtyFlags & 32L) != 0L) {

            if (viewModel != null) {
                loadingLiveData = viewModel.getLoadingLiveData();
            }

            updateLiveDataRegistration(0, loadingLiveData);

            loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : loadingValue);
            notLoading = !loading;
        }

        long dirtyButton = 15L & rebindDirtyFlags;
        // With an empty name, buttonEnabled stays false whatever the loading state.
        if (dirtyButton != 0L && hasStateText) {
            buttonEnabled = notLoading;
        }

        // Only on a full invalidate do the app bar and scroll container get their fixed
        // configuration and the submit button get its click listener.
        if ((rebindDirtyFlags & 8L) != 0L) {
            BindingAdapters.configureScrollView(this.appBar, false,
                                                false, true, false,
                                                false, false,
                                                false, false,
                                                false, false,
                                                false, false,
                                                false, false,
                                                false,
                                                false,
                                                false);
            this.submitButton.setOnClickListener(this.mCallback);
            BindingAdapters.configureScrollView(this.scrollContainer, false,
                                                false, false,
                                                false, false,
                                                false, false,
                                                false, false,
                                                false,
                                                false,
                                                false,
                                                true,
                                                false,
                                                false,
                                                false,
                                                false);
        }

        if (dirtyButton != 0L) {
            this.submitButton.setEnabled(buttonEnabled);
        }

        // Button loading and input enabled state follow the same mask as the first loading read,
        // so a name change alone leaves them untouched.
        if ((rebindDirtyFlags & 13L) != 0L) {
            this.submitButton.setLoading(loading);
            this.inputField.setEnabled(editTextIsEnabled);
        }

        // update and rebind custom components from <include>
        executeBindingsOn(this.mToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the toolbar binding also counts as pending here.
        if (this.mToolbar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the toolbar binding observe its LiveData under the same
        // lifecycle.
        this.mToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        // The toolbar is invalidated before this binding requests its own rebind.
        mToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 is loading and 1 is the
        // suggested name.
        switch (localFieldId) {
          case 0:
            return onChangeViewModelLoadingLiveData((MutableLiveData<Boolean>) object,
                                                    (int) fieldId);
          case 1:
            return onChangeViewModelSuggestedName((MutableLiveData<String>) object, (int) fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoadingLiveData(MutableLiveData<Boolean> ViewModelLoadingLiveData, int fieldId) {
        // fieldId 0 is the whole-value change that LiveData observation reports. Returning true
        // tells the library that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuggestedName(MutableLiveData<String> ViewModelSuggestedName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        SignUpWorkspaceViewModel viewModel = super.viewModel;
        // Only Boolean.TRUE blocks the click, so a null loading value counts as not loading.
        // sourceId is not checked.
        if (viewModel != null && !Intrinsics.areEqual((Boolean) viewModel.getLoadingLiveData().getValue(), Boolean.TRUE)) {

            String name = (String) viewModel.getSuggestedName().getValue();

            // A null name sends nothing, while an empty name is still sent.
            if (name != null) {
                viewModel.sendWorkspace(name);
            }
        }
    }
}
