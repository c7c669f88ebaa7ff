/*
 * Turns chart axis values into short period labels for a detailed habit screen. Each call reads
 * the current journey period from the fragment's view model, so labels follow that value whenever
 * the axis is drawn. The value, truncated to an int, is then formatted into one of four string
 * resources chosen by the period's ordinal.
 */
package app.goals.strategy.chart;

import com.quaralio.R;
import com.quaralio.lite_android.io.enums.GoalFrequency;
import com.quaralio.lite_android.ui.goals.my_goals.detailed_habit.DetailedHabitFragment;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import kotlin.NoWhenBranchMatchedException;

public final class FrequencyLabelFormatter extends ValueFormatter {
    public final DetailedHabitFragment fragment;

    public FrequencyLabelFormatter(DetailedHabitFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        String string;
        // A value of exactly 0 gets an empty label.
        if (value != 0f) {
            GoalFrequency frequency = fragment.getViewModel().getJourneyPeriod().get();
            if (frequency == null) {
                // With no period set, the label uses the same resource as ordinal 0; the cast
                // truncates toward zero, so 2.7 becomes 2.
                string = fragment.getString(R.string.lite_day_, (int) value);
            } else {
                // Label suffix depends on the position of the frequency in GoalFrequency
                switch (frequency.ordinal()) {
                    case 0: {
                        string = fragment.getString(R.string.lite_day_, (int) value);
                        break;
                    }
                    case 1: {
                        string = fragment.getString(R.string.lite_w_, (int) value);
                        break;
                    }
                    case 2: {
                        string = fragment.getString(R.string.lite_m_, (int) value);
                        break;
                    }
                    case 3: {
                        string = fragment.getString(R.string.lite_q_, (int) value);
                        break;
                    }
                    // Ordinal 4 reuses the resource of ordinal 1.
                    case 4: {
                        string = fragment.getString(R.string.lite_w_, (int) value);
                        break;
                    }
                    // An ordinal of 5 or more throws NoWhenBranchMatchedException, so adding or
                    // reordering GoalFrequency constants changes or breaks these labels.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
        } else {
            string = "";
        }
        return string;
    }
}
