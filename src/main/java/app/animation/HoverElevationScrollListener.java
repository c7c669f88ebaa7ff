/*
 * Turns RecyclerView vertical scroll events into one of three ScrollPosition values (top, middle
 * or bottom) and passes each to a HoverElevationHandler built lazily from the view and the given
 * ScrollPosition.
 */
package app.animation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.lite_android.utils.HoverElevationHandler;
import com.quaralio.lite_android.utils.HoverHandlerInitializer;
import com.quaralio.lite_android.utils.ScrollPosition;
import kotlin.jvm.internal.Intrinsics;

public final class HoverElevationScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Margin in scroll-offset units: an offset within it of either end counts as being at that
     * end.
     */
    public final int threshold;
    /**
     * Created on its first getValue call, which onScrolled makes on every scroll event.
     */
    public final kotlin.Lazy handler$delegate;

    /**
     * Updates the hover elevation of {@code view} from the scroll position.
     * Bit 4 of {@code defaultsMask} selects the default threshold of 20.
     *
     * @param view the view whose elevation changes
     * @param scrollPosition the scroll position at which the elevation is hidden
     */
    public HoverElevationScrollListener(View view, ScrollPosition scrollPosition, int threshold, int defaultsMask) {
        threshold = (defaultsMask & 4) != 0 ? 20 : threshold;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter( scrollPosition, "hideWhen");

        this.threshold = threshold;
        this.handler$delegate = kotlin.LazyKt.lazy(new HoverHandlerInitializer(view, scrollPosition));
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ScrollPosition position;

        Intrinsics.checkNotNullParameter(recyclerView, "v");
        super.onScrolled(recyclerView, dx, dy);

        HoverElevationHandler handler = (HoverElevationHandler) this.handler$delegate.getValue();
        int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();

        // Top is tested first, so a list that can scroll less than the threshold always reports
        // OnTop. Example with threshold 20, range 1000 and extent 400: the largest offset is 600,
        // so offset 10 is OnTop, 590 reaches 580 and is AtBottom, and 300 is InMiddle.
        if (computeVerticalScrollOffset <= this.threshold) {
            position = ScrollPosition.OnTop;
        }
        else {
            int rangeSubExtent = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
            position = computeVerticalScrollOffset >= rangeSubExtent - this.threshold ? ScrollPosition.AtBottom : ScrollPosition.InMiddle;
        }

        handler.updatePosition(position);
    }
}
