/*
 * Abstract binding for a list screen that keeps only its RecyclerView and a LikesViewModelBase
 * slot. The other views handed to the constructor go to no field, and only the component, root and
 * local field count reach ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.likes.args.LikesViewModelBase;

public abstract class FeedListBinding extends ViewDataBinding {
    public LikesViewModelBase mViewModel;
    public final RecyclerView recyclerView;

    public FeedListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ConstraintLayout constraintLayout
      , ImageView ivBack
      , ImageView ivOverlay
      , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
