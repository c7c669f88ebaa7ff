package unnamed;

import android.view.View;

import com.quaralio.lite_android.ui.view.PrivacySwitchView;
import s1.m;
import s1.s.a.l;

/**
 * Kind 0 reports FALSE and kind 1 reports TRUE to togglePrivacyListener. The switch is not changed
 * here, and an unset listener makes the tap do nothing.
 */
public final class PrivacySwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PrivacySwitchClickListener(int id, Object obj) {
        this.kind = id;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                l function1 = ((PrivacySwitchView) this.target).togglePrivacyListener;
                if (function1 != null) {
                    m unit = (m) function1.invoke(Boolean.FALSE);
                    return;
                }
                return;
            case 1:
                l function12 = ((PrivacySwitchView) this.target).togglePrivacyListener;
                if (function12 != null) {
                    m unit2 = (m) function12.invoke(Boolean.TRUE);
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
