/*
 * Receives the date chosen in a DatePickerDialog and writes year, month and day into the shared
 * calendar. It then passes the calendar's resulting Date to the callback. The calendar is mutated
 * in place and keeps its values between calls.
 */
package app.feature.common;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback needed to process date picked value and transform into Date instance.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
  public final Calendar calendar;
  public final Function1 onDatePicked;

  public DateSetListener(Calendar calendar, Function1 onDatePicked) {
    this.calendar = calendar;
    this.onDatePicked = onDatePicked;
  }

  @Override
  public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    Calendar calendar = this.calendar;
    Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
    Intrinsics.checkNotNullParameter(calendar, "$this$fill");
    // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The picker's zero-based month fits
    // Calendar's MONTH directly, and the time-of-day fields keep whatever the calendar already
    // held.
    calendar.set(1, year);
    calendar.set(2, month);
    calendar.set(5, dayOfMonth);
    Function1 onDatePicked = this.onDatePicked;
    Calendar calendar2 = this.calendar;
    Intrinsics.checkNotNullExpressionValue(calendar2, "calendar");
    Date time = calendar2.getTime();
    Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
    onDatePicked.invoke(time);
  }
}
