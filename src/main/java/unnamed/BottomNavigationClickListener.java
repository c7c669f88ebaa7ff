/*
 * Sends a click to one of five BottomNavigationView callbacks, picked by the action fixed at
 * construction: 0 calls onStarted, 1 onReset, 2 onRefreshed, 3 onStopped and 4 onPrepared. The
 * target is cast on each click, so a target of the wrong type fails with ClassCastException at
 * click time, not when the listener is built.
 */
package unnamed;

import android.view.View;

import com.quaralio.consumer.ui.view.BottomNavigationView;

/**
 * Maps action to a bottom navigation handler: 0 home, 1 daily drawing, 2 chest, 3 record, 4 me.
 * Callers depend on these fixed numbers, and any other value throws NullPointerException.
 */
public final class BottomNavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            ((BottomNavigationView) target).onStarted();
        } else {
            if (action == 1) {
                ((BottomNavigationView) target).onReset();
            } else {
                if (action == 2) {
                    ((BottomNavigationView) target).onRefreshed();
                } else {
                    if (action == 3) {
                        ((BottomNavigationView) target).onStopped();
                    } else {
                        if (action == 4) {
                            ((BottomNavigationView) target).onPrepared();
                        } else {
                            throw null;
                        }
                    }
                }
            }
        }
    }

    /**
     * No check is made here, so a bad action or target only shows up on the first click.
     */
    public BottomNavigationClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
