/*
 * Abstract binding base that hands the component, root and observed-field count to ViewDataBinding
 * and keeps the RecyclerView as itemList out of the three views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding3 extends ViewDataBinding {
    // views
    public final RecyclerView itemList;

    public RecyclerBinding3(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        RecyclerView itemList,
        TextView titleView,
        TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
    }
}
