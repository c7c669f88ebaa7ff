/*
 * Captures the record button's resting position after layout. On the first layout change it
 * unregisters itself and copies the button's x and y into the zoom view's buttonX and buttonY.
 * ZoomTouchListener animates the button back to these coordinates on release, so they must be
 * stored before the first drag ends.
 */
package app.client.main.features.video.record.view;

import android.view.View;

import com.quaralio.R;
import com.quaralio.lite_android.ui.video.record.view.RecordZoomView;
import com.quaralio.lite_android.ui.view.core.RecordButton;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomLayoutListener implements View.OnLayoutChangeListener {
    public final RecordZoomView zoomView;

    public ZoomLayoutListener(RecordZoomView zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Removing itself first makes this a one-shot listener, so later layout passes cannot
        // overwrite the stored home position.
        view.removeOnLayoutChangeListener(this);
        RecordZoomView recordZoomView = this.zoomView;
        RecordButton recordButton;

        recordButton = (RecordButton) recordZoomView.findCachedViewById(R.id.btnRecord);
        Intrinsics.checkNotNullExpressionValue(recordButton, "btnRecord");
        recordZoomView.buttonX = recordButton.getX();
        recordButton = (RecordButton) this.zoomView.findCachedViewById(R.id.btnRecord);
        Intrinsics.checkNotNullExpressionValue(recordButton, "btnRecord");
        this.zoomView.buttonY = recordButton.getY();
    }

}
