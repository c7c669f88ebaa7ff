/*
 * Infers the soft keyboard opening or closing from changes in the height of the window's visible
 * display frame at each global layout pass. The callback receives true when it opens and false
 * when it closes.
 */
package app.ui.util;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Rect visibleFrame = new Rect();
    public int lastHeight;
    public final Function1<Boolean, Unit> callback;
    public final Window window;
    
    /**
     * The lastHeight argument is not stored, so the field starts at 0 whatever is passed.
     */
    public KeyboardVisibilityListener(Window window,
    	final int lastHeight, final Function1<Boolean, Unit> callback) {
        this.window = window;
        this.callback = callback;
    }
    
    public void onGlobalLayout() {
        this.window.getDecorView().getWindowVisibleDisplayFrame(this.visibleFrame);
        final int height = this.visibleFrame.height();
        // Zero means there is no earlier measurement, so the first pass only records a height and
        // never calls the callback.
        if (this.lastHeight != 0) {
            final int previous = this.lastHeight;
            boolean keyboardHidden = false;
            // a shrink of more than 150 px means the keyboard opened, a growth of more than 150 px that it closed
            if (previous > height + 150) {
                this.callback.invoke(true);
            }
            else {
                // For example, 1800 to 1000 px reports true, 1000 back to 1800 reports false, and
                // a change of exactly 150 reports nothing.
                if (this.lastHeight + 150 < height) {
                    keyboardHidden = true;
                }
                if (keyboardHidden) {
                    this.callback.invoke(false);
                }
            }
        }
        // Updated on every pass, so each comparison is with the layout just before.
        this.lastHeight = height;
    }
}
