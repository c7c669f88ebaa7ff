package unnamed;

import app.feed.comment.FeedComment;
import com.quaralio.lite_android.ui.feed.feed_details.adapter.FeedDetailsAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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
        Unit unit;
        switch (this.kind) {
            case 0:
                Function2 function2 = ((FeedDetailsAdapter) this.adapter).onCommentItemClicked;
                if (function2 != null) {
                    // Kinds 0 and 1 both pass the comment together with its position, boxed as an
                    // Integer.
                    unit = (Unit) function2.invoke((FeedComment) this.item, Integer.valueOf(this.index));
                    return;
                }
                return;
            case 1:
                Function2 function22 = ((FeedDetailsAdapter) this.adapter).onCommentItemClicked;
                if (function22 != null) {
                    unit = (Unit) function22.invoke((FeedComment) this.item, Integer.valueOf(this.index));
                    return;
                }
                return;
            case 2:
                Function1 function1 = ((FeedDetailsAdapter) this.adapter).onCommentClicked;
                if (function1 != null) {
                    unit = (Unit) function1.invoke((FeedComment) this.item);
                    return;
                }
                return;
            case 3:
                Function2 function23 = ((FeedDetailsAdapter) this.adapter).onAvatarClicked;
                if (function23 != null) {
                    // userId is widened to Long for the callback and passed with the display name.
                    unit = (Unit) function23.invoke(Long.valueOf((long) ((FeedComment) this.item).userId), ((FeedComment) this.item).userFullName);
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
