/*
 * Treats changes in the height of the window's visible display frame as the soft keyboard opening
 * or closing. The last height is kept between layout passes. A view's bottom padding follows the
 * height lost, and an optional callback receives (shown, height).
 */
package app.ui.bindings;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyboardPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Function2 callback;
    public int lastHeight;
    public final View view;
    public final Rect visibleFrame;
    public final Window window;

    public KeyboardPaddingListener(Window window, Function2 callback, View view) {
        this.window = window;
        this.callback = callback;
        this.view = view;
        this.visibleFrame = new Rect();
        // The first reading at construction is the baseline, so the first layout pass compares
        // against a real height and not 0.
        this.window.getDecorView().getWindowVisibleDisplayFrame(this.visibleFrame);
        this.lastHeight = this.visibleFrame.height();
    }

    // A shrinking visible frame means the keyboard opened; pad the view by the difference.
    @Override
    public void onGlobalLayout() {
        this.window.getDecorView().getWindowVisibleDisplayFrame(this.visibleFrame);
        int height = this.visibleFrame.height();
        int previousHeight = this.lastHeight;
        if (previousHeight > height) {
            Function2 callback = this.callback;
            if (callback != null) {
                Unit unit = (Unit) callback.invoke(Boolean.TRUE, Integer.valueOf(previousHeight - height));
            }
            // A frame shrinking from 2000 to 1200 pixels reports 800 and pads by 800. lastHeight
            // still holds the old value because it is updated after both branches. Left, top and
            // right padding are set to 0 as well.
            this.view.setPadding(0, 0, 0, this.lastHeight - height);
        } else if (previousHeight < height) {
            Function2 callback = this.callback;
            if (callback != null) {
                Unit unit = (Unit) callback.invoke(Boolean.FALSE, Integer.valueOf(0));
            }
            // Any growth clears the padding fully, even if the frame grew back only partway.
            this.view.setPadding(0, 0, 0, 0);
        }
        // Equal heights skip both branches and change nothing.
        this.lastHeight = height;
    }
}
