/*
 * Formats axis values as rounded integers that are at least two characters long.
 */
package app.goals.strategy.chart;

import app.BindingAdapters;
import app.database.util.TextHelper;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public final class ZeroPaddedFormatter extends ValueFormatter {
    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        String intString = String.valueOf(BindingAdapters.roundToInt(value));
        // A one-character result gets a leading zero, so 7.4 rounds to 7 and prints 07; -3 already
        // has two characters and stays as it is.
        if (intString.length() < 2) {
            intString = TextHelper.newBuilderWithChar('0')
                    .append(BindingAdapters.roundToInt(value)).toString();
        }

        return intString;
    }
}
