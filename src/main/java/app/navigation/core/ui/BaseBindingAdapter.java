package app.navigation.core.ui;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import m1.w.b.r;

// Generic adapter base that creates data-binding view holders from the layout given by getLayoutRes
public abstract class BaseBindingAdapter<ViewBinding extends ViewDataBinding, DataType extends Object>
        extends r {

    @Override
    public RecyclerView.b0 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every view type gets the same layout from getLayoutRes; viewType is not read.
        return new BindingViewHolder<ViewBinding>(this.getLayoutRes(), viewGroup);
    }

    public abstract int getLayoutRes();

    public BaseBindingAdapter(m1.w.b.h.e comparator) {
        super(comparator);
    }

    /**
     * DefaultDiffCallback never reports two items as the same, so no old item is matched to a new
     * one.
     */
    public BaseBindingAdapter() {
        super(new DefaultDiffCallback());
    }
}
