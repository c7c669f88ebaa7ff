/*
 * Formats axis values as percentage strings, rounding them and using the maximum from maxSource to
 * rescale small values.
 */
package app.goals.strategy.chart;

import app.BindingAdapters;
import app.goal.model.Rating;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public final class PercentFormatter extends ValueFormatter {
    public final Rating maxSource;

    public PercentFormatter(Rating maxSource) {
        super();
        this.maxSource = maxSource;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        String intString = String.valueOf(BindingAdapters.roundToInt(value));
        // A value that rounds to one character is rescaled, so 5 with a maximum of 20 gives
        // 5/20*100 = 25%; a value like 40 just prints as 40%.
        if (intString.length() < 2) {
            intString = BindingAdapters.roundToInt(value / maxSource.getMaxValue() * 100.0F) + "%";
        } else {
            intString += "%";
        }

        return intString;
    }
}
