/*
 * Abstract binding base for a rating review row: the constructor forwards the component, root and
 * observed-field count to ViewDataBinding and stores seven views, and a subclass must implement
 * setRatingModel to bind a TimelineRatingReview into them.
 */
package app.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.timeline.model.TimelineRatingReview;
import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.SimpleTagView;

public abstract class ReviewRatingBinding extends ViewDataBinding {
    // views
    public final SimpleTagView tagView;
    public final AvatarView avatarView;
    public final RatingBar ratingBar;
    public final TextView nameView;
    public final TextView dateView;
    public final TextView commentView;
    public final TextView countView;

    // variables
    public TimelineRatingReview ratingModel;

    public ReviewRatingBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        SimpleTagView tagView,
        AvatarView avatarView,
        RatingBar ratingBar,
        TextView nameView,
        TextView dateView,
        TextView commentView,
        TextView countView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagView = tagView;
        this.avatarView = avatarView;
        this.ratingBar = ratingBar;
        this.nameView = nameView;
        this.dateView = dateView;
        this.commentView = commentView;
        this.countView = countView;
    }

    /**
     * Each subclass decides how the model reaches the views; this class only declares the entry
     * point and the ratingModel field it can store into.
     */
    public abstract void setRatingModel(TimelineRatingReview ratingModel);
}
