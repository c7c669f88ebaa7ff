/*
 * Abstract base for a generated binding. Its constructor forwards the binding component, root view
 * and observed-field count to ViewDataBinding and keeps two views, while code outside this class
 * fills the public variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.feed.comment.MoreRepliesItem;

public abstract class ActionBinding extends ViewDataBinding {
    // views
    public final LinearLayout rootLayout;
    public final TextView messageText;

    // variables
    public MoreRepliesItem actionModel;
    public Runnable firstAction;
    public Runnable secondAction;
    public Runnable thirdAction;

    public final LinearLayout repliesLayout;


    public ActionBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        LinearLayout rootLayout,
        TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // repliesLayout and rootLayout receive the same LinearLayout, so both fields reach one
        // view.
        this.repliesLayout = rootLayout;
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }
}
