/*
 * RecyclerView item decorations that add spacing around items and draw nothing. getItemOffsets
 * resolves each child's view holder, asks accepts whether it qualifies, and then lets applyOffsets
 * fill outRect. Rejected or unresolved items get zero offsets. The four nested variants differ
 * only in which items and sides get space: the last item's bottom, the first and last items'
 * horizontal ends, the first laid-out item's top and left, or every side of every item.
 */
package app.video.edit.style;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class ItemSpacing<T extends RecyclerView.ViewHolder> extends RecyclerView.ItemDecoration {

    /**
     * Filter that decides whether a holder gets spacing; every nested variant returns true, so all
     * resolved holders qualify.
     */
    public abstract boolean accepts(T holder);

    /**
     * The base version leaves outRect as handed in; subclasses override it to set the sides they
     * care about.
     */
    public void applyOffsets(Rect outRect, T holder, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // If this returns null, the instanceof below fails and the item falls through to the
        // zero-offset branch.
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // T is erased, so this cast does not check the holder's concrete class; only null is
        // filtered out.
        T typedHolder = (T) (!(holder instanceof RecyclerView.ViewHolder) ? null : holder);
        T accepted = typedHolder != null && accepts(typedHolder) ? typedHolder : null;
        if (accepted != null) {
            applyOffsets(outRect, accepted, parent, state);
        } else {
            ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            // Unaccepted items get no spacing on any side.
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * Nothing is drawn beneath or over items; the decoration only affects offsets.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
    }

    /**
     * Adds spacing only below the final adapter item.
     */
    public static final class Bottom<T extends RecyclerView.ViewHolder> extends ItemSpacing<T> {

        public final int spacing;

        public Bottom(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public boolean accepts(T holder) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            return true;
        }

        @Override
        public void applyOffsets(Rect outRect, T holder, RecyclerView parent, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            // With 5 items and spacing 16, the holder at absolute position 4 gets bottom 16 and
            // positions 0 to 3 get 0. With no adapter attached, every item gets 0.
            outRect.bottom = !(parent.getAdapter() != null &&
                    holder.getAbsoluteAdapterPosition() == parent.getAdapter().getItemCount() - 1) ? 0 : spacing;
        }
    }

    /**
     * Adds spacing at the outer horizontal ends of the list: left of the first item and right of
     * the last.
     */
    public static final class Edges<T extends RecyclerView.ViewHolder> extends ItemSpacing<T> {

        public final int spacing;

        public Edges(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public boolean accepts(T holder) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            return true;
        }

        @Override
        public void applyOffsets(Rect outRect, T holder, RecyclerView parent, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            // With 3 items and spacing 8, position 0 gets left 8, position 2 gets right 8, and
            // position 1 gets neither. A single item gets both. Top and bottom are left as handed
            // in.
            outRect.left = holder.getAdapterPosition() == 0 ? spacing : 0;
            outRect.right = !(parent.getAdapter() != null &&
                    holder.getAdapterPosition() == parent.getAdapter().getItemCount() - 1) ? 0 : spacing;
        }
    }

    public static final class Leading<T extends RecyclerView.ViewHolder> extends ItemSpacing<T> {

        public final int topOffset;
        public final int leftOffset;

        // Default-argument mask: bit 1 zeroes topOffset, bit 2 zeroes leftOffset
        public Leading(int topOffset, int leftOffset, int defaults) {
            // For example, Leading(5, 7, 1) stores topOffset 0 and leftOffset 7.
            this.topOffset = (defaults & 1) != 0 ? 0 : topOffset;
            this.leftOffset = (defaults & 2) != 0 ? 0 : leftOffset;
        }

        @Override
        public boolean accepts(T holder) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            return true;
        }

        @Override
        public void applyOffsets(Rect outRect, T holder, RecyclerView parent, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            // Uses the layout position, so only the item laid out first gets the top and left
            // offsets, even while adapter changes are pending.
            outRect.top = holder.getLayoutPosition() == 0 ? topOffset : 0;
            outRect.left = holder.getLayoutPosition() == 0 ? leftOffset : 0;
        }
    }

    public static final class Uniform<T extends RecyclerView.ViewHolder> extends ItemSpacing<T> {

        public final int top;
        public final int bottom;
        public final int left;
        public final int right;

        // Default-argument mask: bits 1, 2, 4 and 8 zero top, bottom, left and right
        public Uniform(int topOffset, int bottomOffset, int leftOffset, int rightOffset, int defaults) {

            // Uniform(4, 4, 4, 4, 12) keeps top and bottom at 4 and zeroes left and right, since
            // 12 sets bits 4 and 8.
            this.top = (defaults & 1) != 0 ? 0 : topOffset;
            this.bottom = (defaults & 2) != 0 ? 0 : bottomOffset;
            this.left = (defaults & 4) != 0 ? 0 : leftOffset;
            this.right = (defaults & 8) != 0 ? 0 : rightOffset;
        }

        @Override
        public boolean accepts(T holder) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            return true;
        }

        @Override
        public void applyOffsets(
                Rect outRect,
                T holder,
                RecyclerView parent,
                RecyclerView.State state
        ) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            // Every item gets the same four offsets, so the gap between two vertically stacked
            // items is bottom plus top.
            outRect.left = left;
            outRect.right = right;
            outRect.top = top;
            outRect.bottom = bottom;
        }
    }
}
