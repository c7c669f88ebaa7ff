/*
 * Binds a layout whose only mapped view is its root ConstraintLayout and which declares no
 * variables, so each binding pass just clears the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.quaralio.R;

public class RootLayoutBinding extends EmptyBinding {
	/**
	 * Starts with every bit set until the constructor's invalidateAll replaces it with 1.
	 */
	public long dirtyFlags = -1L;
	public final ConstraintLayout rootLayout;

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Any variable id is reported as handled, though nothing is stored.
		return true;
	}

	public RootLayoutBinding(DataBindingComponent bindingComponent, View view) {
		// One slot holds the root at index 0, so no id map is needed.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
	}

	private RootLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] viewObjArr) {
		super(bindingComponent, view, 0);
		this.rootLayout = (ConstraintLayout)viewObjArr[0];
		this.rootLayout.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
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
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
