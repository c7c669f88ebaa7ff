/*
 * Picks one of three gold bar drawables from a count: none for zero or below, one for 1 to 9, many
 * for 10 and above.
 */
package app.gold;

import com.quaralio.R;

import app.database.util.TextHelper;

public final class ResourceGoldBarMapper implements GoldBarMapper {

    @Override
    public int getDrawableRes(int index) {
        if (Integer.MIN_VALUE <= index && 0 >= index) {
            return R.drawable.ic_gold_bar_none;
        }
        // An index of 5 lands here, while 10 falls through to the many range.
        if (1 <= index && 9 >= index) {
            return R.drawable.ic_gold_bar_one;
        }
        if (10 <= index && Integer.MAX_VALUE >= index) {
            return R.drawable.ic_gold_bar_many;
        }
        throw new IllegalArgumentException(TextHelper.concatInt("invalid integer: ", index));
    }
}
