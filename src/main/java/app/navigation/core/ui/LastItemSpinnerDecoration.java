/*
 * Draws a loading spinner in extra space below a RecyclerView's last item. getItemOffsets adds
 * spacing pixels under the last adapter item. Once the supplied getter reports the last position
 * as visible, onDrawOver draws one arc per frame and invalidates the list so the next frame
 * follows. The angle, sweep and paint live in SpinnerState statics, so every instance of this
 * decoration shares one animation.
 */
package app.navigation.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import kotlin.sequences.SequencesKt;

import androidx.core.view.ViewGroupKt;

import kotlin.jvm.functions.Function1;

public final class LastItemSpinnerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Set after a spinner frame is drawn and cleared once the last item is no longer reported
     * visible, so item decorations are invalidated once per disappearance rather than on every
     * frame.
     */
    public boolean wasDrawn;
    public final int spacing;
    /**
     * Returns the last visible adapter position for the list, or -1 when there is none.
     */
    public final Function1<RecyclerView, Integer> lastVisiblePositionGetter;
    public boolean enabled;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, 0, 0, 0);
        if (!this.enabled) {
            return;
        }
        Rect spacingRect;
        if (this.isLastItem(recyclerView, view)) {
            // Only the bottom edge gets spacing, which leaves room under the last item for the
            // arc.
            spacingRect = new Rect(0, 0, 0, this.spacing);
        } else {
            spacingRect = new Rect(0, 0, 0, 0);
        }

        outRect.set(spacingRect);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!this.enabled) {
            return;
        }
        int lastVisiblePosition = (Integer) this.lastVisiblePositionGetter.invoke(parent);
        // With 10 items the arc is drawn once the getter returns 9 or more; -1 never counts.
        boolean isLastItemVisible = lastVisiblePosition != -1 && lastVisiblePosition >= parent.getAdapter().getItemCount() - 1;
        if (isLastItemVisible) {
            View lastItem = SequencesKt.last(ViewGroupKt.getChildren(parent));
            Context context = lastItem.getContext();
            float arcWidth = context.getResources().getDimension(R.dimen.dim_20_dp);
            SpinnerState spinner = SpinnerState.INSTANCE;
            // Center the spinner horizontally inside the space below the last item
            float left = parent.getWidth() / 2 - arcWidth;
            int bottom = lastItem.getBottom();
            // spacing / 2 is integer division. With spacing 200, bottom 1000 and arcWidth 60, top
            // is 1040 and the box ends at 1160, centred on 1100 in the middle of the 200 px gap.
            float top = this.spacing / 2 + bottom - arcWidth;
            float diameter = arcWidth * 2;
            Paint paint = SpinnerState.paint;
            // Opaque colours pack into negative ints, so this test passes for the paint's default
            // black, and the colour is then taken from the last item's context.
            if (paint.getColor() <= 1) {
                paint.setColor(lastItem.getContext().getColor(R.color.cyan));
            }
            RectF arcBounds = SpinnerState.arcBounds;
            arcBounds.set(left, top, left + diameter, diameter + top);
            float angle = SpinnerState.angle;
            int stepSize;
            // A shrinking arc turns twice as fast. At sweep 10 a growing arc advances the angle by
            // 4 × 1.5 = 6 degrees, while a shrinking arc at the same sweep would advance it by 8 ×
            // 1.5 = 12.
            if (SpinnerState.growing) {
                stepSize = SpinnerState.stepSize;
            } else {
                stepSize = SpinnerState.stepSize * 2;
            }
            float stepValue = stepSize;
            SpinnerState.angle = (spinner.getGrowthFactor() * stepValue + angle) % 360.0F;
            int step;
            // Hold the sweep for a couple of frames after it changes direction
            if (SpinnerState.reversing && (step = SpinnerState.step) < 2) {
                // After a reversal, step goes from 0 to 1 to 2 over two frames while the sweep
                // stays the same; the third frame changes the sweep again and resets step to 0.
                SpinnerState.step = step + 1;
            } else {
                float sweep = SpinnerState.sweep;
                float sweepStep = SpinnerState.stepSize;
                if (SpinnerState.growing) {
                    SpinnerState.sweep = spinner.getGrowthFactor() * sweepStep + sweep;
                } else {
                    SpinnerState.sweep = sweep - spinner.getGrowthFactor() * sweepStep;
                }
                SpinnerState.step = 0;
                SpinnerState.reversing = false;
                float newSweep = SpinnerState.sweep;
                // Reaching 280 switches to shrinking and reaching 10 switches to growing; either
                // switch sets reversing so that the hold above applies.
                if (newSweep >= 280) {
                    SpinnerState.growing = false;
                    SpinnerState.reversing = true;
                } else if (newSweep <= 10) {
                    SpinnerState.growing = true;
                    SpinnerState.reversing = true;
                }
            }
            c.drawArc(arcBounds, SpinnerState.angle, SpinnerState.sweep, false, paint);
            // Asking for another draw from inside the draw keeps the animation running frame after
            // frame while the last item stays visible.
            parent.invalidate();
            this.wasDrawn = true;
        } else {
            View lastChild = SequencesKt.lastOrNull(ViewGroupKt.getChildren(parent));
            if (lastChild != null) {
                if (this.isLastItem(parent, lastChild)) {
                    lastChild.measure(lastChild.getWidth(), lastChild.getHeight());
                } else if (this.wasDrawn) {
                    this.wasDrawn = false;
                    parent.invalidateItemDecorations();
                }
            }
        }
    }

    public final boolean isLastItem(RecyclerView recyclerView, View view) {
        int viewPosition = recyclerView.getChildAdapterPosition(view);
        int itemCount = recyclerView.getAdapter().getItemCount();
        // For an empty adapter itemCount - 1 is -1, which is the value getChildAdapterPosition
        // returns for a view with no adapter position.
        return viewPosition == itemCount - 1;
    }

    public LastItemSpinnerDecoration(int spacing, Function1<? super RecyclerView, Integer> lastVisibleItemPositionGetter) {
        super();
        this.spacing = spacing;
        this.lastVisiblePositionGetter = (Function1<RecyclerView, Integer>) lastVisibleItemPositionGetter;
        this.enabled = true;
    }
}
