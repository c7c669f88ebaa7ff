/*
 * RecyclerView holder that keeps its row's data binding, which it either wraps or inflates from a
 * layout id; the binding's root becomes the item view.
 */
package app.navigation.core.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<ViewBinding extends ViewDataBinding> extends RecyclerView.ViewHolder {
	public final ViewBinding binding;
	public View rootView;

	public BindingViewHolder(ViewBinding viewBinding, View rootView) {
		super(viewBinding.getRoot());
		this.binding = viewBinding;
		// rootView is separate from the item view and is non-null only when a caller of this
		// constructor passes one.
		this.rootView = rootView;
	}

	// Inflates the layout through data binding so the result can be handed to this(...)
	private final static ViewDataBinding inflate(int layoutRes, ViewGroup parent) {
		ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutRes, parent, false);
		return binding;
	}

	public BindingViewHolder(int layoutResId, ViewGroup parent) {
		// The unchecked cast means a layout whose binding class differs from ViewBinding fails
		// only later, wherever the binding is used as that type.
		this((ViewBinding) inflate(layoutResId, parent), (View) null);
	}

	// Default-arguments form; rootView is always null
	public BindingViewHolder(ViewDataBinding viewBinding, View rootView, int defaultsMask) {
		this((ViewBinding) viewBinding, (View) null);
	}

}
