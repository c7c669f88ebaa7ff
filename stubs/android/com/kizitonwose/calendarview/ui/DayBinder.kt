// Stand-in for kizitonwose CalendarView 1.x (not served here): what the app gives the stand-in
// CalendarView to make and fill its day cells.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

/** Holds the views of one day cell. */
open class ViewContainer(val view: View)

/** Makes a container for each day cell's view, then binds a day to it. */
interface DayBinder<T : ViewContainer> {
    fun create(view: View): T

    fun bind(container: T, day: CalendarDay)
}
