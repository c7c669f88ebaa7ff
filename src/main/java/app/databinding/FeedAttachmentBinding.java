/*
 * Abstract data-binding holder for a feed attachment card that keeps the card and its shimmer
 * image view, and carries the bound FeedAttachment with its expansion state, position, counts and
 * click callbacks as public fields.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Consumer;
import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.io.model.feed.FeedAttachment;
import com.quaralio.lite_android.ui.view.ShimmerImageView;

public abstract class FeedAttachmentBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ShimmerImageView imageView;

    public FeedAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout container
            , CardView cardView
            , ShimmerImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
    }

    /**
     * Plain fields: assigning one marks nothing dirty and requests no rebind, so a view reflects a
     * new value only after something else triggers binding; the boxed Boolean and Integer types
     * allow null.
     */
    public FeedAttachment mAttachment;
    public Boolean mExpanded;
    public Runnable mOnImageClick;
    public Runnable likeClickPending;
    public Integer mPosition;
    public Integer commentsCount;
    public Runnable mOnLikeClick;
    public Runnable mOnCommentClick;
    public Runnable mOnShareClick;
    public Runnable mOnMoreClick;
    public Consumer<FeedAttachment> attachmentClick;
    public java.lang.Integer likesCount;
    public java.lang.Runnable onCommentClicked;
    public java.lang.Runnable onLikeClicked;
    public java.lang.Runnable onLikesCountClicked;
    public java.lang.Runnable onPrepareAnimation;
    public java.lang.Runnable onShareClicked;
}
