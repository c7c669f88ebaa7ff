/*
 * Abstract data-binding holder for a layout with an action button, an avatar and a title text.
 * Subclasses fill the three view fields through the constructor and keep the bound
 * FeedViewModelBase in viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.review.FeedViewModelBase;

import com.quaralio.lite_android.ui.view.AvatarView;

public abstract class AvatarButtonBinding extends ViewDataBinding {

    public final Button actionButton;

    public final AvatarView avatar;

    public final TextView titleView;

    /**
     * Plain public field, so assigning it sends no change notification and schedules no rebind.
     */
    public FeedViewModelBase viewModel;

    public AvatarButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionButton, AvatarView avatar, ImageView iconView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.avatar = avatar;
        this.titleView = titleView;
    }
}
