/*
 * Smooth scroller for a RecyclerView whose pace comes from the layout manager's flingScale.
 */
package app.surprise.scroll;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.lite_android.ui.surprise_day.common.NotScrollableLayoutManager;

public final class CenterSmoothScroller extends LinearSmoothScroller {

    public final NotScrollableLayoutManager layoutManager;

    public CenterSmoothScroller(NotScrollableLayoutManager notScrollableLayoutManager, RecyclerView recyclerView, Context context) {
        super(context);
        this.layoutManager = notScrollableLayoutManager;
    }

    /**
     * Returns milliseconds per pixel as flingScale divided by density. For example, flingScale 50
     * at 400 dpi gives 0.125 ms per pixel, so a larger flingScale scrolls more slowly.
     */
    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        float dpi;
        float speed;
        if (displayMetrics == null) {
            dpi = displayMetrics.densityDpi;
            speed = 25.0f;
        } else {
            // Read on every call, so changing flingScale on the layout manager changes later
            // scrolls.
            speed = this.layoutManager.flingScale;
            dpi = displayMetrics.densityDpi;
        }
        return speed / dpi;
    }
}
