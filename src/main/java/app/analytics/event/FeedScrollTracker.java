/*
 * Measures how long each feed item stays fully on screen while a RecyclerView scrolls, and passes
 * each finished measurement to a callback. On every scroll it first closes tracked items that have
 * left the visible range. It then walks each visible position. A fully visible position not yet
 * tracked gets a new FeedAnalyticItem stamped with the current time. A tracked position that is no
 * longer fully visible is stamped with an end time, passed to the callback and dropped. Lists
 * whose layout manager is not a LinearLayoutManager are ignored.
 */
package app.analytics.event;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.ViewExtKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FeedScrollTracker extends RecyclerView.OnScrollListener {

    public final Function1<FeedAnalyticItem, Unit> feedEventLogger;
    /**
     * Holds the open watches in insertion order. A position is added only when the lookup below
     * finds no entry for it, so each position appears at most once.
     */
    public final List<FeedAnalyticItem> trackedItems;

    @SuppressWarnings("unchecked")
    public FeedScrollTracker(Function1<? super FeedAnalyticItem, Unit> logFeedEvent) {
        Intrinsics.checkNotNullParameter(logFeedEvent, "logFeedEvent");
        // Narrowing the wildcard lets the callback be invoked directly with FeedAnalyticItem, the
        // only type it is ever given.
        this.feedEventLogger = (Function1<FeedAnalyticItem, Unit>) logFeedEvent;
        this.trackedItems = new ArrayList<>();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other layout manager is turned into null, so the method ends without tracking
        // anything.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            layoutManager = null;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        if (linearLayoutManager != null) {
            int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
            // Tracked items that have left the visible range are closed and logged.
            for (FeedAnalyticItem item : new ArrayList<>(trackedItems)) {
                if (item.eventPosition < firstVisiblePosition || item.eventPosition > lastVisiblePosition) {
                    // The end time is set before the callback runs, so the logged item carries its
                    // full watch span.
                    item.endWatchTime = System.currentTimeMillis();
                    feedEventLogger.invoke(item);
                    trackedItems.remove(item);
                }
            }
            int position = firstVisiblePosition;
            // With a single visible item, that item counts as fully visible even if its view is
            // missing or taller than the screen.
            boolean single = firstVisiblePosition == lastVisiblePosition;
            if (position <= lastVisiblePosition) {
                while (true) {
                    View view = linearLayoutManager.findViewByPosition(position);
                    // Positions without a view are skipped unless only one item is visible
                    if (single || view != null) {
                        // Percentages above 100 from the helper are clamped, so the checks below
                        // compare against exactly 100.
                        int visibleHeightPercentage = single ? 100 : ViewExtKt.getVisibleHeightPercentage(view);
                        if (visibleHeightPercentage > 100) {
                            visibleHeightPercentage = 100;
                        }

                        Object tracked = null;

                        // Find existing log for current item
                        for (Object e : trackedItems) {
                            if (((FeedAnalyticItem) e).eventPosition == position) {
                                tracked = e;
                                break;
                            }
                        }

                        FeedAnalyticItem trackedFeedItem = (FeedAnalyticItem) tracked;
                        // There are four cases. Fully visible and untracked starts a watch, with
                        // mode 6 stamping the start time. Fully visible and tracked keeps
                        // watching. Partly visible and tracked ends the watch. Partly visible and
                        // untracked does nothing.
                        if (visibleHeightPercentage == 100 && trackedFeedItem == null) {
                            // Insert item to track
                            trackedItems.add(new FeedAnalyticItem(position, 0, 0, 6));
                        } else {
                            if (visibleHeightPercentage == 100 || trackedFeedItem == null) {
                            } else {
                                // Remove item to track
                                trackedFeedItem.endWatchTime = System.currentTimeMillis();
                                feedEventLogger.invoke(trackedFeedItem);
                                trackedItems.remove(trackedFeedItem);
                            }
                        }
                    }
                    // The loop stops after the last visible position, and the return also ends
                    // onScrolled.
                    if (position == lastVisiblePosition) {
                        return;
                    }
                    position++;
                }
            }
        }
    }
}
