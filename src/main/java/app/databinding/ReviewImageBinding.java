/*
 * Abstract data-binding base for an image review row. It keeps the review view, member header and
 * image. Its abstract setters for the question and click listener are paired with getters that
 * read the viewModel and onItemClick fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.measure.ImageTrackingQuestion;

import com.quaralio.lite_android.ui.view.ImageReviewView;
import com.quaralio.lite_android.ui.view.MemberReviewHeaderView;

public abstract class ReviewImageBinding extends ViewDataBinding{

    public final ImageReviewView imageReview;
    public final MemberReviewHeaderView memberHeader;
    public final ImageView image;
    public final ImageReviewView imageView;
    public final MemberReviewHeaderView headerView;

    public ImageTrackingQuestion viewModel;

    public View.OnClickListener onItemClick;
    public ReviewImageBinding( Object _bindingComponent,  View _root, int _localFieldCount,  ImageReviewView imageReview,  MemberReviewHeaderView header,  ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageReview = imageReview;
        this.memberHeader = header;
        this.image = image;
        // imageView and headerView are the same objects as imageReview and memberHeader.
        this.imageView = imageReview;
        this.headerView = header;
    }
    public abstract void setReview(ImageTrackingQuestion Question);

    public abstract void setClickListener(View.OnClickListener ClickListener);

    /**
     * Returns the viewModel field as is, so it only reflects setReview if the subclass stores the
     * question there.
     */
    public ImageTrackingQuestion getReview() {
        return viewModel;
    }

    public View.OnClickListener getClickListener() {
        return onItemClick;
    }
}
