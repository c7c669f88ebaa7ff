/*
 * Binds the solterex setup step screen to its view model's loading LiveData: while loading, the
 * pull loader shows and the title is disabled. Setting the view model or a change in the LiveData
 * sets a dirty bit and requests a rebind. A full invalidation also applies fixed view flags to the
 * root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quaralio.R;
import com.quaralio.lite_android.base.BaseViewModel;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.profile.solterex.SolterexViewModel;
import com.quaralio.consumer.ui.view.SolterexStepView;
import app.BindingAdapters;

public class SolterexStepBinding extends SolterexSetupBinding {
	public static final SparseIntArray viewIndexById;

	public long dirtyFlags = -1L;
	public final ConstraintLayout rootLayout;

	public SolterexStepBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, viewIndexById));
	}

	private SolterexStepBinding(DataBindingComponent bindingComponent, View view, Object[] viewObjArr) {
		// The argument 1 is the single observed LiveData slot. The views follow the superclass
		// parameter order; the root at slot 0 is not passed and is kept in rootLayout here.
		super(bindingComponent, view, 1, (AppCompatTextView)viewObjArr[7], (LinearLayout)viewObjArr[6], (AppCompatImageView)viewObjArr[4], (SurpriseLoader)viewObjArr[2], (AppCompatImageView)viewObjArr[3], (AppCompatTextView)viewObjArr[1], (SolterexStepView)viewObjArr[5], (TabLayout)viewObjArr[9], (ViewPager2)viewObjArr[8]);
		this.lite_pull_progress.setTag(null);
		this.rootLayout = (ConstraintLayout)viewObjArr[0];
		this.rootLayout.setTag(null);
		this.title.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only id 79 is accepted. Its value is cast to SolterexViewModel, so another type throws
		// ClassCastException.
		if (79 == variableId) {
			setViewModel((SolterexViewModel) variable);
			return true;
		}
		return false;
	}

	private void setViewModel(SolterexViewModel solterexViewModel) {
		this.viewModel = solterexViewModel;
		synchronized (this) {
			// Bit 2 marks a new view model, so the next pass rereads its loading LiveData and
			// registers an observer on it.
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(79);
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		BaseViewModel viewModel = this.viewModel;
		// The mask 7 covers all three bits, so loading is reread after a LiveData change, a new
		// view model or a full invalidation.
		long loadingDirty = 7L & dirty;
		boolean loading = false;
		boolean notLoading;
		if (loadingDirty != 0L) {
			// With no view model, null is registered and loading is false, so the loader hides and
			// the title is enabled.
			LiveData<Boolean> liveData = viewModel != null ? viewModel.getLoadingLiveData() : null;
			updateLiveDataRegistration(0, liveData);
			loading = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
			notLoading = ViewDataBinding.safeUnbox(!loading);
		} else {
			notLoading = false;
		}
		if (loadingDirty != 0L) {
			BindingAdapters.setLoading(this.lite_pull_progress, loading);
			this.title.setEnabled(notLoading);
		}
		// Bit 4 comes only from invalidateAll, so the root flags are applied once per full
		// invalidation.
		if ((dirty & 4L) != 0L) {
			BindingAdapters.setViewFlags(this.rootLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only slot 0 is observed. fieldId 0 means the LiveData value changed; only then is bit 1
		// set and true returned to request a rebind.
		if (localFieldId != 0) {
			return false;
		}
		MutableLiveData liveData = (MutableLiveData) object;
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		return true;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the initial -1. Bit 4 alone still meets the mask 7, so a full invalidation
			// rereads loading.
			this.dirtyFlags = 4L;
		}
		requestRebind();
	}

	static {
		SparseIntArray sparseArray = new SparseIntArray();
		viewIndexById = sparseArray;
		sparseArray.put(R.id.previewSolterexIv, 3);
		viewIndexById.put(R.id.closeBtn, 4);
		viewIndexById.put(R.id.stepView, 5);
		viewIndexById.put(R.id.categorySection, 6);
		viewIndexById.put(R.id.categoryName, 7);
		viewIndexById.put(R.id.viewPager, 8);
		viewIndexById.put(R.id.tabLayout, 9);
	}
}
