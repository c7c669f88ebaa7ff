/*
 * Abstract binding base for a banner card that forwards the component, root and observed-field
 * count to ViewDataBinding, and keeps the action button and title text out of the eight views
 * handed in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.feed.click.SurpriseBannerItem;

public abstract class ClickableBinding extends ViewDataBinding {
    // views
    public final Button actionButton;
    public final TextView titleText;

    // variables
    public SurpriseBannerItem mItemModel;
    /**
     * Listener variable held for a subclass or caller; this class never attaches it to a view.
     */
    public View.OnClickListener clickListener;
    public SurpriseBannerItem bannerItem;

    public ClickableBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        ImageView ivBackground,
        ImageView ivHintIcon,
        Button actionButton,
        TextView tvCaption,
        TextView tvCounter,
        TextView tvCounterSubtitle,
        TextView titleText,
        TextView tvUpdated
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
    }
}
