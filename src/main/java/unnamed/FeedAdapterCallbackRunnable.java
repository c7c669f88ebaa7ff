package unnamed;

import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one FeedAdapter callback: action 0 runs the retry action and action 1 the refresh action.
 * An unset callback is skipped, and any other action throws NullPointerException.
 */
public final class FeedAdapterCallbackRunnable implements Runnable {
    public final Object adapter;
    public final int action;
    @Override
    public final void run() {
        if (action == 0) {
            Function0<Unit> function0 = ((FeedAdapter) adapter).onRetryAction;
            if (function0 != null) {
                Unit unit = function0.invoke();
            }
        } else {
            if (action == 1) {
                Function0<Unit> function0 = ((FeedAdapter) adapter).onRefreshAction;
                if (function0 != null) {
                    Unit unit = function0.invoke();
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
