/*
 * Wraps a callback with a position captured at construction, so a position-aware call can be
 * posted anywhere a Runnable is accepted.
 */
package app.ui.click;

public final class PositionRunnable implements Runnable {
    public final PositionCallback callback;
    public final int position;

    public PositionRunnable(PositionCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void run() {
        this.callback.onPosition(this.position);
    }
    public static interface PositionCallback {
        void onPosition(int position);
    }
}
