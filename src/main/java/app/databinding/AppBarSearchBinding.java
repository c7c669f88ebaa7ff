/*
 * Abstract data-binding holder for a search bar layout with a text field, a list, and title,
 * subtitle and empty-state texts; its constructor passes only the binding component, root and
 * local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.nomination.base.NominationListViewModel;

public abstract class AppBarSearchBinding extends ViewDataBinding {

    public AppBarSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , EditText editText
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , TextView titleView
            , TextView subtitleView
            , TextView emptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Plain field with no change tracking: assigning it marks nothing dirty and requests no
     * rebind.
     */
    public NominationListViewModel mSearch;
}
