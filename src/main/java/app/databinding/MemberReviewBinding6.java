/*
 * Abstract data-binding holder for a member review item that keeps a review header, an image
 * review view and an avatar image, and exposes the bound TrackingQuestion and click listener
 * through public fields with plain getters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.measure.TrackingQuestion;

import com.quaralio.lite_android.ui.view.ImageReviewView;
import com.quaralio.lite_android.ui.view.MemberReviewHeaderView;

public abstract class MemberReviewBinding6 extends ViewDataBinding {

    public final MemberReviewHeaderView headerView;
    public final ImageReviewView imageView;
    public final ImageReviewView imageReviewView;

    public final ImageView avatarImage;

    public MemberReviewBinding6(Object _bindingComponent, View _root, int _localFieldCount
            , MemberReviewHeaderView headerView
            , ImageView imageView
            , ImageReviewView imageReviewView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Despite the names, the field imageView receives the ImageReviewView argument, the same
        // object as imageReviewView, while the plain ImageView argument named imageView is stored
        // as avatarImage.
        this.avatarImage = imageView;
        this.headerView = headerView;
        this.imageView = imageReviewView;
        this.imageReviewView = imageReviewView;
    }

    public abstract void setReview(TrackingQuestion Review);

    public abstract void setClickListener(View.OnClickListener ClickListener);

    public TrackingQuestion mReview;
    public View.OnClickListener mClickListener;

    public TrackingQuestion getReview() {
        return mReview;
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
