/*
 * Abstract data-binding base for a review layout. It keeps the avatar and the name, body and date
 * text views, with a view model field for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.review.FeedViewModelBase;

import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.StarsReviewView;

public  abstract class ReviewBinding extends   ViewDataBinding {

    public final AvatarView avatar;
    public final TextView nameView;

    public FeedViewModelBase mViewModel;
    public final TextView bodyView;
    public final TextView dateView;
    public final TextView authorView;
    public final TextView nextButton;
    public final TextView imageUrlView;

    public ReviewBinding( Object _bindingComponent,  View _root, int _localFieldCount,  Button actionButton,  AvatarView avatar,  ImageView avatarBadgeView,  StarsReviewView starView,  TextView nameView,  TextView bodyView,  TextView dateView) {
        super(_bindingComponent, _root, _localFieldCount);
        // authorView is the name view, nextButton is the date view and imageUrlView is the body
        // view. These are second names for the same TextViews, not separate widgets.
        this.authorView = nameView;
        this.nextButton = dateView;
        this.imageUrlView = bodyView;
        this.avatar = avatar;
        this.nameView = nameView;
        this.bodyView = bodyView;
        this.dateView = dateView;
    }
}
