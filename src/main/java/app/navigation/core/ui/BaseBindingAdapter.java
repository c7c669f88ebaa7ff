/*
 * Subclasses name one layout and implement binding, and list updates are diffed by the comparator
 * passed to the constructor.
 */
package app.navigation.core.ui;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

// Generic adapter base that creates data-binding view holders from the layout given by getLayoutRes
public abstract class BaseBindingAdapter<ViewBinding extends ViewDataBinding, DataType extends Object>
        extends ListAdapter<DataType, BindingViewHolder<ViewBinding>> {

    @Override
    public BindingViewHolder<ViewBinding> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored, so every row inflates the same layout.
        return new BindingViewHolder<ViewBinding>(this.getLayoutRes(), viewGroup);
    }

    public abstract int getLayoutRes();

    public BaseBindingAdapter(DiffUtil.ItemCallback<DataType> comparator) {
        super(comparator);
    }

    public BaseBindingAdapter() {
        // The no-argument form uses DefaultDiffCallback, under which no old item ever matches a
        // new one.
        super(new DefaultDiffCallback<DataType>());
    }
}
