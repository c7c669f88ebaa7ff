/*
 * Reports on each global layout whether the window's visible height shrank or grew sharply,
 * passing true or false to the listener.
 */
package app.media;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.Window;

import kotlin.jvm.functions.Function1;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Visible height from the previous layout pass; zero means nothing has been measured yet.
     */
    public int lastHeight;
    public final Window window;
    public final Function1 listener;
    public final Rect rect;

    public KeyboardVisibilityListener(Window window, int i, Function1 listener) {
        this.window = window;
        this.listener = listener;
        this.rect = new Rect();
    }

    // A change of more than 150 px in the visible height counts as the keyboard showing or hiding.
    public void onGlobalLayout() {
        this.window.getDecorView().getWindowVisibleDisplayFrame(this.rect);
        int height = this.rect.height();
        int i = this.lastHeight;
        // The first pass only records a height, because there is nothing to compare it with.
        if (i != 0) {
            // Example: last 1800, now 1000, and 1800 > 1150, so true; last 1000, now 1800, and
            // 1150 < 1800, so false.
            if (i > height + 150) {
                this.listener.invoke(Boolean.TRUE);
            } else if (i + 150 < height) {
                this.listener.invoke(Boolean.FALSE);
            }
        }
        // Stored on every pass, so each pass compares only with the pass before; a slow change
        // made of steps of 150 or less never fires.
        this.lastHeight = height;
    }
}
