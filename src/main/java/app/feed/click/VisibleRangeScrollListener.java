/*
 * Calls onStart and onStop on view holders as list items gain or lose visibility. Each onScrolled
 * records the first and last visible positions and uses the scroll direction to pick a leading
 * position and a completely visible one. notifyVisibilityChanged then walks the visible range.
 * State is split by position parity, so at most one even and one odd item are started at once, and
 * a parity's flag blocks further starts of that parity until it is cleared.
 */
package app.feed.click;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class VisibleRangeScrollListener extends RecyclerView.OnScrollListener {

    public final LinearLayoutManager layoutManager;
    /**
     * onStart fires only while its parity's flag is false and onStop only while it is true, so
     * neither repeats for one parity without the flag changing.
     */
    public final kotlin.jvm.functions.Function1<RecyclerView.ViewHolder, kotlin.Unit> onStart;
    public final kotlin.jvm.functions.Function1<RecyclerView.ViewHolder, kotlin.Unit> onStop;
    /**
     * lastVisible and firstVisible bound the scan; they start at 0 and are refreshed on every
     * onScrolled.
     */
    public int lastVisible;
    /**
     * Position of the completely visible child picked in onScrolled, or -1 when none is found, so
     * that no position matches it.
     */
    public int centerPosition;
    public int firstVisible;
    /**
     * True from a parity's onStart until its onStop; while true, no other item of that parity can
     * start.
     */
    public boolean evenItemActive;
    public boolean oddItemActive;
    /**
     * The started holder and its position are kept so the item can still be stopped after it
     * scrolls out of range, when the scan no longer reaches it.
     */
    private RecyclerView.ViewHolder evenActiveHolder;
    private int evenActivePosition;
    private RecyclerView.ViewHolder oddActiveHolder;
    private int oddActivePosition;

    public VisibleRangeScrollListener(LinearLayoutManager layoutManager, kotlin.jvm.functions.Function1<? super RecyclerView.ViewHolder, kotlin.Unit> start, kotlin.jvm.functions.Function1<? super RecyclerView.ViewHolder, kotlin.Unit> stop) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(stop, "stop");
        this.layoutManager = layoutManager;
        this.onStart = (kotlin.jvm.functions.Function1<RecyclerView.ViewHolder, kotlin.Unit>) start;
        this.onStop = (kotlin.jvm.functions.Function1<RecyclerView.ViewHolder, kotlin.Unit>) stop;
    }

    // Starts the current or completely visible item once it is more than 70% visible and stops the
    // other visible items once they drop below 70%; even and odd positions are tracked separately.
    public final void notifyVisibilityChanged(RecyclerView recyclerView, LinearLayoutManager layoutManager, int currentPosition) {
        int position = this.firstVisible;
        int last = this.lastVisible;
        if (position > last) {
            return;
        }
        // A started item that has left the visible range is stopped so its parity can start again.
        if (this.evenItemActive && (this.evenActivePosition < position || this.evenActivePosition > last)) {
            this.evenItemActive = false;
            this.onStop.invoke(this.evenActiveHolder);
        }
        if (this.oddItemActive && (this.oddActivePosition < position || this.oddActivePosition > last)) {
            this.oddItemActive = false;
            this.onStop.invoke(this.oddActiveHolder);
        }
        // The scan runs from firstVisible to lastVisible inclusive; a position with no laid-out
        // view ends the whole scan and skips any later positions.
        while (true) {
            View child = layoutManager.findViewByPosition(position);
            if (child == null) {
                return;
            }
            // Candidates are the leading-edge position and the completely visible one; e.g.
            // scrolling down over 3..6 with 5 completely visible makes 5 and 6 candidates, while 3
            // and 4 can only be stopped.
            if (position == currentPosition || position == this.centerPosition) {
                Intrinsics.checkNotNullExpressionValue(child, "this");
                // The threshold is strictly above 70 percent; a candidate at exactly 70 or below
                // is neither started nor stopped here.
                if (ViewExtKt.getVisibleHeightPercentage(child) > 70) {
                    RecyclerView.ViewHolder currentViewHolder = recyclerView.findViewHolderForLayoutPosition(position);
                    if (currentViewHolder != null) {
                        Intrinsics.checkNotNullExpressionValue(currentViewHolder, "it");
                        // A parity that is already started keeps its item; e.g. with 5 started,
                        // odd candidate 7 does not start until the odd flag is cleared.
                        if (position % 2 == 0) {
                            if (!this.evenItemActive) {
                                this.evenItemActive = true;
                                this.evenActiveHolder = currentViewHolder;
                                this.evenActivePosition = position;
                                this.onStart.invoke(currentViewHolder);
                            }
                        } else if (!this.oddItemActive) {
                            this.oddItemActive = true;
                            this.oddActiveHolder = currentViewHolder;
                            this.oddActivePosition = position;
                            this.onStart.invoke(currentViewHolder);
                        }
                    }
                }
            } else {
                Intrinsics.checkNotNullExpressionValue(child, "this");
                // Below 70 percent, a non-candidate clears its parity's flag and onStop receives
                // this position's holder, even when the started item of that parity is at another
                // position.
                if (ViewExtKt.getVisibleHeightPercentage(child) < 70) {
                    RecyclerView.ViewHolder currentViewHolder = recyclerView.findViewHolderForLayoutPosition(position);
                    if (currentViewHolder != null) {
                        Intrinsics.checkNotNullExpressionValue(currentViewHolder, "it");
                        if (position % 2 == 0) {
                            if (this.evenItemActive) {
                                this.evenItemActive = false;
                                this.onStop.invoke(currentViewHolder);
                            }
                        } else if (this.oddItemActive) {
                            this.oddItemActive = false;
                            this.onStop.invoke(currentViewHolder);
                        }
                    }
                }
            }
            if (position == last) {
                return;
            } else {
                position++;
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        this.firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
        this.lastVisible = linearLayoutManager.findLastVisibleItemPosition();
        // dy > 0 moves toward later items; a dy of 0 or less, such as after a layout pass, takes
        // the second branch with firstVisible as the current position.
        int currentPosition;
        // Position of the last (scrolling down) or first (scrolling up) completely visible child.
        if (dy > 0) {
            View visibleChild = linearLayoutManager.findViewByPosition(linearLayoutManager.findLastCompletelyVisibleItemPosition());
            this.centerPosition = visibleChild != null ? linearLayoutManager.getPosition(visibleChild) : -1;
            currentPosition = this.lastVisible;
        } else {
            View visibleChild = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstCompletelyVisibleItemPosition());
            this.centerPosition = visibleChild != null ? linearLayoutManager.getPosition(visibleChild) : -1;
            currentPosition = this.firstVisible;
        }
        // Runs only after every field is refreshed, because the scan reads firstVisible,
        // lastVisible and centerPosition.
        notifyVisibilityChanged(recyclerView, linearLayoutManager, currentPosition);
    }
}
