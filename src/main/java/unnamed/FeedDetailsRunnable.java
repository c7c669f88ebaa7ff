/*
 * Runs a deferred comment-row action for the feed details adapter. It reads the matching callback
 * field from the adapter only when run executes, so a callback set or cleared after construction
 * is the one used. Kinds 0 and 1 call onCommentItemClicked with the comment and its index, kind 2
 * calls onCommentClicked with the comment, and kind 3 calls onAvatarClicked with the author's id
 * and full name. A null callback makes run return without effect, and other kinds throw
 * NullPointerException.
 */
package unnamed;

import app.feed.comment.FeedComment;
import com.quaralio.lite_android.ui.feed.feed_details.adapter.FeedDetailsAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeedDetailsRunnable implements Runnable {
    public final Object adapter;
    public final int index;
    public final int kind;
    public final Object extra;
    /**
     * item must be a FeedComment for every kind, or the cast in run throws ClassCastException.
     * index is boxed and passed only to the two-argument comment callback.
     */
    public final Object item;

    public FeedDetailsRunnable(int kind, int index, Object adapter, Object extra, Object item) {
        this.kind = kind;
        this.index = index;
        this.adapter = adapter;
        this.extra = extra;
        this.item = item;
    }

    @Override
    public final void run() {
        Unit unit;
        switch (this.kind) {
            case 0:
                Function2 onCommentItemClicked = ((FeedDetailsAdapter) this.adapter).onCommentItemClicked;
                if (onCommentItemClicked != null) {
                    // The callback's return value is cast to Unit and then dropped.
                    unit = (Unit) onCommentItemClicked.invoke((FeedComment) this.item, Integer.valueOf(this.index));
                    return;
                }
                return;
            case 1:
                Function2 itemClickListener = ((FeedDetailsAdapter) this.adapter).onCommentItemClicked;
                if (itemClickListener != null) {
                    unit = (Unit) itemClickListener.invoke((FeedComment) this.item, Integer.valueOf(this.index));
                    return;
                }
                return;
            case 2:
                Function1 onCommentClicked = ((FeedDetailsAdapter) this.adapter).onCommentClicked;
                if (onCommentClicked != null) {
                    unit = (Unit) onCommentClicked.invoke((FeedComment) this.item);
                    return;
                }
                return;
            case 3:
                Function2 onAvatarClicked = ((FeedDetailsAdapter) this.adapter).onAvatarClicked;
                if (onAvatarClicked != null) {
                    // userId is converted to long and boxed, so the avatar callback receives a
                    // Long as its first argument, with the full name second.
                    unit = (Unit) onAvatarClicked.invoke(Long.valueOf((long) ((FeedComment) this.item).userId), ((FeedComment) this.item).userFullName);
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
