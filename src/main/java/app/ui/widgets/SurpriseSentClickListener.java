/*
 * Click handler that passes the SurpriseSentView's feedInstanceId to its view-click callback, if
 * one is set, and then hides the view.
 */
package app.ui.widgets;

import android.view.View;

import com.quaralio.consumer.ui.view.SurpriseSentView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SurpriseSentClickListener implements View.OnClickListener {
    public final SurpriseSentView surpriseSentView;

    public SurpriseSentClickListener(SurpriseSentView surpriseSentView) {
        this.surpriseSentView = surpriseSentView;
    }

    @Override
    public final void onClick(View view) {
        Function1<Integer, Unit> onViewClickListener = this.surpriseSentView.getOnViewClickListener();
        if (onViewClickListener != null) {
            onViewClickListener.invoke(Integer.valueOf(this.surpriseSentView.feedInstanceId));
        }
        // Hiding follows the callback and happens even when no callback is set, so every click
        // dismisses the view.
        this.surpriseSentView.hide();
    }
}
