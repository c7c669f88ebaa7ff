/*
 * Binds an image review item, made of a review view, a member header and an avatar image, to an
 * ImageTrackingQuestion and a header click listener. Values go in through abstract setters a
 * subclass implements and come back out through the getters, which read the protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.ui.view.ImageReviewView;
import com.quaralio.lite_android.ui.view.MemberReviewHeaderView;

import app.measure.ImageTrackingQuestion;

public abstract class ImageReviewBinding extends ViewDataBinding {

  public final ImageReviewView imageReview;

  public final MemberReviewHeaderView header;

  public final ImageView avatar;

  protected ImageTrackingQuestion item;

  protected View.OnClickListener onHeaderClick;

  public ImageReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageReviewView imageReview, MemberReviewHeaderView header, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageReview = imageReview;
    this.header = header;
    // avatar holds the view passed in as image.
    this.avatar = image;
  }

  public abstract void setItem(ImageTrackingQuestion item);

  public abstract void setOnHeaderClick(View.OnClickListener onHeaderClick);

  public ImageTrackingQuestion getItem() {
    return item;
  }

  public View.OnClickListener getOnHeaderClick() {
    return onHeaderClick;
  }
}
