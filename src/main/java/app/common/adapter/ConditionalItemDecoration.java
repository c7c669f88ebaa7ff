/*
 * Sets per-item RecyclerView offsets only for holders a subclass accepts: getItemOffsets asks
 * matches, then calls applyOffsets, and gives zero insets otherwise. Two nested variants apply
 * fixed spacing, each with a bit mask that zeroes chosen sides. One applies its spacing to every
 * item, the other only to the item at layout position 0. Neither draws anything.
 */
package app.common.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ConditionalItemDecoration<T extends RecyclerView.ViewHolder> extends RecyclerView.ItemDecoration {
    public abstract void applyOffsets(Rect outRect, T holder, RecyclerView parent, RecyclerView.State state);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // The null check sends a missing holder down the zero-inset path.
        if (holder != null && this.matches((T) holder)) {
            applyOffsets(outRect, (T) holder, parent, state);
        } else {
            ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            // Non-matching items get all four insets cleared, so no value left in outRect carries
            // over to them.
            outRect.set(0,0,0,0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    }

    public abstract boolean matches(T holder);
    public static final class ConstantSpacingDecoration<T extends RecyclerView.ViewHolder> extends ConditionalItemDecoration<T> {
        public final int bottom;
        public final int left;
        public final int right;
        public final int top;
        /**
         * Each set bit in mask forces one side to zero: 1 top, 2 bottom, 4 left, 8 right. For
         * example, top=8, bottom=8, left=4, right=4 with mask 5 keeps bottom 8 and right 4, while
         * top and left become 0.
         */
        public ConstantSpacingDecoration(int top, int bottom, int left, int right, int mask) {
            if((mask & 1) != 0) {
                top = 0;
            }

            if((mask & 2) != 0) {
                bottom = 0;
            }

            if((mask & 4) != 0) {
                left = 0;
            }

            if((mask & 8) != 0) {
                right = 0;
            }

            this.top = top;
            this.bottom = bottom;
            this.left = left;
            this.right = right;
        }

        @Override
        public void applyOffsets(Rect outRect, T holder, RecyclerView parent, RecyclerView.State state) {
            // Every item gets the same four insets, because matches accepts all holders.
            outRect.left = left;
            outRect.right = right;
            outRect.top = top;
            outRect.bottom = bottom;
        }

        @Override
        public boolean matches(T holder) {
            return true;
        }
    }
    public static final class FirstItemSpacingDecoration<T extends RecyclerView.ViewHolder> extends ConditionalItemDecoration<T> {
        public final int topSpacing;
        public final int leftSpacing;
        /**
         * Bit 1 of mask zeroes topSpacing and bit 2 zeroes leftSpacing; other bits have no effect.
         */
        public FirstItemSpacingDecoration(int topSpacing, int leftSpacing, int mask) {
            if((mask & 1) != 0) {
                topSpacing = 0;
            }

            if((mask & 2) != 0) {
                leftSpacing = 0;
            }

            this.topSpacing = topSpacing;
            this.leftSpacing = leftSpacing;
        }

        @Override
        public void applyOffsets(Rect outRect, T holder, RecyclerView parent, RecyclerView.State state) {
            // Uses layout position rather than adapter position, so only the row laid out first
            // gets topSpacing and leftSpacing. Every other row gets 0 on these two sides, and
            // bottom and right keep whatever outRect already held.
            outRect.top = holder.getLayoutPosition() == 0 ? topSpacing : 0;
            outRect.left = holder.getLayoutPosition() == 0 ? leftSpacing : 0;
        }

        @Override
        public boolean matches(T holder) {
            return true;
        }
    }
}
