/*
 * Click handler for a ResendSurpriseView in which both actions run the same Function0 held in
 * extra and then hide the view with ViewExtensionsKt.gone.
 */
package unnamed;

import android.view.View;

import app.media.ViewExtensionsKt;
import com.quaralio.consumer.ui.view.ResendSurpriseView;

import kotlin.jvm.functions.Function0;

public final class ResendSurpriseClickListener implements View.OnClickListener {
    public final Object extra;
    public final Object target;
    public final int action;

    public ResendSurpriseClickListener(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The callback runs first, so if it throws, the view stays visible.
        if (this.action == 0) {
            ((Function0) this.extra).invoke();
            ViewExtensionsKt.gone((ResendSurpriseView) this.target);
        } else if (this.action == 1) {
            ((Function0) this.extra).invoke();
            ViewExtensionsKt.gone((ResendSurpriseView) this.target);
        } else {
            // Codes other than 0 and 1 throw a NullPointerException.
            throw null;
        }
    }
}
