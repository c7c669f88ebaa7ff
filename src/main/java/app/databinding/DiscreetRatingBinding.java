/*
 * Abstract data-binding base for a rating card that keeps four of the eight views handed to its
 * constructor: the avatar and the name, body and date text views. Subclasses store the bound
 * FeedViewModelBase in mViewModel and read it when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.review.FeedViewModelBase;

import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.discreet_rating.DiscreetReviewView;

public abstract class DiscreetRatingBinding extends ViewDataBinding {

    public FeedViewModelBase mViewModel;

    public final AvatarView avatar;

    public final TextView nameView;

    public final TextView bodyView;

    public final TextView dateView;

    /**
     * Views arrive by position, so a subclass's argument order decides which view becomes nameView
     * (fifth), bodyView (sixth) and dateView (eighth).
     */
    public DiscreetRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button nextBtn, DiscreetReviewView discreetView, AvatarView avatar, ImageView indicatorIv,
        TextView nameView, TextView bodyView, TextView slideTitleTv, TextView dateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameView = nameView;
        this.bodyView = bodyView;
        this.dateView = dateView;
    }
}
