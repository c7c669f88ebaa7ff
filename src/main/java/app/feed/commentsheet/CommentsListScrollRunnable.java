package app.feed.commentsheet;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.lite_android.ui.feed.comments_list.CommentsListBottomSheet;

public final class CommentsListScrollRunnable implements Runnable {

    public final CommentsListBottomSheet sheet;
    public final boolean scrollToTop;

    public CommentsListScrollRunnable(CommentsListBottomSheet commentsListBottomSheet, boolean scrollToTop) {
        this.sheet = commentsListBottomSheet;
        this.scrollToTop = scrollToTop;
    }

    /**
     * Does nothing unless scrollToTop is set. Otherwise rvComments jumps to position 0 without
     * animating, found in the sheet's view.
     */
    @Override
    public final void run() {
        if (!this.scrollToTop) {
            return;
        }
        ((RecyclerView) this.sheet.requireView().findViewById(R.id.rvComments)).scrollToPosition(0);
    }
}
