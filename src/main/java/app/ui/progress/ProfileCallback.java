/*
 * Bridges the profile view's edit event to a Kotlin function: callback(...) stores the function,
 * and onEdit runs it when one is set.
 */
package app.ui.progress;

import com.quaralio.lite_android.ui.view.core.profile.ProfileView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileCallback implements ProfileView.ProfileEditListener {
    public Function0<Unit> callback;

    /** Sets the callback, as the profile screen's listener block calls it. */
    public void callback(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onEdit() {
        // Reading the field once means a null assigned between the check and the call cannot cause
        // a NullPointerException; with no callback set, onEdit does nothing.
        Function0<Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
