/*
 * Passes a choice from the privacy switch view to its togglePrivacyListener: kind 0 sends false
 * and kind 1 sends true. The listener is read from the view on each click, so it can be set or
 * replaced after construction, and while it is null a click does nothing. Any other kind throws
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import com.quaralio.lite_android.ui.view.PrivacySwitchView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivacySwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PrivacySwitchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The listener's Unit result is kept in a local and not used further.
                Function1<? super Boolean, Unit> function1 = ((PrivacySwitchView) this.target).togglePrivacyListener;
                if (function1 != null) {
                    Unit unit = function1.invoke(Boolean.FALSE);
                    return;
                }
                return;
            case 1:
                Function1<? super Boolean, Unit> function12 = ((PrivacySwitchView) this.target).togglePrivacyListener;
                if (function12 != null) {
                    Unit unit2 = function12.invoke(Boolean.TRUE);
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
