/*
 * Runs one of a FeedAdapter's two optional callbacks when posted, chosen by action: 0 runs the
 * retry callback and 1 the refresh callback. A null callback is skipped, and any other action
 * throws NullPointerException.
 */
package unnamed;

import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedAdapterCallbackRunnable implements Runnable {
    public final Object adapter;
    public final int action;
    @Override
    public final void run() {
        if (action == 0) {
            // The field is read when run executes, not when the runnable is made, so whichever
            // callback is assigned at that moment is the one invoked.
            Function0<Unit> onRetryAction = ((FeedAdapter) adapter).onRetryAction;
            if (onRetryAction != null) {
                Unit unit = onRetryAction.invoke();
            }
        } else {
            if (action == 1) {
                Function0<Unit> onRefreshAction = ((FeedAdapter) adapter).onRefreshAction;
                if (onRefreshAction != null) {
                    Unit unit = onRefreshAction.invoke();
                }
            } else {
                throw null;
            }
        }
    }

    public FeedAdapterCallbackRunnable(int action, Object adapter) {
        this.action = action;
        this.adapter = adapter;
    }
}
