/*
 * Stateless key listener that consumes the back key on the view it is set on; every other key
 * returns false and passes on.
 */
package app.media;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {
    /**
     * One shared instance is enough because the listener holds no state.
     */
    public static final BackKeyListener INSTANCE = new BackKeyListener();

    // Consumes the back key (key code 4).
    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        return i == 4;
    }
}
