/*
 * Abstract holder for a prize feed card. The constructor keeps the root layout, card, header view
 * and prize view. The public fields carry the prize, counts, texts, flags and click runnables for
 * subclasses to bind into those views.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.io.model.feed.FeedEventPrize;
import com.quaralio.lite_android.ui.view.feed.FeedItemHeaderView;
import com.quaralio.lite_android.ui.view.feed.FeedItemPrizeView;

public abstract class FeedPrizeBinding2 extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final CardView cardView;

  public final FeedItemHeaderView headerView;

  public final FeedItemPrizeView prizeView;

  public FeedEventPrize prize;

  public Runnable mClickRunnable1;

  public Runnable mClickRunnable2;

  public Runnable mClickRunnable3;

  public Runnable mClickRunnable4;

  public Runnable mClickRunnable5;

  public Runnable mClickRunnable6;

  public Runnable mClickRunnable7;

  /**
   * Counts, the line limit and the flags are boxed types, so each stays null until it is set.
   */
  public Integer commentsCount;

  public Integer mMaxLines;

  public Boolean mIsExpanded;

  public String title;

  public String subtitle;
  public Boolean enabled;
  public Integer likesCount;
  public Runnable onCommentClick;
  public Runnable onDeleteClick;
  public Runnable onEditClick;
  public Runnable onLikeClick;
  public Runnable onMoreClick;
  public Runnable onShareClick;
  public Runnable onViewClick;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from it.
   */
  public FeedPrizeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CardView cardView, FeedItemHeaderView headerView,
      FeedItemPrizeView prizeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.headerView = headerView;
    this.prizeView = prizeView;
  }
}
