package app.navigation.core.ui;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

/**
 * T - Data type of the list
 * VH - View Holder
 */
public abstract class BaseListAdapter<T extends Object, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {

	/**
	 * The callback is passed to the superclass unchanged.
	 */
	public BaseListAdapter(DiffUtil.ItemCallback<T>
								   itemCallback) {
		super(itemCallback);
	}
}
