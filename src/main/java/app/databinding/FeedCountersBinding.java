package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the like, comment and share counters row; the icLike parameter is exposed as icon.
 */
public abstract class FeedCountersBinding extends ViewDataBinding {

  public final ImageView icon;

  public final TextView likeCount;

  public final TextView commentCount;

  public final TextView shareCount;

  public Boolean showBadge;

  public Runnable onLike;

  public Runnable onComment;

  /**
   * Boxed, so null stays distinct from every number, including NO_VALUE.
   */
  public Integer count;

  public FeedCountersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icLike, TextView likeCount, TextView commentCount, TextView shareCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icLike;
    this.likeCount = likeCount;
    this.commentCount = commentCount;
    this.shareCount = shareCount;
  }

  public abstract void setShowBadge(Boolean showBadge);

  public abstract void setOnLike(Runnable onLike);

  public abstract void setOnComment(Runnable onComment);

  public abstract void setCount(Integer count);

  public static final int NO_VALUE = 0;
}
