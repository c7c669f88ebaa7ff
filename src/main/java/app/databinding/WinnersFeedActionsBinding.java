/*
 * Binds a layout whose root is itself a WinnersFeedActionsView. The reaction view model variable
 * is accepted but not bound, so each pass only clears the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.quaralio.R;
import com.quaralio.lite_android.ui.surprise_day.winners_feed.actions.WinnersFeedActionsView;
import app.surprise.winners.item.WinnerReactionViewModel;

public class WinnersFeedActionsBinding extends WinnersFeedBinding {
	public long dirtyFlags = -1L;

	public WinnersFeedActionsBinding(DataBindingComponent bindingComponent, View view) {
		// One slot and no id map, because the root is the only view.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
	}

	private WinnersFeedActionsBinding(DataBindingComponent bindingComponent, View view, Object[] viewObjArr) {
		super(bindingComponent, view, 0, (WinnersFeedActionsView)viewObjArr[0]);
		this.itemActionsRemarksView.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (79 == variableId) {
			// Only id 79 is taken. Its value is cast to WinnerReactionViewModel, so another type
			// throws ClassCastException.
			setViewModel((WinnerReactionViewModel) variable);
			return true;
		}
		return false;
	}

	private void setViewModel(WinnerReactionViewModel winnerReactionViewModel) {
		// The variable is accepted but not bound to any view.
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
			// Bit 2 is the only flag set here. Any nonzero value keeps hasPendingBindings true
			// until executeBindings clears it.
			this.dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
