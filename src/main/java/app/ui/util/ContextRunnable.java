/*
 * Runnable that binds a Context to a one-argument function, calling the function with that stored
 * context each time it runs.
 */
package app.ui.util;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class ContextRunnable implements Runnable {

    public final Context context;
    public final Function1 action;

    public ContextRunnable(Context context, Function1 function1) {
        this.context = context;
        this.action = function1;
    }

    @Override
    public final void run() {
        this.action.invoke(this.context);
    }
}
