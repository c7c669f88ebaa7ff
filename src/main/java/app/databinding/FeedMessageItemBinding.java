/*
 * Binds a feed message card, made of a header, expandable text and an image grid, to a message,
 * its list position, a liked flag, a CreatedNomination view model and expand and action callbacks.
 * Each variable has an abstract setter for a subclass to implement and a public field holding the
 * current value.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.io.model.feed.FeedMessage;
import com.quaralio.lite_android.ui.view.FeedStyleableExpandTextView;
import com.quaralio.lite_android.ui.view.feed.FeedItemHeaderView;
import com.quaralio.lite_android.ui.view.feed.ImagesGridView;

import app.feed.model.CreatedNomination;

public abstract class FeedMessageItemBinding extends ViewDataBinding {

  public final CardView card;

  public final FeedStyleableExpandTextView expandText;

  public final FeedItemHeaderView headerView;

  public final ImagesGridView imagesGrid;

  public CreatedNomination viewModel;

  public FeedMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, CardView card, FeedStyleableExpandTextView expandText,
      FeedItemHeaderView headerView, ImagesGridView imagesGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.expandText = expandText;
    this.headerView = headerView;
    this.imagesGrid = imagesGrid;
  }

  public abstract void setMessage(FeedMessage.Message message);

  public abstract void setPosition(Integer position);

  public abstract void setLiked(Boolean liked);

  public abstract void setViewModel(CreatedNomination viewModel);

  public abstract void setOnExpand(Runnable onExpand);

  public abstract void setOnAction(Runnable onAction);

  /**
   * These fields mirror the abstract setters above. Assigning a field directly bypasses the
   * setter, so a subclass gets no chance to react to the change.
   */
  public FeedMessage.Message message;

  public Integer position;

  public Boolean liked;

  public Runnable onExpand;

  public Runnable onAction;
}
