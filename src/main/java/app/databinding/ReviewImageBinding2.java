/*
 * Abstract data-binding holder for an image review card with a header, an avatar image and an
 * ImageReviewView. Subclasses implement setReview and setClickHandler, and the two getters read
 * the plain fields viewModel and clickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.measure.ImageTrackingQuestion;

import com.quaralio.lite_android.ui.view.ImageReviewView;
import com.quaralio.lite_android.ui.view.MemberReviewHeaderView;

public abstract class ReviewImageBinding2 extends ViewDataBinding {

    public final ImageView avatarImage;

    public final ImageReviewView imageView;

    public final MemberReviewHeaderView headerView;

    public ImageTrackingQuestion mReview;
    public View.OnClickListener clickListener;
    public ImageTrackingQuestion viewModel;

    public ReviewImageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        MemberReviewHeaderView header, ImageView avatar, ImageReviewView review) {
        super(_bindingComponent, _root, _localFieldCount);
        // The header, avatar and review views arrive in that order and are stored as headerView,
        // avatarImage and imageView.
        this.headerView = header;
        this.avatarImage = avatar;
        this.imageView = review;
    }

    public abstract void setReview(ImageTrackingQuestion review);

    public abstract void setClickHandler(View.OnClickListener clickListener);

    public ImageTrackingQuestion getReview() {
        return viewModel;
    }

    public View.OnClickListener getClickHandler() {
        return clickListener;
    }
}
