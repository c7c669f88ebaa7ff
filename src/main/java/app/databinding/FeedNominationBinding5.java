/*
 * Abstract binding for a feed nomination item. It holds the root, the expandable description and
 * the nomination view, plus public fields for the item's state and its click callbacks. The two
 * nomination listeners are protected: abstract setters implemented by a subclass write them, and
 * the getters here return the current values.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.io.model.feed.FeedEventNomination;
import com.quaralio.lite_android.ui.view.FeedStyleableExpandTextView;
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationMultipleView;
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationView;

import d.a.a.r.y.a.mention.MentionSpanHost;

public abstract class FeedNominationBinding5 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final FeedStyleableExpandTextView descriptionView;
    public final FeedStyleableExpandTextView tvDescription;
    public final FeedItemNominationView nominationView;

    public Boolean expandedFlag;
    public Integer itemCount;
    public Integer itemPosition;
    public Runnable onExpandClick;
    public Runnable onCollapseClick;
    /**
     * Holds a mention click listener, whatever its name suggests.
     */
    public MentionSpanHost.OnMentionClickListener nominationState;
    public FeedEventNomination feedEvent;
    public Runnable onJoinClick;
    public Runnable onShareClick;
    public Runnable onMoreClick;
    protected FeedItemNominationMultipleView.AttachmentClickListener multipleNominationListener;
    protected FeedItemNominationView.ProfileClickListener singleNominationListener;

    public FeedNominationBinding5(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, FeedStyleableExpandTextView descriptionView,
        FeedItemNominationView nominationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.descriptionView = descriptionView;
        // tvDescription and descriptionView are two names for the same view.
        this.tvDescription = descriptionView;
        this.nominationView = nominationView;
    }
    
    /**
     * Because these setters are abstract, only subclass code writes the two listener fields.
     */
    public abstract void setMultipleNominationListener(FeedItemNominationMultipleView.AttachmentClickListener viewModel);
    public abstract void setSingleNominationListener(FeedItemNominationView.ProfileClickListener viewModel);

    public FeedItemNominationMultipleView.AttachmentClickListener getMultipleNominationListener() {
        return multipleNominationListener;
    }

    public FeedItemNominationView.ProfileClickListener getSingleNominationListener() {
        return singleNominationListener;
    }
}
