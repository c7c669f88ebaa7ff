/*
 * Binds a prizes screen whose root holds an included error-state layout. The included
 * ListErrorStateBinding receives this binding's lifecycle owner, invalidation and pending-work
 * checks, and its own bindings run at the end of every pass. On a full rebind the error state's
 * dismiss action is wired to a PositionRunnable that calls back into onPosition. onPosition then
 * asks the view model to load prizes for its userId. The view model is read only at that moment
 * and is not bound into any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.BindingAdapters;
import app.ui.click.PositionRunnable;

import com.google.android.material.button.MaterialButton;
import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.surprise_day.map.DorvoRaUserPrizesViewModel;
import com.quaralio.lite_android.ui.view.core.profile.ProfilePrizesView;

public class SurprisePrizesBinding extends DorvoRaPrizesBinding implements PositionRunnable.PositionCallback {

    /*flag mapping
        flag 0 (0x1L): errorState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static
    {
        // Seven binding slots in total; the include at root position 0 places the
        // lite_layout_list_error_state binding in slot 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(
            7);
        INCLUDES.setIncludes(0, new String[] {"lite_layout_list_error_state"}, new int[]{1}, new int[]{R.layout.lite_layout_list_error_state});
        // The views with ids surpriseLoader, emptyPlaceholder, emptyPlaceholderMessage, cheerNow
        // and prizesView are found by id and placed in slots 2 to 6.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.surpriseLoader, 2);
        VIEWS_WITH_IDS.put(R.id.emptyPlaceholder, 3);
        VIEWS_WITH_IDS.put(R.id.emptyPlaceholderMessage, 4);
        VIEWS_WITH_IDS.put(R.id.cheerNow, 5);
        VIEWS_WITH_IDS.put(R.id.prizesView, 6);
    }
    // views
    public final Runnable clickCallback;

    public SurprisePrizesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private SurprisePrizesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[5]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (ListErrorStateBinding) bindings[1]
            , (ProfilePrizesView) bindings[6]
            , (SurpriseLoader) bindings[2]
        );
        // Registers the included binding as contained, so that its rebind requests are routed
        // through this binding.
        if(this.errorState!= null) {
            setContainedBinding(this.errorState);
        }
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The runnable carries id 1 and calls onPosition when it runs; it is handed to the error
        // state on a full rebind.
        this.clickCallback = new PositionRunnable(this, 1);

        // Replaces the -1 initial flags with 0x4 and also invalidates the included binding.
        this.invalidateAll();
    }

    /**
     * flags bitset
     */
    public long dirtyFlags = -1L;

    public final FrameLayout rootLayout;

    /**
     * Only id 79 is handled, storing the view model under bit 0x2. executeBindings tests only 0x4,
     * so setting the model schedules a pass but changes no view; the model is read later in
     * onPosition.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        switch(variableId) {
            case 79 : {
                this.viewModel = (DorvoRaUserPrizesViewModel) value;
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(79);
                this.requestRebind();
                break;
            }
            default : {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    /**
     * Run by clickCallback. Nothing happens when the view model or its userId is null; otherwise
     * loadPrizesForUser receives the id as a long.
     */
    @Override
    public final void onPosition(int __methodArgument) {
        // viewModel
        DorvoRaUserPrizesViewModel userPrizesViewModel = this.viewModel;
        // Is not null
        if((userPrizesViewModel != null ? 1 : 0) != 0) {
            Number aLong = userPrizesViewModel.userId;
            if(aLong != null) {
                userPrizesViewModel.loadPrizesForUser(aLong.longValue());
            }
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The dismiss callback and the inset arguments are all constant, so they are applied only
        // on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
                this.errorState.setOnDismiss(this.clickCallback);
                BindingAdapters.applySystemWindowInsets(this.rootLayout, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
        }
        // The included binding is executed on every pass, after this binding's own work, whether
        // or not any bit was set here.
        executeBindingsOn(this.errorState);
    }
    /**
     * Pending work counts both this binding's bits and the included binding's, so a change inside
     * the error state alone still reports true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        if(errorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind also redoes its views.
        errorState.invalidateAll();
        requestRebind();
    }
    /**
     * Handles slot 0, the included error-state binding. Its field id 0 sets bit 0x1 and returns
     * true so that a rebind is scheduled; other ids return false.
     */
    private boolean onFieldChange(ListErrorStateBinding ObservableField, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only local field 0 is known; any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChange((ListErrorStateBinding) object, fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included binding so that it observes with the same lifecycle.
        errorState.setLifecycleOwner(lifecycleOwner);
    }
}
