/*
 * Invokes the layout's dismiss callback when run, and does nothing if none is set; the callback is
 * read when run is called, not when the runnable is created.
 */
package app.ui.dismiss;

import com.quaralio.lite_android.ui.view.util.MoveToDismissLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissRunnable implements Runnable {
    public final MoveToDismissLayout layout;

    @Override
    public final void run() {
        Function0<Unit> onDismissCallback = this.layout.getOnDismissCallback();
        if(onDismissCallback != null) {
            Unit result = onDismissCallback.invoke();
        }

    }

    public DismissRunnable(MoveToDismissLayout layout) {
        this.layout = layout;
    }
}
