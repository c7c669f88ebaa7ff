/*
 * Click listener that runs a stored no-argument function each time the view is clicked.
 */
package app.ui.video;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 action;

    public ActionClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Function0 function = this.action;
        // The constructor accepts a null action, and clicks then do nothing.
        if (function != null) {
            function.invoke();
        }
    }
}
