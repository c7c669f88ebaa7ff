/*
 * Abstract data binding base for a feed post card. The constructor stores the content layout,
 * card, expandable text, header and image grid that a concrete subclass maps and passes in. The
 * public fields hold the post, its counts and flags, a LiveData of an ExoPlayer instance, and
 * Runnable or listener callbacks for the card's actions. This class itself touches only the five
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.quaralio.lite_android.io.model.feed.FeedEventPost;
import com.quaralio.lite_android.ui.view.FeedStyleableExpandTextView;
import com.quaralio.lite_android.ui.view.feed.FeedItemHeaderView;
import com.quaralio.lite_android.ui.view.feed.ImagesGridView;

import d.a.a.r.y.a.mention.MentionSpanHost;

public abstract class FeedItemBinding2 extends ViewDataBinding {
    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public final FeedStyleableExpandTextView expandTextView;
    public final FeedItemHeaderView headerView;
    public final ImagesGridView imagesGridView;
    public ImagesGridView.OnItemClickListener mOnImageClick;
    public LiveData<SimpleExoPlayer> mPlayer;
    public FeedEventPost feedEvent;
    public MentionSpanHost.OnMentionClickListener itemState;
    /**
     * mMaxLines, mPosition, the counts and the flags are boxed types and may be null, so code that
     * unboxes them must handle null.
     */
    public Integer mMaxLines;
    public Integer mPosition;
    public Runnable mOnCommentClick;
    public Runnable commentAction;
    public Runnable deleteAction;
    public Runnable mOnLikeClick;
    public Runnable expandAction;
    public Runnable mOnShareClick;
    public Runnable mOnTextClick;
    public Boolean isExpanded;
    public Runnable headerAction;
    public Integer commentCount;
    public Runnable imageAction;
    public ImagesGridView.OnItemClickListener imageListener;
    public Boolean isLiked;
    public Runnable likeAction;
    public Integer likeCount;
    public Runnable moreAction;
    public Runnable shareAction;
    public LiveData<SimpleExoPlayer> stateLiveData;

    /**
     * The parameter order differs from the field order: clContentLayout becomes contentLayout,
     * cvPost becomes cardView, tvPostText becomes expandTextView, vHeaderView becomes headerView
     * and vImagesGrid becomes imagesGridView.
     */
    public FeedItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContentLayout, CardView cvPost, FeedStyleableExpandTextView tvPostText, FeedItemHeaderView vHeaderView, ImagesGridView vImagesGrid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = clContentLayout;
        this.cardView = cvPost;
        this.expandTextView = tvPostText;
        this.headerView = vHeaderView;
        this.imagesGridView = vImagesGrid;
    }
}
