/*
 * Base binding for a layout holding a feed RecyclerView and a LiteSurpriseSwipeRefreshLayout. It
 * keeps no view fields and only hands the component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.lite_android.ui.view.util.LiteSurpriseSwipeRefreshLayout;

public abstract class SurpriseRefreshBinding extends ViewDataBinding {

  public SurpriseRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView feed, LiteSurpriseSwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
