package unnamed;

import app.feed.comment.FeedComment;
import com.quaralio.lite_android.ui.feed.feed_details.adapter.FeedDetailsAdapter;
import s1.m;
import s1.s.a.l;
import s1.s.a.p;

/**
 * Work for one feed comment row. Each kind forwards the comment to one of the adapter's optional
 * callbacks, and an unset callback turns the run into a no-op.
 */
public final class FeedDetailsRunnable implements Runnable {
    public final Object adapter;
    public final int index;
    public final int kind;
    public final Object extra;
    public final Object item;

    /**
     * Arguments come in the order kind, index, adapter, extra, comment.
     */
    public FeedDetailsRunnable(int id, int i, Object obj, Object obj2, Object obj3) {
        this.kind = id;
        this.index = i;
        this.adapter = obj;
        this.extra = obj2;
        this.item = obj3;
    }

    @Override
    public final void run() {
        m unit;
        switch (this.kind) {
            case 0:
                p function2 = ((FeedDetailsAdapter) this.adapter).onCommentItemClicked;
                if (function2 != null) {
                    // Kinds 0 and 1 both pass the comment together with its position, boxed as an
                    // Integer.
                    unit = (m) function2.invoke((FeedComment) this.item, Integer.valueOf(this.index));
                    return;
                }
                return;
            case 1:
                p function22 = ((FeedDetailsAdapter) this.adapter).onCommentItemClicked;
                if (function22 != null) {
                    unit = (m) function22.invoke((FeedComment) this.item, Integer.valueOf(this.index));
                    return;
                }
                return;
            case 2:
                l function1 = ((FeedDetailsAdapter) this.adapter).onCommentClicked;
                if (function1 != null) {
                    unit = (m) function1.invoke((FeedComment) this.item);
                    return;
                }
                return;
            case 3:
                p function23 = ((FeedDetailsAdapter) this.adapter).onAvatarClicked;
                if (function23 != null) {
                    // userId is widened to Long for the callback and passed with the display name.
                    unit = (m) function23.invoke(Long.valueOf((long) ((FeedComment) this.item).userId), ((FeedComment) this.item).userFullName);
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
