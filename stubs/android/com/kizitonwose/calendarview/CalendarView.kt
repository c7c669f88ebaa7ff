// Stand-in for kizitonwose CalendarView 1.x (com.kizitonwose.calendarview.CalendarView, not served
// here). Shows one month at a time, between the months given to setup: a row for each week, starting
// on the given first day of the week, of seven square day cells; days of the neighbouring months fill
// the first and last week. Each cell is inflated from the layout named by cv_dayViewResource, then
// dayBinder makes its container and binds its day. Scrolling to a month shows it at once and, after
// the cells are bound, tells monthScrollListener. There is no swiping between months.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.quaralio.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var dayViewResource: Int = 0
        set(value) {
            field = value
            showMonth()
        }

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            showMonth()
        }

    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek: DayOfWeek = DayOfWeek.MONDAY
    private var month: YearMonth? = null
    private var reportedMonth: YearMonth? = null
    private val boundDays = mutableListOf<Pair<ViewContainer, CalendarDay>>()

    init {
        orientation = VERTICAL
        val styled = context.obtainStyledAttributes(attrs, R.styleable.CalendarView, defStyleAttr, 0)
        dayViewResource = styled.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0)
        styled.recycle()
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        month = month?.takeIf { it in startMonth..endMonth } ?: startMonth
        showMonth()
    }

    /** Shows the month, if it lies between the months given to setup. */
    fun scrollToMonth(month: YearMonth) {
        val start = startMonth ?: return
        val end = endMonth ?: return
        if (month < start || month > end) return
        this.month = month
        showMonth()
    }

    fun smoothScrollToMonth(month: YearMonth) = scrollToMonth(month)

    fun scrollToDate(date: LocalDate) = scrollToMonth(YearMonth.from(date))

    /** Binds every day cell shown again. */
    fun notifyCalendarChanged() {
        @Suppress("UNCHECKED_CAST")
        val binder = dayBinder as DayBinder<ViewContainer>? ?: return
        boundDays.forEach { (container, day) -> binder.bind(container, day) }
    }

    private fun showMonth() {
        removeAllViews()
        boundDays.clear()
        val shown = month ?: return
        @Suppress("UNCHECKED_CAST")
        val binder = dayBinder as DayBinder<ViewContainer>? ?: return
        if (dayViewResource == 0) return
        val inflater = LayoutInflater.from(context)
        val first = shown.atDay(1)
        var date = first.minusDays(((first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())
        while (date <= shown.atEndOfMonth()) {
            val week = WeekRow(context)
            repeat(7) {
                val owner = when (YearMonth.from(date).compareTo(shown).coerceIn(-1, 1)) {
                    -1 -> DayOwner.PREVIOUS_MONTH
                    0 -> DayOwner.THIS_MONTH
                    else -> DayOwner.NEXT_MONTH
                }
                val day = CalendarDay(date, owner)
                val view = inflater.inflate(dayViewResource, week, false)
                week.addView(view, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
                val container = binder.create(view)
                boundDays.add(container to day)
                binder.bind(container, day)
                date = date.plusDays(1)
            }
            addView(week, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        post {
            if (month == shown && reportedMonth != shown) {
                reportedMonth = shown
                monthScrollListener?.invoke(CalendarMonth(shown))
            }
        }
    }

    /** A week: seven cells as high as they are wide. */
    private class WeekRow(context: Context) : LinearLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val cell = MeasureSpec.getSize(widthMeasureSpec) / 7
            super.onMeasure(
                widthMeasureSpec,
                if (cell > 0) MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY) else heightMeasureSpec,
            )
        }
    }
}
