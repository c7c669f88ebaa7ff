/*
 * Forwards a click on a CameraRecordingOptionsView control to one of its three callbacks: action 0
 * to the flip callback, 1 to flash and 2 to share type. Each callback is read from the view at
 * click time and invoked only when non-null, so an unassigned callback turns the click into a
 * no-op. Any other action throws NullPointerException.
 */
package unnamed;

import android.view.View;

import com.quaralio.consumer.ui.video.record.view.CameraRecordingOptionsView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraRecordingOptionsClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;
    @Override
    public final void onClick(View view) {
        if (action == 0) {
            Function0<Unit> onFlip =
                    ((CameraRecordingOptionsView) target).getOnFlip();
            // A null callback is skipped silently, with no fallback behavior.
            if (onFlip != null) {
                Unit unit = onFlip.invoke();
            }
        } else {
            if (action == 1) {
                Function0<Unit> onFlash =
                        ((CameraRecordingOptionsView) target).getOnFlash();
                if (onFlash != null) {
                    Unit unit = onFlash.invoke();
                }
            } else {
                if (action == 2) {
                    Function0<Unit> onShareTypeClicked =
                            ((CameraRecordingOptionsView) target).getOnShareTypeClicked();
                    if (onShareTypeClicked != null) {
                        Unit unit = onShareTypeClicked.invoke();
                    }
                } else {
                    throw null;
                }
            }
        }
    }

    /**
     * The target must be a CameraRecordingOptionsView; the cast happens only on click.
     */
    public CameraRecordingOptionsClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
