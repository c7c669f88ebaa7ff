/*
 * Abstract data-binding holder for a review row with an avatar, name, date and body text; it
 * exposes those views under two sets of field names and holds the bound FeedViewModelBase in a
 * plain public field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.review.FeedViewModelBase;

import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.ThumbsReviewView;

public abstract class AvatarReviewBinding extends ViewDataBinding {

    public final AvatarView avatarView;
    public final TextView nameView;
    public final TextView dateView;
    public final TextView bodyView;

    public final TextView authorText;
    public final TextView imageUrlText;
    public final TextView actionText;

    public AvatarReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button editNominationButton
            , AvatarView avatarView
            , ImageView claimIndicator
            , ThumbsReviewView viewWithThumbsReview
            , TextView nameView
            , TextView dateView
            , TextView bodyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // authorText, imageUrlText and actionText reference the same objects as nameView, bodyView
        // and dateView, so text set through either name lands on one view; imageUrlText is the
        // body view and actionText is the date view.
        this.authorText = nameView;
        this.imageUrlText = bodyView;
        this.actionText = dateView;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.dateView = dateView;
        this.bodyView = bodyView;
    }

    public FeedViewModelBase mReviewer;
}
