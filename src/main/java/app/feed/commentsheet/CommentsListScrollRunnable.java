package app.feed.commentsheet;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.lite_android.ui.feed.comments_list.CommentsListBottomSheet$observeViewModel$1;

public final class CommentsListScrollRunnable implements Runnable {

    public final CommentsListBottomSheet$observeViewModel$1 sheet;
    public final boolean scrollToTop;

    public CommentsListScrollRunnable(CommentsListBottomSheet$observeViewModel$1 commentsListBottomSheet$observeViewModel$1, boolean scrollToTop) {
        this.sheet = commentsListBottomSheet$observeViewModel$1;
        this.scrollToTop = scrollToTop;
    }

    /**
     * Does nothing unless scrollToTop is set. Otherwise rvComments jumps to position 0 without
     * animating, found through the sheet's cached view lookup.
     */
    @Override
    public final void run() {
        if (!this.scrollToTop) {
            return;
        }
        ((RecyclerView) this.sheet.$it.findCachedViewById(R.id.rvComments)).scrollToPosition(0);
    }
}
