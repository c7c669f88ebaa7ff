/*
 * Abstract data-binding holder for a feed item details screen with a header, image and comment
 * lists, and a mention-aware comment input; it keeps the container, input, divider and header
 * views and holds the FeedDetailsViewModelImpl in a plain field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsViewModelImpl;
import com.quaralio.lite_android.ui.social_text_view.mention_parser.LiteSocialAutoCompleteTextView;
import com.quaralio.lite_android.ui.surprise_day.view.DownView;
import com.quaralio.lite_android.ui.view.feed.FeedItemHeaderView;

public abstract class FeedDetailsBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final LiteSocialAutoCompleteTextView commentInput;
    public final View divider;
    public final FeedItemHeaderView headerView;

    /**
     * rootContainer, feedHeader and mentionInput are second names for container, headerView and
     * commentInput; the constructor assigns each pair from the same argument, and because all are
     * final, each pair always references one view.
     */
    public final FrameLayout rootContainer;
    public final FeedItemHeaderView feedHeader;
    public final LiteSocialAutoCompleteTextView mentionInput;

    public FeedDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView authorImageView
            , FrameLayout container
            , LiteSocialAutoCompleteTextView commentInput
            , FrameLayout bottomContainer
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , androidx.recyclerview.widget.RecyclerView recyclerViewImages
            , DownView dorvoRaDownView
            , View divider
            , FeedItemHeaderView headerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = container;
        this.feedHeader = headerView;
        this.mentionInput = commentInput;
        this.container = container;
        this.commentInput = commentInput;
        this.divider = divider;
        this.headerView = headerView;
    }

    public FeedDetailsViewModelImpl mViewModel;
}
