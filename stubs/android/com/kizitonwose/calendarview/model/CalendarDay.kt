// Stand-in for kizitonwose CalendarView 1.x (not served here): the day and month models that the
// stand-in CalendarView hands to the app's binders.
package com.kizitonwose.calendarview.model

import java.io.Serializable
import java.time.LocalDate
import java.time.YearMonth

/** Which month a day cell belongs to: the month shown, or a neighbour filling its first or last week. */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

data class CalendarDay(val date: LocalDate, val owner: DayOwner) : Serializable {
    val day: Int
        get() = date.dayOfMonth
}

data class CalendarMonth(val yearMonth: YearMonth) : Serializable
