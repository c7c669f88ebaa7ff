/*
 * Dispatches a click on a CameraRecordingView control by action. Action 0 calls the static
 * finishRecording on the view. Actions 1 and 2 read the discard-last-clip or upload callback from
 * the view at click time and invoke it only when it is set, so an unset callback makes the click a
 * no-op. The Unit result is discarded, and any other action throws NullPointerException.
 */
package unnamed;

import android.view.View;

import com.quaralio.lite_android.ui.video.record.view.CameraRecordingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraRecordingActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;
    @Override
    public final void onClick(View view) {
        if (action == 0) {
            CameraRecordingView.finishRecording((CameraRecordingView) target);
        } else {
            if (action == 1) {
                Function0<Unit> function0 =
                        ((CameraRecordingView) target).getOnDiscardLastClipClicked();
                // A callback assigned after the listener was created is still picked up, because
                // it is read here rather than at construction.
                if (function0 != null) {
                    Unit unit = function0.invoke();
                }
            } else {
                if (action == 2) {
                    Function0<Unit> function0 = ((CameraRecordingView) target).getOnUploadClicked();
                    if (function0 != null) {
                        Unit unit = function0.invoke();
                    }
                } else {
                    throw null;
                }
            }
        }
    }

    public CameraRecordingActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
