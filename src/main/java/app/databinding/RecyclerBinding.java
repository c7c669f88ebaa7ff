/*
 * Abstract binding for a layout holding a RecyclerView, exposing only a public post view model
 * field; the RecyclerView itself is not kept.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.createpost.navargs.PostViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {
    public PostViewModel viewModel;

    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
