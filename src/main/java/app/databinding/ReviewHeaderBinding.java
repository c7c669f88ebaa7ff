/*
 * Abstract binding base for a review header with a filter spinner, a MemberReviewHeaderView and an
 * avatar image. It carries a click listener and a DiscreetTrackingQuestion filter, both set
 * through abstract setters and read back through the getters below.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import app.measure.DiscreetTrackingQuestion;

import com.quaralio.lite_android.ui.view.MemberReviewHeaderView;

public abstract class ReviewHeaderBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final AppCompatSpinner filterSpinner;
    /**
     * filterSpinner and discreteNumber are the same AppCompatSpinner passed to the constructor.
     */
    public final AppCompatSpinner discreteNumber;
    public final MemberReviewHeaderView headerView;

    public View.OnClickListener mOnClickListener;

    public DiscreetTrackingQuestion mReviewFilter;

    public ReviewHeaderBinding(Object obj, View view, int i, AppCompatSpinner appCompatSpinner, MemberReviewHeaderView memberReviewHeaderView, ImageView imageView) {
        super(obj, view, i);
        this.filterSpinner = appCompatSpinner;
        this.discreteNumber = appCompatSpinner;
        this.headerView = memberReviewHeaderView;
        this.avatarImage = imageView;
    }

    public abstract void setOnClickHandler(View.OnClickListener onClickListener);

    public abstract void setReviewFilter(DiscreetTrackingQuestion discreetTrackingQuestion);

    /**
     * Both getters return fields this class never assigns. They return null until a subclass
     * setter or a caller fills the fields.
     */
    public DiscreetTrackingQuestion getReviewFilter() {
        return mReviewFilter;
    }

    public View.OnClickListener getOnClickHandler() {
        return mOnClickListener;
    }
}
