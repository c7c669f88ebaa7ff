/*
 * Turns touches on the record button into recording toggles and zoom changes. A press toggles
 * recording at once. While recording, dragging moves the button with the finger and reports a zoom
 * fraction from its height within the zoom area. Release slides the button back to the position
 * saved by ZoomLayoutListener, and toggles again only after a press of at least 200 ms while still
 * recording. State shared across events lives on the RecordZoomView: the grab offsets and
 * activePointerId, which serves as a marker.
 */
package app.video.clip.record;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.quaralio.R;
import com.quaralio.consumer.analytics.RecordButtonType;
import com.quaralio.consumer.ui.video.record.view.RecordZoomView;
import com.quaralio.lite_android.ui.view.core.RecordButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Touch listener of the record button: toggles recording, and while recording lets the button
 * be dragged over the zoom area to change the zoom.
 */
public final class ZoomTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkNotNullExpressionValue(event, "event");
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Intrinsics.checkNotNullExpressionValue(view, "recordButton");
                // Offsets between the button's position and the raw touch point, so that MOVE
                // keeps the same grab point under the finger. activePointerId 0 means no drag has
                // happened yet.
                zoomView.touchDownX = view.getX() - event.getRawX();
                zoomView.touchDownY = view.getY() - event.getRawY();
                zoomView.activePointerId = 0;
                break;
            case MotionEvent.ACTION_UP:
                ((RecordButton) zoomView
                        .findViewById(R.id.btnRecord))
                        .setCenterVisibility(true);
                RecordButton recordButton = (RecordButton) zoomView
                        .findViewById(R.id.btnRecord);
                float initialX = zoomView.recordButtonX;
                float initialY = zoomView.recordButtonY;

                // move the record button back to its initial position
                Path path = new Path();
                path.moveTo(recordButton.getX(), recordButton.getY());
                path.lineTo(initialX, initialY);
                ObjectAnimator translateAnim = ObjectAnimator.ofFloat(recordButton, View.X,
                        View.Y, path);
                // A 200 ms linear slide along a straight path from the current spot to the stored
                // resting spot.
                translateAnim.setDuration(200L);
                translateAnim.setInterpolator(new LinearInterpolator());
                translateAnim.start();
                // a short tap, or a release while not recording, leaves the recording state as it is
                if (event.getEventTime() - event.getDownTime() < 200 || !((RecordButton) zoomView
                        .findViewById(R.id.btnRecord))
                        .getInRecordingState()
                ) {
                    return true;
                }
                // Falls through to toggleRecording below. Example: a press at 0 ms toggles. A
                // release at 150 ms returns early, and a release at 800 ms while recording toggles
                // again.
                break;
            case MotionEvent.ACTION_MOVE:
                if (!((RecordButton) zoomView
                        .findViewById(R.id.btnRecord)).getInRecordingState()) {
                    return true;
                }
                // Center visibility is turned off only on the first move of a drag; once
                // activePointerId is 2, later moves skip this.
                Integer pointerId = zoomView.activePointerId;

                if (pointerId == null || pointerId.intValue() != 2) {
                    ((RecordButton) zoomView
                            .findViewById(R.id.btnRecord))
                            .setCenterVisibility(false);
                }

                Intrinsics.checkNotNullExpressionValue(view, "recordButton");
                // move the record button with the finger
                view.setY(event.getRawY() + zoomView.touchDownY);
                view.setX(event.getRawX() + zoomView.touchDownX);
                View zoomArea = zoomView
                        .findViewById(R.id.zoomArea);
                Intrinsics.checkNotNullExpressionValue(zoomArea, "zoomArea");
                float zoom = zoomArea.getY();

                zoomArea = zoomView
                        .findViewById(R.id.zoomArea);
                Intrinsics.checkNotNullExpressionValue(zoomArea, "zoomArea");
                // zoom = (zoomArea.y + zoomArea.height - button.y) / zoomArea.height. Example: an
                // area at y 100 that is 1000 tall, with the button at y 600, gives 0.5. The
                // button's top at the area's bottom gives 0 and at its top gives 1.0, and values
                // outside that range are passed on as computed.
                zoom = zoom + (float) zoomArea.getHeight() - view.getY();
                zoomArea = zoomView
                        .findViewById(R.id.zoomArea);
                Intrinsics.checkNotNullExpressionValue(zoomArea, "zoomArea");
                zoom /= (float) zoomArea.getHeight();
                Function1<Float, Unit> onZoomChanged = zoomView.getOnZoomChanged();
                if (onZoomChanged != null) {

                    onZoomChanged.invoke(zoom);
                }

                // 2 marks that the button is being dragged over the zoom area
                zoomView.activePointerId = 2;
                // Every drag move sets the HOLD record button type.
                zoomView.setRecordButtonType(RecordButtonType.HOLD);
                return true;
            // Other actions, such as pointer and cancel events, are consumed without changing any
            // state.
            default:
                return true;
        }

        // Reached from DOWN, and from an UP of at least 200 ms while recording.
        zoomView.toggleRecording();
        return true;
    }

    public final RecordZoomView zoomView;

    public ZoomTouchListener(RecordZoomView zoomView) {
        this.zoomView = zoomView;
    }
}
