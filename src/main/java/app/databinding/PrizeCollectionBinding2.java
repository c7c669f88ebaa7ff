/*
 * Inflation fills 15 view slots, one of them a contained ListErrorStateBinding for the included
 * error layout. Invalidation, pending checks, the lifecycle owner and each bind pass are all
 * forwarded to that child binding. The error-state LiveData is observed as local field 0: a value
 * change reaches onFieldChange, sets bit 0x1 and leads to executeBindings, which re-reads the
 * value and swaps the visibility of the recycler view and the error layout. A retry Runnable built
 * in the constructor is handed to the included layout on first bind and calls
 * viewModel.loadInitial when run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.quaralio.R;
import com.quaralio.lite_android.ui.surprise_day.prizecollection.DorvoRaPrizeCollectionViewModel;
import com.quaralio.lite_android.ui.view.util.LiteSurpriseSwipeRefreshLayout;
import app.BindingAdapters;
import app.ui.click.PositionRunnable;

/**
 * Binds the prize collection screen to a DorvoRaPrizeCollectionViewModel in variable 79. It
 * shows the list or the included error state depending on errorStateLiveData.
 */
public class PrizeCollectionBinding2 extends PrizeCollectionBinding implements PositionRunnable.PositionCallback  {

    /**
     * Records that slot 2, the FrameLayout, includes lite_layout_list_error_state, and that its
     * binding goes into slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no expressions to slots 5 to 14, so the parent class gets
     * references to them.
     */
    private static final SparseIntArray sViewsWithIds;
    
    // views
    @NonNull
    private final FrameLayout mboundView2;
    private final ListErrorStateBinding state;
    // listeners
    private final Runnable mRetryRunnable;

    // 0x1 viewModel.errorStateLiveData, 0x2 viewModel, 0x4 first bind
    private long mDirtyFlags = -1L;

    static {
        // 15 is the total slot count and matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(2, 
            new String[] {"lite_layout_list_error_state"},
            new int[] {4},
            new int[] {R.layout.lite_layout_list_error_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.search, 6);
        sViewsWithIds.put(R.id.categoriesScroll, 7);
        sViewsWithIds.put(R.id.chipGroup, 8);
        sViewsWithIds.put(R.id.chip_all, 9);
        sViewsWithIds.put(R.id.swipeToRefresh, 10);
        sViewsWithIds.put(R.id.emptyPlaceholder, 11);
        sViewsWithIds.put(R.id.emptyPlaceholderHeader, 12);
        sViewsWithIds.put(R.id.emptyPlaceholderImage, 13);
        sViewsWithIds.put(R.id.touchInterceptor, 14);
    }

    public PrizeCollectionBinding2(@Nullable DataBindingComponent bindingComponent,
              @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PrizeCollectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: 0 for errorStateLiveData.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (AppBarLayout) bindings[5]
            , (HorizontalScrollView) bindings[7]
            , (Chip) bindings[9]
            , (ChipGroup) bindings[8]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[12]
            , (ImageView) bindings[13]
            , (RecyclerView) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (EditText) bindings[6]
            , (LiteSurpriseSwipeRefreshLayout) bindings[10]
            , (View) bindings[14]
            );
        // Clears the tag each bound view carried from inflation.
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.state = (ListErrorStateBinding) bindings[4];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.state);
        this.categoriesContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is passed, but onPosition ignores the id, so it always runs the same retry.
        mRetryRunnable = new PositionRunnable(this, 1);
        // First-bind bit 0x4 passes both masks in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child too means a full rebind also redraws the error layout.
        state.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // A pending child keeps this binding reported as pending.
        if (state.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is registered, through updateLiveDataRegistration(0, ...) in
        // executeBindings. Returning true reports the change so a rebind follows, while other
        // field ids are ignored.
        switch (localFieldId) {
            case 0 : {
                LiveData<?> viewModelLoadingLiveData = (LiveData<?>) object;
                // fieldId 0 means the errorStateLiveData value itself changed.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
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
            // A new view model sets 0x2, so executeBindings reads errorStateLiveData from it and
            // registers that LiveData.
            this.viewModel = (DorvoRaPrizeCollectionViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        // Passing the owner to the child lets LiveData bound there follow the same lifecycle.
        state.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing under the lock keeps bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        DorvoRaPrizeCollectionViewModel viewModel = this.viewModel;
        LiveData<java.lang.Boolean> viewModelLoadingLiveData = null;
        boolean visibleToLoading2GetValueFalseElseTrue = false;
        java.lang.Boolean loading2GetValue = null;

        // 0x7 covers errorStateLiveData, viewModel and first bind.
        if ((dirtyFlags & 0x7L) != 0) {
                // With no view model, the LiveData stays null.
                if (viewModel != null) {
                    // read viewModel.errorStateLiveData
                    viewModelLoadingLiveData = viewModel.errorStateLiveData;
                }
                // Registering under field 0 replaces any earlier LiveData, so switching view
                // models stops updates from the old one; null drops the registration.
                updateLiveDataRegistration(0, viewModelLoadingLiveData);

                // A null LiveData or a null value leaves loading2GetValue null, which safeUnbox
                // turns into false, so the recycler view is then shown.
                if (viewModelLoadingLiveData != null) {
                    // read viewModel.errorStateLiveData.getValue()
                    loading2GetValue = viewModelLoadingLiveData.getValue();
                }

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.errorStateLiveData.getValue())
                visibleToLoading2GetValueFalseElseTrue = !safeUnbox(loading2GetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Fixed arguments, applied only on first bind.
            BindingAdapters.setViewState(this.container, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            // The child gets the same retry Runnable once, for the binding's whole life.
            this.state.setOnDismiss(mRetryRunnable);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: an error value of true hides the list and passes true for the error layout,
            // while false shows the list.
            BindingAdapters.setViewVisible(this.recyclerView, visibleToLoading2GetValueFalseElseTrue);
            // The raw Boolean is passed here, not the unboxed one.
            BindingAdapters.setViewVisible(this.state.getRoot(), loading2GetValue);
        }
        // The child binds after this pass, so the onDismiss set above reaches its views in the
        // same pass.
        executeBindingsOn(state);
    }

    @Override
    public final void onPosition(int sourceId) {
        // The field is read when the retry runs, so the view model set at that moment is the one
        // reloaded; with none set, the retry does nothing.
        DorvoRaPrizeCollectionViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.loadInitial();
        }
    }
}
