/*
 * Delegate that renders ExplanationItem rows. matches accepts only ExplanationItem instances,
 * createViewHolder inflates the explanation layout into a BindingViewHolder, and bind feeds the
 * item into the data binding and wires a tap on the row to the itemClicked callback.
 * onViewRecycled unbinds the holder's binding so a reused holder drops its listeners on the
 * previous item.
 */
package app.goals.swipe.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import app.timeline.model.ExplanationItem;
import app.navigation.core.ui.BindingViewHolder;
import app.list.delegates.ItemDelegate;
import app.list.delegates.ListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ExplanationAdapter extends ItemDelegate {
    /**
     * Invoked with no arguments on a tap on any row, so the callback alone does not tell which
     * explanation was tapped.
     */
    public final Function0<Unit> itemClicked;
    /**
     * Set on each binding so LiveData used in the layout is observed while this owner is active.
     */
    public final LifecycleOwner lifecycleOwner;

    public ExplanationAdapter(Context context, LifecycleOwner lifecycleOwner, Function0<Unit> itemClicked) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(itemClicked, "itemClicked");
        this.lifecycleOwner = lifecycleOwner;
        this.itemClicked = itemClicked;
    }

    @Override
    public int layoutId() {
        return R.layout.lite_item_goals_explanation;
    }

    @Override
    public boolean matches(ListItem listItem, int i) {
        Intrinsics.checkNotNullParameter(listItem, "item");
        return listItem instanceof ExplanationItem;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new BindingViewHolder<>(R.layout.lite_item_goals_explanation, viewGroup);
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(listItem, "item");
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        bindingViewHolder.binding.setLifecycleOwner(this.lifecycleOwner);
        // A fresh listener replaces any earlier one each time the holder is rebound.
        bindingViewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExplanationAdapter.this.itemClicked.invoke();
            }
        });
        // The item goes in through the generic setVariable call instead of a typed setter;
        // setVariable returns false and ignores the value when the layout has no variable with
        // that id, and that result is not checked here.
        bindingViewHolder.binding.setVariable(26, listItem);
        // Applies the bindings now rather than on the next frame, so the row already shows this
        // item when it is measured.
        bindingViewHolder.binding.executePendingBindings();
    }

    /**
     * Unbinding removes the binding's listeners before the holder is reused for another item.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ((BindingViewHolder) viewHolder).binding.unbind();
    }
}
