package app.surprise.embedded;

import s1.m;
import s1.s.a.a_2;

/**
 * Each callback runs its matching action when one is set. A null action makes that callback a
 * no-op. The fields are public and mutable, so actions can be swapped at any time, and their
 * results are discarded.
 */
public final class PeelCallbacksHolder implements PeelCallbacks {

    public a_2<m> startAction;
    public a_2<m> closeAction;
    public a_2<m> retryAction;
    public a_2<m> resumeAction;
    public a_2<m> pauseAction;
    public a_2<m> stopAction;

    @Override
    public void onStart() {
        a_2<m> function0 = startAction;
        if (function0 != null) {
            m invoke = function0.invoke();
        }
    }

    @Override
    public void onStop() {
        a_2<m> function0 = stopAction;
        if (function0 != null) {
            m invoke = function0.invoke();
        }
    }

    @Override
    public void onPause() {
        a_2<m> function0 = pauseAction;
        if (function0 != null) {
            m invoke = function0.invoke();
        }
    }

    @Override
    public void onResume() {
        a_2<m> function0 = resumeAction;
        if (function0 != null) {
            m invoke = function0.invoke();
        }
    }

    @Override
    public void onRetry() {
        a_2<m> function0 = retryAction;
        if (function0 != null) {
            m invoke = function0.invoke();
        }
    }

    @Override
    public void onClose() {
        a_2<m> function0 = closeAction;
        if (function0 != null) {
            m invoke = function0.invoke();
        }
    }
}
