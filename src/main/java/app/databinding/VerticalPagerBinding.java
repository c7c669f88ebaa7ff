/*
 * Holds a FrameLayout root and its vertical ViewPager2 for the superclass and binds nothing, so
 * each pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.quaralio.R;

public class VerticalPagerBinding extends PagerBinding2 {
	/**
	 * Maps the pager id to slot 1; the root is slot 0.
	 */
	public static final SparseIntArray viewIndexById;
	public long dirtyFlags = -1L;
	public final FrameLayout rootLayout;

	public VerticalPagerBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, viewIndexById));
	}

	private VerticalPagerBinding(DataBindingComponent bindingComponent, View view, Object[] viewObjArr) {
		// No LiveData slots are observed; the pager from slot 1 goes to the superclass.
		super(bindingComponent, view, 0, (ViewPager2)viewObjArr[1]);
		this.rootLayout = (FrameLayout)viewObjArr[0];
		this.rootLayout.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Any variable id is reported as handled; nothing is stored.
		return true;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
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
			// Replaces the initial -1, so hasPendingBindings stays true until the first pass.
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	static {
		SparseIntArray sparseArray = new SparseIntArray();
		viewIndexById = sparseArray;
		sparseArray.put(R.id.sd_pager_vertical, 1);
	}
}
