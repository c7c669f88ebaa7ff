package app.navigation.core.ui;

import androidx.recyclerview.widget.RecyclerView;

import m1.w.b.r;

/**
 * T - Data type of the list
 * VH - View Holder
 */
public abstract class BaseListAdapter<T extends Object, VH extends RecyclerView.b0> extends r<T, VH> {

	/**
	 * The callback is passed to the superclass unchanged.
	 */
	public BaseListAdapter(m1.w.b.h.e<T>
								   itemCallback) {
		super(itemCallback);
	}
}
