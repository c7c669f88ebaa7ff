/*
 * Abstract binding for a feed message card. It exposes the card, message text, header and image
 * grid views. It also declares the variables a concrete subclass must accept: the message, comment
 * count, expanded state, view model, and the expand and more click actions. The setters are
 * abstract, so each concrete subclass decides how a set value reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.feed.model.CreatedPost;

import com.quaralio.lite_android.io.model.feed.FeedMessage;
import com.quaralio.lite_android.ui.view.FeedStyleableExpandTextView;
import com.quaralio.lite_android.ui.view.feed.FeedItemHeaderView;
import com.quaralio.lite_android.ui.view.feed.ImagesGridView;

public abstract class FeedMessageBinding2 extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final FeedStyleableExpandTextView messageText;
    @NonNull
    public final FeedItemHeaderView headerView;
    @NonNull
    public final ImagesGridView imagesGrid;
    /**
     * Public fields behind the abstract setters; all are reference types and may hold null, so
     * readers must check before unboxing or running them.
     */
    public Integer commentCount;
    public Runnable onExpandClick;
    public Boolean expanded;
    public CreatedPost feedViewModel;
    public Runnable onMoreClick;
    public FeedMessage.Message message;

    /**
     * The cardMessage container is accepted here but not stored, so only the four views below are
     * reachable through this class.
     */
    public FeedMessageBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cardMessage, CardView cardView, FeedStyleableExpandTextView messageText, FeedItemHeaderView headerView, ImagesGridView imagesGrid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.messageText = messageText;
        this.headerView = headerView;
        this.imagesGrid = imagesGrid;
    }
    /**
     * Each setter accepts null, as the annotation states.
     */
    public abstract void setCommentCount(@Nullable Integer CommentCount);

    public abstract void setOnExpandClick(@Nullable Runnable OnExpandClick);

    public abstract void setExpanded(@Nullable Boolean Expanded);

    public abstract void setFeedViewModel(@Nullable CreatedPost FeedViewModel);

    public abstract void setOnMoreClick(@Nullable Runnable OnMoreClick);

    public abstract void setMessage(@Nullable FeedMessage.Message Message);
}
