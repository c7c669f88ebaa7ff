/*
 * Implements PeelCallbacks by delegating each callback to an optional Kotlin function field, so
 * handlers can be attached one at a time after construction. Each callback reads its field once
 * and invokes the function only when it is set; an unset field makes that callback a no-op.
 */
package app.surprise.embedded;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PeelCallbacksHolder implements PeelCallbacks {

    /**
     * These fields are public and mutable. Assigning null detaches a handler, and the latest
     * assignment is the one invoked.
     */
    public Function0<Unit> startAction;
    public Function0<Unit> closeAction;
    public Function0<Unit> retryAction;
    public Function0<Unit> resumeAction;
    public Function0<Unit> pauseAction;
    public Function0<Unit> stopAction;

    @Override
    public void onStart() {
        // Copying the field to a local means a reassignment to null between the check and the call
        // cannot cause a null invoke.
        Function0<Unit> action = startAction;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public void onStop() {
        Function0<Unit> action = stopAction;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public void onPause() {
        Function0<Unit> action = pauseAction;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public void onResume() {
        Function0<Unit> action = resumeAction;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public void onRetry() {
        Function0<Unit> action = retryAction;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public void onClose() {
        Function0<Unit> action = closeAction;
        if (action != null) {
            action.invoke();
        }
    }
}
