/*
 * Runs for a calendar month: it reaches the sheet through the day binder and writes that month
 * into the header text.
 */
package com.quaralio.lite_android.ui.goals.my_goals

import android.widget.TextView

import app.goals.calendar.CalendarDayBinder

import com.kizitonwose.calendarview.model.CalendarMonth
import com.quaralio.R

class MonthHeaderBinder(private val binder: CalendarDayBinder) :
    (CalendarMonth) -> Unit {
    override fun invoke(month: CalendarMonth) {
        // Set the month title to "January, 2022" for example
        binder.sheet.requireView().findViewById<TextView>(R.id.headerText).text =
            binder.sheet.headerFormatter.format(month.yearMonth)
        // This keeps currentMonth matching the visible month, so navigation steps from there.
        binder.sheet.currentMonth = month.yearMonth
    }
}
