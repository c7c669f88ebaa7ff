/*
 * Abstract binding base for a feed item layout. It holds the root layout and an image grid, plus
 * public variables for the shown FeedEventReaction, like and comment counts, a liked flag, a
 * mention listener and click handlers.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.io.model.feed.FeedEventReaction;
import com.quaralio.lite_android.ui.view.feed.ImagesGridView;

import d.a.a.r.y.a.mention.MentionSpanHost;

public abstract class FeedEventBinding extends ViewDataBinding {

    /**
     * isLiked, commentCount and likeCount are boxed, so each can be null as well as hold a value.
     * This class never assigns them.
     */
    public Boolean isLiked;

    public MentionSpanHost.OnMentionClickListener reactionState;

    public ImagesGridView.OnItemClickListener imageListener;

    public Runnable onLikeClick;

    public Runnable onCommentClick;

    public Integer commentCount;

    public Integer likeCount;

    public Runnable onShareClick;

    public Runnable onMoreClick;

    public FeedEventReaction feedEvent;
    public final ImagesGridView imagesGrid;

    public Runnable onImageClick;
    public final ConstraintLayout root;

    /**
     * root and rootLayout refer to the same ConstraintLayout passed to the constructor.
     */
    public final ConstraintLayout rootLayout;


    public FeedEventBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ImagesGridView imagesGridView) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.root = constraintLayout;
        this.imagesGrid = imagesGridView;
    }
}
