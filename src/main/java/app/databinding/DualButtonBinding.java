/*
 * Abstract binding base that passes the component, root and observed-field count to
 * ViewDataBinding and keeps two buttons and an icon. The FeedEventsViewModel variable is left for
 * code outside this class to assign.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.feed.deletepost.FeedEventsViewModel;

public abstract class DualButtonBinding extends ViewDataBinding {
    // views
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageView iconView;

    // variables
    public FeedEventsViewModel dataModel;

    public DualButtonBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        Button primaryButton,
        Button secondaryButton,
        ImageView iconView,
        TextView firstLabel,
        TextView secondLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
    }
}
