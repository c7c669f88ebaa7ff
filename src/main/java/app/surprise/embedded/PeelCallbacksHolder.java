package app.surprise.embedded;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each callback runs its matching action when one is set. A null action makes that callback a
 * no-op. The fields are public and mutable, so actions can be swapped at any time, and their
 * results are discarded.
 */
public final class PeelCallbacksHolder implements PeelCallbacks {

    public Function0<Unit> startAction;
    public Function0<Unit> closeAction;
    public Function0<Unit> retryAction;
    public Function0<Unit> resumeAction;
    public Function0<Unit> pauseAction;
    public Function0<Unit> stopAction;

    @Override
    public void onStart() {
        Function0<Unit> function0 = startAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void onStop() {
        Function0<Unit> function0 = stopAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void onPause() {
        Function0<Unit> function0 = pauseAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void onResume() {
        Function0<Unit> function0 = resumeAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void onRetry() {
        Function0<Unit> function0 = retryAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void onClose() {
        Function0<Unit> function0 = closeAction;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
