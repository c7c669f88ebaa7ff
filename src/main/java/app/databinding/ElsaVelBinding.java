/*
 * Declares the abstract binding for a review layout. It holds the view references received by the
 * constructor and a public field for the review view model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.growth_review.ElsaVelView;

import app.model.review.FeedViewModelBase;

public abstract class ElsaVelBinding extends ViewDataBinding {

  public final TextView descriptionView;

  public final TextView actionView;

  public final TextView messageView;


  public ElsaVelBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Button openAllBtn, ElsaVelView reviewContainer
      , AvatarView avatarLeft, AvatarView avatarRight
      , TextView titleView, TextView subtitleView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // descriptionView, actionView and messageView are the same objects as titleView, subtitleView
    // and footerView, so each of those views can be reached under two names.
    this.descriptionView = titleView;
    this.actionView = subtitleView;
    this.messageView = footerView;
    this.avatarLeft = avatarLeft;
    this.avatarRight = avatarRight;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  public FeedViewModelBase mReviewViewModel;

  @Nullable
  public final AvatarView avatarLeft;
  @Nullable
  public final AvatarView avatarRight;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView subtitleView;
  @Nullable
  public final TextView footerView;

}
