/*
 * Binds the teammate selection screen to a NominationListViewModel and observes three of its
 * LiveData values: loading, refreshing and selection. Each change sets a dirty bit in
 * onFieldChange and requests a rebind. executeBindings then rereads only the values whose bits are
 * set and updates the add button, the pull loader, the list, the empty text and the included
 * error-state layout. The included binding shares this binding's lifecycle owner, invalidation and
 * pending check, and its dismiss action leads back through onPosition to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.view.SimpleIconListView;
import com.quaralio.lite_android.ui.view.util.LoadingSkeletonLayout;
import app.BindingAdapters;
import app.nomination.base.NominationListViewModel;
import app.ui.click.PositionRunnable;

/**
 * Binding for the teammate selection list. Dirty bits: 1 loading, 2 refreshing, 4 selection
 * LiveData, 8 view model, 16 full invalidation. Bits 32 to 256 are set only inside executeBindings
 * to record the loading outcome.
 */
public class SelectTeammatesBinding extends SurpriseFeedBinding implements PositionRunnable.PositionCallback {
	/**
	 * There are sixteen view slots. The static block records that slot 7 holds an included
	 * error-state layout placed inside the view at slot 3.
	 */
	public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(16);
	public static final SparseIntArray viewIndexById;

	public long dirtyFlags = -1L;
	public final ListErrorStateBinding errorStateBinding;
	/**
	 * Built once with this binding as its PositionCallback and the value 1, and handed to the
	 * error state as its dismiss action on each full invalidation.
	 */
	public final Runnable refreshCallback;

	public final ConstraintLayout contentLayout;

