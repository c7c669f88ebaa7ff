/*
 * Turns touches on the record button into recording and zoom control. A press stores the
 * finger-to-button offset and toggles recording. While recording, dragging moves the button with
 * the finger and reports a zoom level derived from its height inside the zoom area. Release
 * animates the button back to the home position stored by ZoomLayoutListener and toggles recording
 * again unless the touch was short. The state shared across events lives on the RecordZoomView:
 * downX and downY from the press, and pendingId, which is 0 after a press and 2 after the first
 * handled move.
 */
package app.client.main.features.video.record.view;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.quaralio.R;
import com.quaralio.lite_android.ui.video.record.view.RecordZoomView;
import com.quaralio.lite_android.ui.view.core.RecordButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ZoomTouchListener implements View.OnTouchListener {
    public final RecordZoomView zoomView;

    public ZoomTouchListener(RecordZoomView zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            Intrinsics.checkNotNullExpressionValue(view, "recordButton");
            // The offset from the finger's raw position to the button's position; adding it to
            // later raw coordinates keeps the same point of the button under the finger. For
            // example, button x 400 and raw x 450 give downX -50, so a later raw x of 500 places
            // the button at 450.
            this.zoomView.downX = view.getX() - motionEvent.getRawX();
            this.zoomView.downY = view.getY() - motionEvent.getRawY();
            // Resetting to 0 lets the first move of this gesture hide the button's center again.
            this.zoomView.pendingId = 0;

            this.zoomView.toggleRecording();
            Intrinsics.checkNotNullParameter(this.zoomView, "$this$loge");

        } else if (actionMasked != MotionEvent.ACTION_UP) {
            if (actionMasked == MotionEvent.ACTION_MOVE) {
                // Moves are ignored while the button is not in the recording state, though they
                // are still consumed.
                if (!((RecordButton) this.zoomView.findCachedViewById(R.id.btnRecord)).getInRecordingState()) {
                    return true;
                }
                Integer pendingId = this.zoomView.pendingId;
                // The center is hidden only on the first move after a press, because pendingId
                // becomes 2 at the end of that move.
                if (!(pendingId != null && pendingId.intValue() == 2)) {
                    ((RecordButton) this.zoomView.findCachedViewById(R.id.btnRecord)).setCenterVisibility(false);
                }
                Intrinsics.checkNotNullExpressionValue(view, "recordButton");
                view.setY(motionEvent.getRawY() + this.zoomView.downY);
                view.setX(motionEvent.getRawX() + this.zoomView.downX);
                // Zoom is the share of the zoom area below the button.
                View zoomArea = this.zoomView.findCachedViewById(R.id.zoomArea);
                Intrinsics.checkNotNullExpressionValue(zoomArea, "zoomArea");
                float zoomAreaTop = zoomArea.getY();
                Intrinsics.checkNotNullExpressionValue(zoomArea, "zoomArea");
                float spaceBelowButton = (zoomAreaTop + ((float) zoomArea.getHeight())) - view.getY();
                Intrinsics.checkNotNullExpressionValue(zoomArea, "zoomArea");
                // Worked example: a zoom area at y 200 with height 1000 and the button at y 700
                // give (200 + 1000 - 700) / 1000 = 0.5. The button at the area's top gives 1 and
                // at its bottom gives 0; nothing clamps the value when the button goes past either
                // edge.
                float zoom = spaceBelowButton / ((float) zoomArea.getHeight());
                Function1<Float, Unit> onZoomChanged = this.zoomView.getOnZoomChanged();
                if (onZoomChanged != null) {
                    onZoomChanged.invoke(zoom);

                }
                this.zoomView.pendingId = 2;
            }
        } else {


            // On release the center is shown again and the button slides in a straight line back
            // to buttonX and buttonY over 200 ms at constant speed.
            RecordButton recordButton = (RecordButton) this.zoomView.findCachedViewById(R.id.btnRecord);
            recordButton.setCenterVisibility(true);
            RecordZoomView zoomView = this.zoomView;

            float buttonX = zoomView.buttonX;
            float buttonY = zoomView.buttonY;
            Intrinsics.checkNotNullParameter(recordButton, "$this$moveToInitialPosition");
            Path path = new Path();
            path.moveTo(recordButton.getX(), recordButton.getY());
            path.lineTo(buttonX, buttonY);
            // ObjectAnimator with a Path drives the X and Y properties together along the line.
            ObjectAnimator animator = ObjectAnimator.ofFloat(recordButton, View.X, View.Y, path);
            animator.setDuration(200L);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();

            Intrinsics.checkNotNullParameter(motionEvent, "$this$isClick");

            // Releasing after a long press toggles recording again; a short tap does not.
            if (!(motionEvent.getEventTime() - motionEvent.getDownTime() < 200) && ((RecordButton) this.zoomView.findCachedViewById(R.id.btnRecord)).getInRecordingState()) {

                // A touch lasting 200 ms or longer counts as long here. For example, down at 1000
                // ms and up at 1150 ms is short, so recording stays as the press toggled it.
                this.zoomView.toggleRecording();
            }


        }


        // Returning true for every action consumes the whole touch stream, so the button's own
        // touch handling does not run.
        return true;
    }
}
