/*
 * Deferred task that hands one CreatedNomination to either the primary or the secondary nomination
 * listener of a FeedAdapter, chosen by the action code.
 */
package unnamed;

import app.feed.model.CreatedNomination;
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedAdapterRunnable implements Runnable {
    /**
     * The nomination for the listener; it is cast to CreatedNomination only when run executes, not
     * at construction.
     */
    public final Object extra;
    public final Object target;
    public final int action;

    public FeedAdapterRunnable(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.action == 0) {
            Function1<CreatedNomination, Unit> listener = ((FeedAdapter) this.target).primaryNominationListener;
            // A null listener is skipped, and the task then does nothing.
            if (listener != null) {
                listener.invoke((CreatedNomination) this.extra);
            }
        } else if (this.action == 1) {
            Function1<CreatedNomination, Unit> listener = ((FeedAdapter) this.target).secondaryNominationListener;
            if (listener != null) {
                listener.invoke((CreatedNomination) this.extra);
            }
        } else {
            // Codes other than 0 and 1 throw a NullPointerException.
            throw null;
        }
    }
}
