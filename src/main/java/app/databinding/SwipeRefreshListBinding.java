/*
 * Abstract data-binding base for a swipe-to-refresh list layout, with a public page-callbacks
 * field for subclasses. The constructor only forwards the component, root and field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.feed.PageCallbacks;

import com.quaralio.lite_android.ui.view.util.LiteSurpriseSwipeRefreshLayout;

public abstract class SwipeRefreshListBinding extends ViewDataBinding {

    public PageCallbacks mPageCallbacks;
    public SwipeRefreshListBinding( Object _bindingComponent,  View _root, int _localFieldCount,  LiteSurpriseSwipeRefreshLayout swipeRefresh,  RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
