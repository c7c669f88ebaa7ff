/*
 * Forwards a click on a CommentsAdapter loading-more row to the adapter's listener: action 0 calls
 * loadMore and action 1 calls retry. The chain from holder to adapter to listener is not
 * null-checked, so a missing link throws NullPointerException on click.
 */
package unnamed;

import android.view.View;

import com.quaralio.consumer.ui.video.comments.CommentsAdapter;

public final class CommentsLoadMoreClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            ((CommentsAdapter.LoadingMoreViewHolder) target).adapter.listener.loadMore();
        } else {
            if (action == 1) {
                ((CommentsAdapter.LoadingMoreViewHolder) target).adapter.listener.retry();
            } else {
                throw null;
            }
        }
    }

    public CommentsLoadMoreClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
