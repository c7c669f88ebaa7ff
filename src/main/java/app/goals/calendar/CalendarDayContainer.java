/*
 * Wraps one calendar day cell and turns a tap on it into a new week selection. The binder stores
 * the bound day in the day field; a tap reads that date, stores its week bounds and the date
 * itself in the sheet's view model, asks the view model to load goals, dismisses the sheet and
 * tells the calendar to redraw, so the binder restyles every cell.
 */
package app.goals.calendar;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.BindingAdapters;
import app.databinding.SimpleTextBinding2;

import com.kizitonwose.calendarview.CalendarView;
import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.ui.ViewContainer;
import com.quaralio.R;
import com.quaralio.lite_android.ui.goals.GoalsViewModel;
import com.quaralio.lite_android.ui.goals.my_goals.CalendarBottomSheet;

import java.time.LocalDate;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBindingUtil;

public final class CalendarDayContainer extends ViewContainer {

    /**
     * Set by CalendarDayBinder.bind; null until the cell is first bound.
     */
    public CalendarDay day;

    public final SimpleTextBinding2 binding;

    public final CalendarBottomSheet sheet;

    public static final class OnClickListener implements View.OnClickListener {

        public final CalendarDayContainer container;

        public OnClickListener(CalendarDayContainer calendarDayContainer) {
            this.container = calendarDayContainer;
        }

        @Override
        public void onClick(View view) {
            CalendarDay clickedDay = this.container.day;
            // A null day means the cell was tapped before any bind, which throws
            // UninitializedPropertyAccessException instead of selecting a week.
            if (clickedDay != null) {
                // select the whole week around the clicked day
                Pair<LocalDate, LocalDate> week = BindingAdapters.weekBounds(clickedDay.getDate(), null, 2);
                // The pair's first value becomes weekStart and its second weekEnd; both, and
                // currentDate, are written before loadGoals is called.
                this.container.sheet.getViewModel().setWeekStart(week.getFirst());
                this.container.sheet.getViewModel().setWeekEnd(week.getSecond());
                GoalsViewModel sheetViewModel = this.container.sheet.getViewModel();
                CalendarDay currentDay = this.container.day;
                if (currentDay != null) {
                    sheetViewModel.setCurrentDate(currentDay.getDate());
                    GoalsViewModel goalsModel = this.container.sheet.getViewModel();
                    goalsModel.loadGoals();
                    this.container.sheet.dismiss();
                    ((CalendarView) this.container.sheet.requireView().findViewById(R.id.calendarView)).notifyCalendarChanged();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("day");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("day");
            throw null;
        }
    }

    public CalendarDayContainer(CalendarBottomSheet calendarBottomSheet, View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.sheet = calendarBottomSheet;
        // The cast requires the cell layout to bind to SimpleTextBinding2; another layout makes it
        // throw ClassCastException.
        this.binding = (SimpleTextBinding2) DataBindingUtil.bind(view);
        view.setOnClickListener(new OnClickListener(this));
    }
}
