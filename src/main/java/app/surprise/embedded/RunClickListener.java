/*
 * Adapts a Kotlin no-argument function into a click listener that invokes it on every click,
 * ignoring the clicked view.
 */
package app.surprise.embedded;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunClickListener implements View.OnClickListener {
    public final Function0<Unit> action;
    public RunClickListener(Function0<Unit> action) {
        this.action = action;
    }
    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
