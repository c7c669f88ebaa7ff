/*
 * Binds the search screen, driven by three LiveData booleans on a NominationListViewModel: a
 * search input, result list, loader, title and an included error-state layout. setVariable and the
 * LiveData callbacks in onFieldChange only set dirty bits. executeBindings reads those bits,
 * re-registers the LiveData it needs and derives visibility from the values, then runs the
 * included binding. The error layout's dismiss action comes back through onPosition to the view
 * model's dismiss. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the
 * included binding so both stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.view.util.LoadingSkeletonLayout;

import app.BindingAdapters;
import app.nomination.base.NominationListViewModel;
import app.ui.click.PositionRunnable;

public class SearchBinding extends SurpriseBinding implements PositionRunnable.PositionCallback {

    /**
     * Describes the included error-state layout, which sits inside slot 4 (the content
     * ConstraintLayout) and whose binding lands in slot 8.
     */
    public static final ViewDataBinding.IncludedLayouts includeBindings;
    public static final SparseIntArray viewIds;
    public final ListErrorStateBinding errorStateBinding;
    public final Runnable cancelSearchCallback;
    /**
     * Bits 1, 2 and 4 mark emissions from isSubmitting, isRefreshing and isLoading, bit 8 marks a
     * new view model and bit 16 marks a full invalidate. Bits 32 to 256 are set only on the local
     * copy inside executeBindings, to record the submitting and loading values.
     */
    public long dirtyFlags = -1L;

    static {
        includeBindings = new ViewDataBinding.IncludedLayouts(13);
        includeBindings.setIncludes(4, new String[]{"lite_layout_list_error_state"}, new int[]{8}, new int[]{R.layout.lite_layout_list_error_state});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.promptLayout, 7);
        viewIds.put(R.id.appBar, 9);
        viewIds.put(R.id.tbPrompt, 10);
        viewIds.put(R.id.tvCancelSearch, 11);
        viewIds.put(R.id.skeletonLayout, 12);
    }

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, including the included binding in slot 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includeBindings, viewIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, one per observed LiveData: 0 is submitting, 1 is refreshing and
        // 2 is loading.
        super(bindingComponent, root, 3, (AppBarLayout) bindings[9], (ConstraintLayout) bindings[4], (MaterialCardView) bindings[1], (EditText) bindings[2], (SurpriseLoader) bindings[6], (View) bindings[7], (RecyclerView) bindings[5], (LoadingSkeletonLayout) bindings[12], (CoordinatorLayout) bindings[0], (CollapsingToolbarLayout) bindings[10], (TextView) bindings[11], (TextView) bindings[3]);
        this.contentLayout.setTag(null);
        this.cardView.setTag(null);
        this.searchInput.setTag(null);
        this.errorStateBinding = (ListErrorStateBinding) bindings[8];
        this.setContainedBinding(this.errorStateBinding);

        this.loader.setTag(null);
        this.recyclerView.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 is handed back to onPosition, which ignores it and dismisses through the view
        // model.
        this.cancelSearchCallback = new PositionRunnable(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included error layout also counts, since that work is executed from
        // this binding's executeBindings.
        if (this.errorStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }

        // Invalidating only this binding would leave the included layout showing stale values.
        this.errorStateBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                // Local field ids 0, 1 and 2 map to submitting, refreshing and loading, and any
                // other id reports no change.
                return localFieldId != 2 ? false : this.onChangeViewModelIsLoading((LiveData) object, fieldId);
            } else {
                return this.onChangeViewModelIsRefreshing((LiveData) object, fieldId);
            }
        } else {
            return this.onChangeViewModelIsSubmitting((LiveData) object, fieldId);
        }
    }

    private boolean onChangeViewModelIsSubmitting(LiveData<Boolean> isSubmitting, int fieldId) {
        boolean changed = false;
        // Only field id 0 sets the bit, and the two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    private boolean onChangeViewModelIsRefreshing(LiveData<Boolean> isRefreshing, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                changed = true;
            }
        }
        return changed;
    }

    private boolean onChangeViewModelIsLoading(LiveData<Boolean> isLoading, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Id 79 stores the view model and sets bit 8, which makes every derived value below be
        // read again. Other ids return false.
        if (79 == variableId) {
            this.viewModel = (NominationListViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(79);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included binding so it can observe its own LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        this.errorStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NominationListViewModel viewModel = this.viewModel;
        boolean notRefreshing;
        boolean loading;
        LiveData<Boolean> refreshingData;
        boolean submitting;
        Boolean refreshing;
        // Any of the low five bits requires reading the view model's LiveData. Otherwise every
        // derived value stays false or null.
        if ((0x1fL & dirtyFlags) != 0L) {
            // Mask 0x1b covers submitting, refreshing, view model and invalidate. The loader
            // depends on both submitting and refreshing, so a change in either re-reads
            // submitting.
            long submittingFlags = dirtyFlags & 0x1bL;
            if (submittingFlags != 0L) {
                LiveData<Boolean> submittingData;
                if (viewModel != null) {
                    submittingData = viewModel.isSubmitting();
                } else {
                    submittingData = null;
                }
                this.updateLiveDataRegistration(0, submittingData);
                submitting = ViewDataBinding.safeUnbox(submittingData != null ? submittingData.getValue() : null);
                if (submittingFlags != 0L) {
                    // Bits 5-8 record which branch needs the refreshing value below.
                    dirtyFlags |= submitting ? 64L : 32L;
                }
            } else {
                submitting = false;
            }
            // Mask 0x1a covers refreshing, view model and invalidate, so refreshing is read here
            // only when one of those changed. A change in submitting or loading alone reaches
            // refreshing through bits 64 and 256 below.
            if ((dirtyFlags & 0x1aL) != 0L) {
                if (viewModel != null) {
                    refreshingData = viewModel.isRefreshing();
                } else {
                    refreshingData = null;
                }
                this.updateLiveDataRegistration(1, refreshingData);
                if (refreshingData != null) {
                    refreshing = refreshingData.getValue();
                } else {
                    refreshing = null;
                }
                notRefreshing = !ViewDataBinding.safeUnbox(refreshing);
            } else {
                notRefreshing = false;
                refreshingData = null;
                refreshing = null;
            }
            // Mask 0x1e covers loading, refreshing, view model and invalidate, because the title
            // depends on both loading and refreshing.
            long loadingFlags = dirtyFlags & 0x1eL;
            if (loadingFlags != 0L) {
                LiveData<Boolean> loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.isLoading();
                } else {
                    loadingData = null;
                }
                this.updateLiveDataRegistration(2, loadingData);
                loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
                if (loadingFlags != 0L) {
                    dirtyFlags |= loading ? 256L : 128L;
                }
            } else {
                loading = false;
            }
        } else {
            submitting = false;
            loading = false;
            refreshingData = null;
            refreshing = null;
            notRefreshing = false;
        }
        // Bit 64 (submitting true) or bit 256 (loading true) means a result still needs
        // notRefreshing. Example: only bit 1 is dirty and submitting is now true. The 0x1a block
        // was skipped, so refreshing is read and registered here. If submitting were false, the
        // loader would be hidden anyway and refreshing would not be read.
        if ((0x140L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                refreshingData = viewModel.isRefreshing();
            }
            this.updateLiveDataRegistration(1, refreshingData);
            if (refreshingData != null) {
                refreshing = refreshingData.getValue();
            }
            notRefreshing = !ViewDataBinding.safeUnbox(refreshing);
        }
        long submittingChanged = dirtyFlags & 0x1bL;
        // The loader shows only while submitting and not refreshing, and the title only while
        // loading and not refreshing. For example, submitting true with refreshing true gives
        // loaderShown false.
        boolean loaderShown = submittingChanged != 0L && submitting ? notRefreshing : false;
        long loadingChanged = 0x1eL & dirtyFlags;
        boolean titleShown = loadingChanged != 0L ? loading ? notRefreshing : false : false;
        // While refreshing, the input and list are hidden and the error layout is shown. The error
        // layout takes the boxed refreshing value as read.
        if ((0x1aL & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.searchInput, notRefreshing);
            BindingAdapters.setVisible(this.errorStateBinding.getRoot(), refreshing);
            BindingAdapters.setVisible(this.recyclerView, notRefreshing);
        }

        // The dismiss callback never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.errorStateBinding.setOnDismiss(this.cancelSearchCallback);
        }

        if (submittingChanged != 0L) {
            BindingAdapters.setLoading(this.loader, loaderShown);
        }

        if (loadingChanged != 0L) {
            BindingAdapters.setVisible(this.titleText, titleShown);
        }
        // Runs the included binding's pending work after this binding's own views are updated.
        executeBindingsOn(this.errorStateBinding);
    }

    @Override
    public final void onPosition(int position) {
        // The position argument is ignored, and a dismiss before a view model is set does nothing.
        NominationListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.dismiss();
        }

    }
}
