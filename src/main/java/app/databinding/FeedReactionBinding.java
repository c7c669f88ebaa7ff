/*
 * Abstract holder for a reaction feed card. The constructor stores the root layout, card, header
 * view and image grid, and the public fields carry the reaction, counts, flags, click runnables
 * and a LiveData of an ExoPlayer. Four setters for the image click listener, two click runnables
 * and the player LiveData are abstract, so each concrete layout supplies them.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.quaralio.lite_android.io.model.feed.FeedEventReaction;
import com.quaralio.lite_android.ui.view.feed.FeedItemHeaderView;
import com.quaralio.lite_android.ui.view.feed.ImagesGridView;

import d.a.a.r.y.a.mention.MentionSpanHost;

public abstract class FeedReactionBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final CardView cardView;

  public final FeedItemHeaderView headerView;

  public final ImagesGridView imagesGrid;

  public MentionSpanHost.OnMentionClickListener feedItem;

  public FeedEventReaction reaction;

  public Runnable mClickRunnable1;

  public Runnable mClickRunnable2;

  public Runnable mClickRunnable3;

  public Runnable mClickRunnable4;

  public Runnable mClickRunnable5;

  public Runnable mClickRunnable6;

  public Runnable mClickRunnable7;

  public Runnable onCommentClick;

  public Integer commentsCount;

  public Integer likesCount;

  public Boolean enabled;

  public ImagesGridView.OnItemClickListener imageClickListener;

  /**
   * Holds the player wrapped in LiveData, which is the same type that setLiveData accepts.
   */
  public LiveData<SimpleExoPlayer> liveData;
  public Runnable onDeleteClick;
  public Runnable onEditClick;
  public Runnable onLikeClick;
  public Runnable onLikesCountClick;
  public Runnable onMoreClick;
  public Runnable onShareClick;
  public Runnable onViewClick;

  public FeedReactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CardView cardView, FeedItemHeaderView headerView,
      ImagesGridView imagesGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.headerView = headerView;
    this.imagesGrid = imagesGrid;
  }

  /**
   * Subclasses implement these four setters. Writing the matching public fields directly skips any
   * dirty marking or rebind that a subclass setter performs.
   */
  public abstract void setImageClickListener(ImagesGridView.OnItemClickListener imageClickListener);

  public abstract void setClickRunnable1(Runnable clickRunnable1);

  public abstract void setClickRunnable2(Runnable clickRunnable2);

  public abstract void setLiveData(LiveData<SimpleExoPlayer> liveData);
}
