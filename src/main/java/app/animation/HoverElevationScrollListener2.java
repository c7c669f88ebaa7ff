/*
 * Reports a ScrollView's vertical position to a HoverElevationHandler as either OnTop or InMiddle.
 * attach registers this object with the scroll view's ViewTreeObserver and detach removes it, so
 * scroll callbacks arrive only between those two calls, and each callback compares getScrollY with
 * topThreshold.
 */
package app.animation;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.quaralio.lite_android.utils.HoverElevationHandler;
import com.quaralio.lite_android.utils.ScrollPosition;
import com.quaralio.lite_android.utils.HoverHandlerInitializer;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class HoverElevationScrollListener2 implements ViewTreeObserver.OnScrollChangedListener {
    public final Lazy handler;
    public final ScrollView scrollView;
    /**
     * Inclusive limit in pixels: with 20, a scrollY of 20 maps to OnTop and 21 maps to InMiddle.
     */
    public final int topThreshold;

    public HoverElevationScrollListener2(View view, ScrollView scrollView, ScrollPosition hideWhen, int topThreshold, int defaultsMask) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(scrollView, "scrollView");
        Intrinsics.checkNotNullParameter(hideWhen, "hideWhen");
        // Bit 8 of the default-argument mask selects the default threshold
        int threshold = (defaultsMask & 8) != 0 ? 20 : topThreshold;
        this.scrollView = scrollView;
        this.topThreshold = threshold;
        // Creating the handler from view and hideWhen is deferred until handler.getValue() is
        // first called.
        this.handler = kotlin.LazyKt.lazy(new HoverHandlerInitializer(view, hideWhen));
    }

    public final void attach() {
        this.scrollView.getViewTreeObserver().addOnScrollChangedListener(this);
    }

    public final void detach() {
        this.scrollView.getViewTreeObserver().removeOnScrollChangedListener(this);
    }

    @Override
    public void onScrollChanged() {
        ((HoverElevationHandler) this.handler.getValue()).updatePosition(this.scrollView.getScrollY() <= this.topThreshold ? ScrollPosition.OnTop : ScrollPosition.InMiddle);
    }
}
