/*
 * Runnable that, by its action code, invokes one of the two callbacks of the FirstMissionAdapter
 * it holds.
 */
package app.goals.swipe.adapter;

public final class FirstMissionAdapter$ClickAction implements Runnable {
    // 0 runs the educate callback, 1 the close callback
    public final int action;
    public final Object adapter;

    @Override
    public final void run() {
        int i = action;
        if (i != 0) {
            if (i != 1) {
                // Any code other than 0 or 1 ends in an exception instead of a callback.
                throw null;
            }
            ((FirstMissionAdapter) adapter).closeAction.invoke();
            return;
        }
        ((FirstMissionAdapter) adapter).educateAction.invoke();
    }

    public FirstMissionAdapter$ClickAction(int action, Object adapter) {
        this.action = action;
        this.adapter = adapter;
    }
}
