/*
 * Adapts a Runnable to a click listener: every click runs it, whichever view was clicked.
 */
package app.ui.listener;

import android.view.View;

public final class RunnableOnClickListener implements View.OnClickListener {

    public final Runnable runnable;

    public RunnableOnClickListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onClick(View view) {
        this.runnable.run();
    }
}
