/*
 * Dispatches a click on a CameraRecordingView control by action. Action 0 calls the static
 * finishRecording. Actions 1, 2 and 3 fetch the discard-last-clip, upload or video-effects
 * callback from the view when the click happens. Each callback runs only if it is non-null, so
 * clicking before one is assigned does nothing. Results are discarded, and any action outside 0 to
 * 3 throws NullPointerException.
 */
package unnamed;

import android.view.View;

import com.quaralio.consumer.ui.video.record.view.CameraRecordingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraRecordingClickListener implements View.OnClickListener {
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
                         // Action 3 is the only case beyond the three handled by the action-0-to-2
                         // listener above, and it follows the same null-skip rule.
                         if (action == 3) {
                              Function0<Unit> function0 =
                                      ((CameraRecordingView) target).getOnVideoEffectsClicked();
                              if (function0 != null) {
                                   Unit unit = function0.invoke();
                              }
                         } else {
                              throw null;
                         }
                    }
               }
          }
     }

     /**
      * The action is not validated; an unknown value fails only when a click arrives.
      */
     public CameraRecordingClickListener(int action, Object target) {
          this.action = action;
          this.target = target;
     }
}
