/*
 * Captures the record button's resting X and Y on the first layout change and stores them on the
 * RecordZoomView. ZoomTouchListener reads them there to slide the button back after a drag.
 */
package app.video.clip.record;

import android.view.View;

import com.quaralio.R;
import com.quaralio.consumer.ui.video.record.view.RecordZoomView;
import com.quaralio.lite_android.ui.view.core.RecordButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the initial position of the record button once the layout is done.
 */
public final class ZoomLayoutListener implements View.OnLayoutChangeListener {

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Removing itself first makes the listener fire once, so later layouts never overwrite the
        // stored resting position.
        view.removeOnLayoutChangeListener(this);
        RecordButton recordButton = (RecordButton) this.zoomView.findViewById(R.id.btnRecord);
        Intrinsics.checkNotNullExpressionValue(recordButton, "btnRecord");
        zoomView.recordButtonX = recordButton.getX();
        recordButton = (RecordButton) this.zoomView.findViewById(R.id.btnRecord);
        Intrinsics.checkNotNullExpressionValue(recordButton, "btnRecord");
        zoomView.recordButtonY = recordButton.getY();
    }

    public final RecordZoomView zoomView;


    public ZoomLayoutListener(RecordZoomView recordZoomView) {
        this.zoomView = recordZoomView;
    }

}
