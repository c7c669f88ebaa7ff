/*
 * Draws each day cell of the calendar in a CalendarBottomSheet and marks the chosen week on it.
 * create wraps a cell view in a CalendarDayContainer, whose click handler writes weekStart,
 * weekEnd and currentDate into the sheet's view model; bind then reads those values, plus today,
 * to pick each cell's background and text color. The week is drawn as a range with start, middle
 * and end shapes, and the selected date gets white text and a selected variant of its shape. Every
 * bind also installs a fresh MonthHeaderBinder as the calendar's month scroll listener.
 */
package app.goals.calendar;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import app.ui.bindings.ViewExtKt;

import com.kizitonwose.calendarview.CalendarView;
import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.ui.DayBinder;
import com.kizitonwose.calendarview.ui.ViewContainer;
import com.quaralio.R;
import com.quaralio.lite_android.ui.goals.my_goals.CalendarBottomSheet;
import com.quaralio.lite_android.ui.goals.my_goals.MonthHeaderBinder;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarDayBinder implements DayBinder {

    public final CalendarBottomSheet sheet;

    public CalendarDayBinder(CalendarBottomSheet calendarBottomSheet) {
        this.sheet = calendarBottomSheet;
    }

    @Override
    public ViewContainer create(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new CalendarDayContainer(this.sheet, view);
    }

    @Override
    public void bind(ViewContainer container, CalendarDay day) {
        // The cast relies on the container having come from create; any other ViewContainer type
        // throws ClassCastException here.
        CalendarDayContainer dayContainer = (CalendarDayContainer) container;
        Intrinsics.checkNotNullParameter(dayContainer, "container");
        Intrinsics.checkNotNullParameter(day, "day");
        Intrinsics.checkNotNullParameter(day, "<set-?>");
        // Stored so the container's click handler knows which date its cell shows.
        dayContainer.day = day;
        TextView textView = dayContainer.binding.textView;
        Intrinsics.checkNotNullExpressionValue(textView, "container.binding.exFourDayText");
        View view = dayContainer.binding.dividerView;
        Intrinsics.checkNotNullExpressionValue(view, "container.binding.exFourRoundBgView");
        // Text and background are cleared first because a cell can be bound again for a different
        // day, and the earlier day's styling would otherwise remain.
        textView.setText((CharSequence) null);
        textView.setBackground((Drawable) null);
        // The round view is shown again only for today outside the selected range.
        view.setVisibility(View.GONE);
        ((CalendarView) this.sheet.requireView().findViewById(R.id.calendarView)).setMonthScrollListener(new MonthHeaderBinder(this));
        textView.setText(String.valueOf(day.getDay()));
        Drawable background;
        // Branches are tried in order and the first match wins. The week's first day, when it is
        // not the selected date, gets the plain start shape and keeps its current text color.
        if (Intrinsics.areEqual(day.getDate(), this.sheet.getViewModel().getWeekStart()) && !Intrinsics.areEqual(day.getDate(), this.sheet.getViewModel().getCurrentDate())) {
            background = this.sheet.getStartBackground();
        } else {
            // a selected day strictly inside the selected week
            if ((Intrinsics.areEqual(day.getDate(), this.sheet.getViewModel().getCurrentDate()) || Intrinsics.areEqual(day.getDate(), this.sheet.getViewModel().getToday())) && day.getDate().compareTo(this.sheet.getViewModel().getWeekStart()) > 0 && day.getDate().compareTo(this.sheet.getViewModel().getWeekEnd()) < 0) {
                // Example: weekStart on the 3rd, weekEnd on the 9th, and currentDate or today on
                // the 5th; since 3 < 5 < 9 the cell gets white text and the middle-selected shape,
                // and the early return keeps the final setBackground from replacing it.
                ViewExtKt.setTextColorRes(textView, R.color.white);
                textView.setBackgroundResource(R.drawable.lite_bg_calendar_middle_selected);
                return;
            }
            if (Intrinsics.areEqual(day.getDate(), this.sheet.getViewModel().getCurrentDate()) && Intrinsics.areEqual(day.getDate(), this.sheet.getViewModel().getWeekStart())) {
                ViewExtKt.setTextColorRes(textView, R.color.white);
                background = this.sheet.getStartSelectedBackground();
            } else {
                // Entered unless the selected date is also weekEnd; that case drops to the
                // selected end shape below.
                if (!Intrinsics.areEqual(day.getDate(), this.sheet.getViewModel().getCurrentDate()) || !Intrinsics.areEqual(day.getDate(), this.sheet.getViewModel().getWeekEnd())) {
                    if (day.getDate().compareTo(this.sheet.getViewModel().getWeekStart()) > 0 && day.getDate().compareTo(this.sheet.getViewModel().getWeekEnd()) < 0) {
                        // Unselected days strictly between start and end get the plain middle
                        // shape, then fall through to setDayTextColor.
                        textView.setBackgroundResource(R.drawable.lite_bg_calendar_middle);
                    } else if (Intrinsics.areEqual(day.getDate(), this.sheet.getViewModel().getWeekEnd())) {
                        textView.setBackground(this.sheet.getEndBackground());
                    } else if (Intrinsics.areEqual(day.getDate(), this.sheet.getViewModel().getToday())) {
                        // Returning here skips setDayTextColor for today.
                        view.setVisibility(View.VISIBLE);
                        // The marker goes on the separate round view, so the text view's
                        // background stays empty.
                        view.setBackgroundResource(R.drawable.lite_bg_calendar_today);
                        return;
                    }
                    // Middle days, the unselected week end and ordinary days outside the week all
                    // get their text color from the sheet, which is given the day.
                    this.sheet.setDayTextColor(textView, day);
                    return;
                }
                ViewExtKt.setTextColorRes(textView, R.color.white);
                background = this.sheet.getEndSelectedBackground();
            }
        }
        // Reached by the three cases that chose a drawable: plain start, selected start and
        // selected end.
        textView.setBackground(background);
    }
}
