/*
 * Maps an item's list position to a grid placement type for a prize grid, using a pattern that
 * repeats every ten positions. Each type is one of three subclasses of GridItemType and carries an
 * optional Integer value, here either 5 or null. Callers such as an item decoration read the
 * type's value to choose which side gets padding. GridItemParams is a separate value holder
 * pairing a text size with a highlight text size.
 */
package app.dorvora;

import android.annotation.SuppressLint;
import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DorvoRaPrizeItemGridHelper {

    @NotNull
    public final Context context;

    /**
     * Use last digit of the item position in the list (pattern usage)
     *
     * @param position item position in the list
     */
    @SuppressLint
    ({"RtlHardcoded"})
    @NotNull
    public final GridItemType resolveGridType(int position) {
        // For a non-negative position this is its last decimal digit. A negative position such as
        // -1 leaves a negative remainder, matches no case and reaches the default branch.
        int offset = position % 10;
        Integer value = 5;
        // Offsets 0, 3, 5, 6 and 8 get value 5, and offsets 1, 2, 4, 7 and 9 get null. For
        // example, position 23 gives offset 3 and GridEdgeType(5), and position 14 gives offset 4
        // and GridCenterType(null).
        switch (offset) {
            case 0:
                return new GridItemType.GridStartType(value);
            case 1:
                return new GridItemType.GridEdgeType((Integer)null);
            case 2:
                return new GridItemType.GridEdgeType((Integer)null);
            case 3:
                return new GridItemType.GridEdgeType(value);
            case 4:
                return new GridItemType.GridCenterType((Integer)null);
            case 8:
                return new GridItemType.GridCenterType(value);
            case 5:
                return new GridItemType.GridEdgeType(value);
            case 6:
                return new GridItemType.GridEdgeType(value);
            case 7:
                return new GridItemType.GridEdgeType((Integer)null);
            case 9:
                return new GridItemType.GridEdgeType((Integer)null);
            default:
                // Only a negative remainder can land here, because 0 through 9 are all handled
                // above.
                throw new IllegalStateException("not handled grid pattern position");
        }

    }

    public DorvoRaPrizeItemGridHelper(@NotNull Context context) {
        super();

        this.context = context;
    }

    /**
     * Immutable pair of sizes compared field by field. The two fields are compared in order, and
     * the hash combines them as 31 times the first hash plus the second.
     */
    public static final class GridItemParams {

        public final int providedTextSize;

        public final int providedHighlightTextSize;

        public GridItemParams(int providedTextSize, int providedHighlightTextSize) {
            super();
            this.providedTextSize = providedTextSize;
            this.providedHighlightTextSize = providedHighlightTextSize;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof GridItemParams)) {
                return false;
            } else {
                GridItemParams params = (GridItemParams)other;
                return this.providedTextSize != params.providedTextSize ? false : this.providedHighlightTextSize == params.providedHighlightTextSize;
            }
        }

        public int hashCode() {
            // Integer.hashCode returns the int itself, so sizes 12 and 14 hash to 31 * 12 + 14 =
            // 386.
            int result = Integer.hashCode(this.providedTextSize);
            result *= 31;
            result += Integer.hashCode(this.providedHighlightTextSize);
            return result;
        }

        @NotNull
        public String toString() {
            StringBuilder builder = new StringBuilder("ItemParams(providedTextSize=");
            builder.append(this.providedTextSize);
            builder.append(", providedHighlightTextSize=");
            builder.append(this.providedHighlightTextSize);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Base for the placement kinds. The subclasses add no state, so the subclass type and the
     * nullable value are the only information they carry.
     */
    public abstract static class GridItemType {

        /**
         * Null means the pattern gives no value for this position. The helper above only ever
         * stores 5 or null here.
         */
        public final Integer value;

        public GridItemType(Integer value) {
            this.value = value;
        }

        public static final class GridStartType extends GridItemType {

            public GridStartType(Integer value) {
                super(value);
            }
        }

        public static final class GridCenterType extends GridItemType {

            public GridCenterType(Integer value) {
                super(value);
            }
        }

        public static final class GridEdgeType extends GridItemType {

            public GridEdgeType(Integer value) {
                super(value);
            }
        }
    }
}
