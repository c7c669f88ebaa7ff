/*
 * Shows a bottom-sheet month calendar backed by the activity's shared GoalsViewModel. onCreate
 * binds the view model before the base setup runs, and onViewCreated configures the calendar, its
 * day binder and the navigation buttons. After layout, the corner radii of four range backgrounds
 * are sized from the calendar width. currentMonth is the visible month, which MonthHeaderBinder
 * writes and NavigationClickListener reads to work out scroll targets.
 */
package com.quaralio.lite_android.ui.goals.my_goals

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.loadDrawable
import app.setCornerRadii
import app.setCornerRadiiByCorners
import app.goals.calendar.CalendarDayBinder
import app.ui.bindings.setTextColorRes

import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBottomSheet
import com.quaralio.lite_android.ui.goals.GoalsViewModel

import java.time.DayOfWeek
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Locale

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

import util.dates.toYearMonth

class CalendarBottomSheet : BaseBottomSheet<GoalsViewModel>() {
    override fun getLayoutId(): Int = R.layout.lite_bottomsheet_calendar

    /**
     * Starts at the month when the sheet is created and is the centre of the calendar's range in
     * onViewCreated. Afterwards it follows the month whose header was last bound.
     */
    var currentMonth: YearMonth = YearMonth.now()
    /**
     * Uses a fixed English locale, so month names stay in English whatever the device language is.
     */
    val headerFormatter = DateTimeFormatter.ofPattern("MMMM, yyyy", Locale.ENGLISH)

    /**
     * Lazy because requireContext only works once the fragment is attached. The cast requires the
     * resource to inflate to a GradientDrawable. Its corners are set later in onViewCreated.
     */
    val startBackground by lazy {
        loadDrawable(requireContext(), R.drawable.lite_bg_calendar_start) as GradientDrawable
    }
    val endBackground by lazy {
        loadDrawable(requireContext(), R.drawable.lite_bg_calendar_end) as GradientDrawable
    }
    /**
     * The two selected variants are layered: layer 0 is the one-side-rounded band and layer 1 is
     * fully rounded.
     */
    val endSelectedBackground by lazy {
        loadDrawable(requireContext(), R.drawable.lite_bg_calendar_end_selected) as LayerDrawable
    }
    val startSelectedBackground by lazy {
        loadDrawable(requireContext(), R.drawable.lite_bg_calendar_start_selected) as LayerDrawable
    }

