/*
 * Binds the habit-picking layout, holding its root, label and RecyclerView in three slots. The
 * view model variable is accepted but nothing is bound to it, so a binding pass only clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import app.nomination.NominationCreateViewModel;

public class SelectHabitsBinding extends RecyclerBinding2 {
	/**
	 * Maps the ids of views without binding tags to their slots: the label to 1 and the
	 * RecyclerView to 2. The root stays at slot 0.
	 */
	public static final SparseIntArray viewIndexById;
	public long dirtyFlags = -1L;

	public final ConstraintLayout rootLayout;

	public SelectHabitsBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewIndexById));
	}

	private SelectHabitsBinding(DataBindingComponent bindingComponent, View view, Object[] viewObjArr) {
		super(bindingComponent, view, 0, (TextView)viewObjArr[1], (RecyclerView)viewObjArr[2]);
		this.rootLayout = (ConstraintLayout)viewObjArr[0];
		this.rootLayout.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only id 79 is taken. Its value is cast to NominationCreateViewModel, so another type
		// throws ClassCastException, and other ids return false.
		if (79 == variableId) {
			setViewModel((NominationCreateViewModel) variable);
			return true;
		}
		return false;
	}

	private void setViewModel(NominationCreateViewModel viewModel) {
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
			// Bit 2 is the only flag this class ever sets. Any nonzero value keeps
			// hasPendingBindings true until executeBindings runs.
			this.dirtyFlags = 2L;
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
		sparseArray.put(R.id.labelSelectHabits, 1);
		viewIndexById.put(R.id.rvHabits, 2);
	}
}
