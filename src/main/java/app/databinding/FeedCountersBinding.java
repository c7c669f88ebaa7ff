/*
 * Binds a feed item's counter row, with like, comment and share count views plus an icon. Its
 * variables are a badge flag, a count and like and comment callbacks, which are set through
 * abstract setters that a subclass implements while the public fields hold the current values. The
 * static inflate builds the binding straight from its layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quaralio.R;

public abstract class FeedCountersBinding extends ViewDataBinding {

  public final ImageView icon;

  public final TextView likeCount;

  public final TextView commentCount;

  public final TextView shareCount;

  public Boolean showBadge;

  public Runnable onLike;

  public Runnable onComment;

  public Integer count;

  public FeedCountersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icLike, TextView likeCount, TextView commentCount, TextView shareCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // icon holds the view passed in as icLike.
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

  /** Inflates lite_view_upload_action_view, the layout of this binding, through the mapper. */
  public static FeedCountersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new layout is added to root; otherwise root only supplies layout
    // parameters and the caller attaches the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lite_view_upload_action_view, root, attachToRoot, null);
  }
}