    /**
     * The view model is assigned before super.onCreate, so it is already set when the base class's
     * onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is shared with the hosting activity
        viewModel = getKoin().getViewModel(requireActivity(), getViewModelClass(), null, parameters)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Posted so that it runs after layout, when the calendar width is known. Dividing by 7 day
        // columns and then by 2 gives half a cell width. For example, a width of 1000 gives 1000/7
        // = 142, then /2 = 71, so the radius is 71f.
        requireView().findViewById<CalendarView>(R.id.calendarView).post {
            val cornerRadius =
                (requireView().findViewById<CalendarView>(R.id.calendarView).width / 7 / 2).toFloat()
            startBackground.setCornerRadiiByCorners(
                topStart = cornerRadius,
                bottomStart = cornerRadius,
            )
            endBackground.setCornerRadiiByCorners(
                topEnd = cornerRadius,
                bottomEnd = cornerRadius,
            )
            (startSelectedBackground.getDrawable(0) as GradientDrawable).setCornerRadiiByCorners(
                topStart = cornerRadius,
                bottomStart = cornerRadius,
            )
            (startSelectedBackground.getDrawable(1) as GradientDrawable).setCornerRadii(
                topStart = cornerRadius,
                topEnd = cornerRadius,
                bottomEnd = cornerRadius,
                bottomStart = cornerRadius
            )
            (endSelectedBackground.getDrawable(0) as GradientDrawable).setCornerRadiiByCorners(
                topEnd = cornerRadius,
                bottomEnd = cornerRadius,
            )
            (endSelectedBackground.getDrawable(1) as GradientDrawable).setCornerRadii(
                topStart = cornerRadius,
                topEnd = cornerRadius,
                bottomEnd = cornerRadius,
                bottomStart = cornerRadius
            )
        }


        // Order the week days so they start from the English locale's first day of the week
        val firstDayOfWeek = WeekFields.of(Locale.ENGLISH).firstDayOfWeek


        // DayOfWeek.values() runs Monday to Sunday, with ordinals 0 to 6. If the first day is
        // Sunday (ordinal 6), slicing 6..6 and then 0 until 6 gives Sunday followed by Monday
        // through Saturday. Only the first element is used below.
        val daysOfWeek =
            DayOfWeek.values().run { if (firstDayOfWeek == DayOfWeek.MONDAY) this else sliceArray(firstDayOfWeek.ordinal..lastIndex) + sliceArray(0 until firstDayOfWeek.ordinal) }

        // The calendar spans 120 months (ten years) on each side of currentMonth, so navigation
        // cannot scroll past that range.
        val startMonth = currentMonth.minusMonths(120)
        val endMonth = currentMonth.plusMonths(120)
        requireView().findViewById<CalendarView>(R.id.calendarView).setup(startMonth, endMonth, daysOfWeek.first())
        val startDate = viewModel.weekStart.toYearMonth()
        // Open on the month of the selected week's start
        requireView().findViewById<CalendarView>(R.id.calendarView).scrollToMonth(startDate)
        // The binder gets this sheet, and MonthHeaderBinder reads that same sheet back through it.
        requireView().findViewById<CalendarView>(R.id.calendarView)
            .dayBinder = CalendarDayBinder(this)

        // Each button gets its own listener, and the index code picks the action.
        requireView().findViewById<ImageView>(R.id.previousMonth)
            .setOnClickListener(NavigationClickListener(NavigationClickListener.MONTH_PREV, this))
        requireView().findViewById<ImageView>(R.id.nextMonth)
            .setOnClickListener(NavigationClickListener(NavigationClickListener.MONTH_NEXT, this))
        requireView().findViewById<ImageView>(R.id.previousYear)
            .setOnClickListener(NavigationClickListener(NavigationClickListener.YEAR_PREV, this))
        requireView().findViewById<ImageView>(R.id.nextYear)
            .setOnClickListener(NavigationClickListener(NavigationClickListener.YEAR_NEXT, this))
        requireView().findViewById<TextView>(R.id.headerText)
            .setOnClickListener(NavigationClickListener(NavigationClickListener.TODAY, this))
    }

    /**
     * Days owned by the shown month use the normal text colour. Padding days from the previous or
     * next month are greyed.
     */
    fun setDayTextColor(view: TextView, data: CalendarDay) {
        view.setTextColorRes(
            when (data.owner) {
                DayOwner.THIS_MONTH -> {
                    R.color.text
                }

                else -> {
                    R.color.light_gray
                }
            }
        )
    }

    /**
     * One listener class serves all five controls. Index must be one of the companion codes, and
     * any other value throws in onClick.
     */
    class NavigationClickListener(val index: Int, private val sheet: CalendarBottomSheet) :
        View.OnClickListener {
        /**
         * Month and year steps are taken from sheet.currentMonth, so they are relative to the last
         * bound header. Year steps move by 12 months. TODAY jumps straight to viewModel.today
         * without animation.
         */
        override fun onClick(view: View?) {
            when (index) {
                MONTH_PREV -> {
                    sheet.requireView().findViewById<CalendarView>(R.id.calendarView)
                        .smoothScrollToMonth(sheet.currentMonth.minusMonths(1))
                }

                MONTH_NEXT -> {
                    sheet.requireView().findViewById<CalendarView>(R.id.calendarView)
                        .smoothScrollToMonth(sheet.currentMonth.plusMonths(1))
                }

                YEAR_PREV -> {
                    sheet.requireView().findViewById<CalendarView>(R.id.calendarView)
                        .smoothScrollToMonth(sheet.currentMonth.minusMonths(12))
                }

                YEAR_NEXT -> {
                    sheet.requireView().findViewById<CalendarView>(R.id.calendarView)
                        .smoothScrollToMonth(sheet.currentMonth.plusMonths(12))
                }

                TODAY -> {
                    sheet.requireView().findViewById<CalendarView>(R.id.calendarView)
                        .scrollToDate(sheet.viewModel.today)
                }

                else -> throw NullPointerException()
            }
        }

        companion object {
            const val MONTH_PREV = 0
            const val MONTH_NEXT = 1
            const val YEAR_PREV = 2
            const val YEAR_NEXT = 3
            const val TODAY = 4
        }
    }


}