	public SelectTeammatesBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 16, includedLayouts, viewIndexById));
	}

	private SelectTeammatesBinding(DataBindingComponent bindingComponent, View view, Object[] viewObjArr) {
		// The argument 3 is the number of observed LiveData slots: 0 for loading, 1 for refreshing
		// and 2 for selection. The views follow the superclass parameter order, not slot order.
		super(bindingComponent, view, 3, (AppBarLayout)viewObjArr[8], (MaterialButton)viewObjArr[6], (SimpleIconListView)viewObjArr[12], (EditText)viewObjArr[1], (Group)viewObjArr[13], (ImageView)viewObjArr[9], (TextView)viewObjArr[10], (SurpriseLoader)viewObjArr[5], (RecyclerView)viewObjArr[4], (LoadingSkeletonLayout)viewObjArr[15], (CoordinatorLayout)viewObjArr[0], (TextView)viewObjArr[14], (TextView)viewObjArr[2], (TextView)viewObjArr[11]);
		this.lite_add_teammate.setTag(null);
		this.lite_button.setTag(null);
		this.contentLayout = (ConstraintLayout)viewObjArr[3];
		this.contentLayout.setTag(null);
		this.errorStateBinding = (ListErrorStateBinding)viewObjArr[7];
		if (this.errorStateBinding != null) {
			// Links the included layout back to this binding.
			setContainedBinding(this.errorStateBinding);
		}
		this.lite_pull_progress.setTag(null);
		this.lite_rv_main.setTag(null);
		this.rootLayout.setTag(null);
		this.tvEmpty.setTag(null);
		view.setTag(R.id.dataBinding, this);

		this.refreshCallback = new PositionRunnable(this, 1);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (79 == variableId) {
			setViewModel((NominationListViewModel) variable);
			return true;
		}
		return false;
	}

	private void setViewModel(NominationListViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// Bit 8 is in the 0x1b, 0x1a and 0x1c masks, so a new view model makes the next pass
			// reread all three LiveData and move the observers to the new instances.
			this.dirtyFlags |= 8L;
		}
		notifyPropertyChanged(79);
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirty;
		synchronized (this) {
			// The flags are copied and cleared under the lock, so a change that arrives during the
			// pass sets fresh bits for the next pass.
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		NominationListViewModel viewModel = this.viewModel;
		boolean notLoading;
		boolean notRefreshing;
		boolean submitting;
		boolean loading;
		LiveData<Boolean> refreshingData;
		Boolean refreshing;
		if ((0x1fL & dirty) != 0L) {
			// 0x1b covers bits 1, 2, 8 and 16. Loading is also reread when only refreshing
			// changes, because both values feed the button and loader visibility.
			long loadingDirty = dirty & 0x1bL;
			if (loadingDirty != 0L) {
				LiveData<Boolean> loadingData;
				if (viewModel != null) {
					loadingData = viewModel.isLoading();
				} else {
					loadingData = null;
				}
				// Moves slot 0's observer to the current loading LiveData. Registering null when
				// there is no view model drops the old observer.
				updateLiveDataRegistration(0, loadingData);
				loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
				if (loadingDirty != 0L) {
					// Records the outcome: 256 when loading and 128 when not. Together with 64 or
					// 32 below, exactly one of 256 or 64 ends up set, and the 0x140 check after
					// this block keys on that.
					dirty |= loading ? 256L : 128L;
				}
				notLoading = !loading;
				if ((dirty & 0x1bL) != 0L) {
					dirty |= notLoading ? 64L : 32L;
				}
			} else {
				notLoading = false;
				loading = false;
			}
			// 0x1a covers bits 2, 8 and 16, so a change to loading alone (bit 1) skips this read.
			if ((dirty & 0x1aL) != 0L) {
				if (viewModel != null) {
					refreshingData = viewModel.isRefreshing();
				} else {
					refreshingData = null;
				}
				updateLiveDataRegistration(1, refreshingData);
				if (refreshingData != null) {
					refreshing = refreshingData.getValue();
				} else {
					refreshing = null;
				}
				notRefreshing = !ViewDataBinding.safeUnbox(refreshing);
			} else {
				refreshingData = null;
				refreshing = null;
				notRefreshing = false;
			}
			// 0x1c covers bits 4, 8 and 16: a selection change, a new view model or a full
			// invalidation.
			if ((dirty & 0x1cL) != 0L) {
				LiveData<Boolean> submittingData;
				if (viewModel != null) {
					// Continue is usable once a teammate is picked (the view model's hasSelection);
					// isSubmitting is its loading state, under which the button is hidden.
					submittingData = viewModel.hasSelection();
				} else {
					submittingData = null;
				}
				updateLiveDataRegistration(2, submittingData);
				submitting = ViewDataBinding.safeUnbox(submittingData != null ? submittingData.getValue() : null);
			} else {
				submitting = false;
			}
		} else {
			notLoading = false;
			submitting = false;
			loading = false;
			refreshingData = null;
			refreshing = null;
			notRefreshing = false;
		}
		// Rereads refreshing whenever the loading branch ran, which covers the loading-only case
		// that the 0x1a read skipped. For example, dirty 1 with loading true becomes 1|32|256, so
		// 256 triggers this read and the loader can still be hidden while refreshing.
		if ((0x140L & dirty) != 0L) {
			if (viewModel != null) {
				refreshingData = viewModel.isRefreshing();
			}
			updateLiveDataRegistration(1, refreshingData);
			if (refreshingData != null) {
				refreshing = refreshingData.getValue();
			}
			notRefreshing = !ViewDataBinding.safeUnbox(refreshing);
		}
		long stateDirty = 0x1bL & dirty;
		boolean buttonVisible;
		boolean loaderVisible;
		if (stateDirty != 0L) {
			// The button shows only when the screen is neither loading nor refreshing, and the
			// loader shows only when it is loading but not refreshing. For example, loading true
			// with refreshing true hides both.
			buttonVisible = notLoading ? notRefreshing : false;
			loaderVisible = loading ? notRefreshing : false;
		} else {
			loaderVisible = false;
			buttonVisible = false;
		}
		if ((0x1cL & dirty) != 0L) {
			this.lite_add_teammate.setEnabled(submitting);
		}
		if (stateDirty != 0L) {
			BindingAdapters.setVisible(this.lite_add_teammate, buttonVisible);
			BindingAdapters.setLoading(this.lite_pull_progress, loaderVisible);
		}
		if ((0x1aL & dirty) != 0L) {
			BindingAdapters.setVisible(this.lite_button, notRefreshing);
			// The error root receives the raw refreshing Boolean, which is null when there is no
			// view model or the LiveData has no value.
			BindingAdapters.setVisible(this.errorStateBinding.getRoot(), refreshing);
			BindingAdapters.setVisible(this.lite_rv_main, notRefreshing);
			BindingAdapters.setVisible(this.tvEmpty, notRefreshing);
		}
		// Bit 16 comes only from invalidateAll, so the dismiss hook and the root view flags are
		// applied once per full invalidation.
		if ((dirty & 0x10L) != 0L) {
			this.errorStateBinding.setOnDismiss(this.refreshCallback);
			BindingAdapters.setViewFlags(this.rootLayout, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
		}
		// Executes the included layout's bindings.
		executeBindingsOn(this.errorStateBinding);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Maps an observed slot to its dirty bit: slot 0 to 1, slot 1 to 2 and slot 2 to 4.
		// fieldId 0 means the LiveData value itself changed; any other id returns false, so no
		// rebind follows.
		switch (localFieldId) {
			case 0:
				LiveData<?> loadingData = (LiveData<?>) object;
				if (fieldId != 0) {
					return false;
				}
				synchronized (this) {
					this.dirtyFlags |= 1L;
				}
				return true;
			case 2:
				LiveData<?> submittingData = (LiveData<?>) object;
				if (fieldId != 0) {
					return false;
				}
				synchronized (this) {
					this.dirtyFlags |= 4L;
				}
				return true;

			case 1:
				LiveData<?> refreshingData = (LiveData<?>) object;
				if (fieldId != 0) {
					return false;
				}
				synchronized (this) {
					this.dirtyFlags |= 2L;
				}
				return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passes the owner on so LiveData observation in the included binding follows the same
		// lifecycle.
		this.errorStateBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final void onPosition(int position) {
		NominationListViewModel viewModel = this.viewModel;
		if ((viewModel != null ? 1 : 0) != 0) {
			viewModel.dismiss();
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (this.errorStateBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, which clears the initial -1. Bit 16 alone meets every
			// field-reading mask in executeBindings, and the included binding is invalidated as
			// well.
			this.dirtyFlags = 16L;
		}
		this.errorStateBinding.invalidateAll();
		super.requestRebind();
	}

	static {
		// Slot 7 holds the included layout inside the view at slot 3. The map below then gives
		// untagged views slots 8 to 15.
		includedLayouts.setIncludes(3, new String[]{"lite_layout_list_error_state"}, new int[]{7}, new int[]{R.layout.lite_layout_list_error_state});
		viewIndexById = new SparseIntArray();
		viewIndexById.put(R.id.appBar, 8);
		viewIndexById.put(R.id.ivBack, 9);
		viewIndexById.put(R.id.lite_add_teammate, 10);
		viewIndexById.put(R.id.tvSelectedColleaguesTitle, 11);
		viewIndexById.put(R.id.colleaguesAvatarsList, 12);
		viewIndexById.put(R.id.gSelectedTeammates, 13);
		viewIndexById.put(R.id.tvCancelSearch, 14);
		viewIndexById.put(R.id.skeletonLayout, 15);
	}
}
