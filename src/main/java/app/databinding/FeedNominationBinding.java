/*
 * Abstract data-binding base for a nomination feed card. It keeps the root, card, expandable text,
 * header and nomination views, several of them under two names. It also holds public fields for
 * the bound nomination, comment and like counts, liked state, a player LiveData and a set of click
 * callbacks. The abstract setters are implemented by subclasses, which decide how these fields are
 * filled and when the views are rebound.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.exoplayer2.SimpleExoPlayer;
import d.a.a.r.y.a.mention.MentionSpanHost;

import com.quaralio.lite_android.io.model.feed.FeedEventNomination;
import com.quaralio.lite_android.ui.view.FeedStyleableExpandTextView;
import com.quaralio.lite_android.ui.view.feed.FeedItemHeaderView;
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationMultipleView;
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationView;

public  abstract class FeedNominationBinding extends  ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final CardView cardView;
    public final CardView cvContainer;
    public final FeedStyleableExpandTextView expandText;
    public final FeedStyleableExpandTextView messageView;
    public final FeedItemHeaderView headerView;
    public final FeedItemNominationView nominationView;

    public FeedItemNominationMultipleView.AttachmentClickListener attachmentClickListener;

    public FeedItemNominationView.ProfileClickListener profileClickListener;

    public LiveData<SimpleExoPlayer> mPlayer;

    public FeedEventNomination nomination;

    public MentionSpanHost.OnMentionClickListener mMentionClickListener;

    public Boolean highlighted;

    public Integer commentsCount;

    public Integer likesCount;

    public Runnable onLikeClick;

    public Runnable onShareClick;

    public Runnable mOnMoreClick;

    public Runnable onHeaderClick;

    public Runnable mOnTextClick;

    public Boolean mIsLiked;

    public Runnable mOnImageClick;
    public java.lang.Boolean liked;
    public LiveData<SimpleExoPlayer> liveData;
    public MentionSpanHost.OnMentionClickListener mentionListener;
    public java.lang.Runnable onCommentClick;
    public java.lang.Runnable onItemClick;
    public java.lang.Runnable onLikesCountClick;
    public java.lang.Runnable onPrepareAnimation;
    public java.lang.Runnable onReportClick;
    /**
     * rootLayout receives the root ConstraintLayout. cardView and cvContainer are the same
     * CardView, and expandText and messageView are the same text view, so either name reaches the
     * same widget.
     */
    public FeedNominationBinding( Object _bindingComponent,  View _root, int _localFieldCount,  ConstraintLayout root,  CardView cardView,  FeedStyleableExpandTextView expandText,  FeedItemHeaderView headerView,  FeedItemNominationView nominationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root;
        this.cardView = cardView;
        this.cvContainer = cardView;
        this.expandText = expandText;
        this.messageView = expandText;
        this.headerView = headerView;
        this.nominationView = nominationView;
    }
    public abstract void setLiked(Boolean Liked);

    public abstract void setAttachmentClick(FeedItemNominationMultipleView.AttachmentClickListener AttachmentClick);

    public abstract void setOnDetailsClick(Runnable OnDetailsClick);

    public abstract void setOnCommentsClick(Runnable OnCommentsClick);

    public abstract void setProfileClick(FeedItemNominationView.ProfileClickListener ProfileClick);

    public abstract void setPlayer(LiveData<SimpleExoPlayer> Player);
}
