/*
 * Debounces clicks: an optional pre-action runs on every click, but the main action runs only if
 * more than the interval has passed since the last accepted click.
 */
package app.ui.bindings;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function0 action;
    public long lastClickTime;
    public final long intervalMillis;
    public final Function0 preAction;

    public DebouncedClickListener(Function0 preAction, long intervalMillis, Function0 action) {
        this.preAction = preAction;
        this.intervalMillis = intervalMillis;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        Function0 preAction = this.preAction;
        if (preAction != null) {
            Unit unit = (Unit) preAction.invoke();
        }
        long currentTimeMillis = System.currentTimeMillis();
        // With a 500 ms interval, clicks at 1000, 1400 and 1600 ms accept 1000, reject 1400 (400
        // ms), and accept 1600 (600 ms).
        if (currentTimeMillis - this.lastClickTime > this.intervalMillis) {
            // Only accepted clicks move the window, so rapid tapping does not extend it.
            this.lastClickTime = currentTimeMillis;
            this.action.invoke();
        }
    }
}
