/*
 * Abstract holder for a feed post layout. The constructor stores the root layout, an expandable
 * text view and an image grid. The public fields carry the post, line limits, expanded state and
 * click callbacks for a subclass to bind into those views.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.io.model.feed.FeedEventPost;
import com.quaralio.lite_android.ui.view.FeedStyleableExpandTextView;
import com.quaralio.lite_android.ui.view.feed.ImagesGridView;

import d.a.a.r.y.a.mention.MentionSpanHost;

public abstract class FeedPostBinding extends ViewDataBinding {

  public final ConstraintLayout mRootLayout;

  public final FeedStyleableExpandTextView textView;
  public final FeedStyleableExpandTextView tvDescription;

  public final ImagesGridView imagesGrid;

  public MentionSpanHost.OnMentionClickListener feedItem;

  public FeedEventPost post;

  /**
   * Boxed types, so the line limits and the expanded flag stay null until a value is given.
   */
  public Integer collapsedLines;

  public Integer maxLines;

  public Boolean isExpanded;

  public Runnable mClickRunnable1;

  public Runnable mClickRunnable2;

  public Runnable mClickRunnable3;

  public Runnable mClickRunnable4;

  public Runnable mClickRunnable5;

  public ImagesGridView.OnItemClickListener itemClickListener;
  public java.lang.Runnable onCommentClicked;
  public java.lang.Runnable onLikeClicked;
  public java.lang.Runnable onLikesCountClicked;
  public java.lang.Runnable onPrepareAnimation;
  public java.lang.Runnable onShareClicked;

  public FeedPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FeedStyleableExpandTextView textView,
      ImagesGridView imagesGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRootLayout = rootLayout;
    this.textView = textView;
    // textView and tvDescription are set from one argument, so both names refer to the same
    // widget.
    this.tvDescription = textView;
    this.imagesGrid = imagesGrid;
  }
}
