/*
 * A single shared touch listener that reports every touch as handled, so the view it is set on
 * swallows all touch events.
 */
package app.ui.reaction.hint;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
    public static final TouchConsumer INSTANCE;

    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        return true;
    }

    static {
        INSTANCE = new TouchConsumer();
    }
}
