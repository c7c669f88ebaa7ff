/*
 * Checks how HighlightsView renders a Highlights value, using Robolectric. Each test calls setData
 * on a view that is attached to a live activity, then reads the child views back by id. The text
 * helper turns a TextView's text into a plain string, so every assertion compares strings or
 * visibility constants. The second test calls setData several times on one view, so each of its
 * checks also depends on what the earlier calls left behind.
 */
package com.quaralio.lite_android.ui.view

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.model.highlights.Company
import app.model.highlights.Highlights
import com.quaralio.R
import com.quaralio.lite_android.io.enums.HighlightsMeasureType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A profile's highlights: time at the company, cheers and surprises. */
@RunWith(RobolectricTestRunner::class)
class HighlightsViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Setting the view as the activity's content gives it a window and a parent, as it has in the
     * app.
     */
    private val view = HighlightsView(activity, null).also { activity.setContentView(it) }

    private fun text(id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheTimeAtTheCompanyAndTheCounts() {
        // 1.5 years rounds up to the plural form.
        view.setData(Highlights(Company("Northwind", "", "1.5", HighlightsMeasureType.YEARS), 4, 2))

        assertEquals("1.5", text(R.id.tvYears))
        assertEquals("years at Northwind", text(R.id.tvYearsText))
        assertEquals("4", text(R.id.tvCheers))
        assertEquals("2", text(R.id.tvSurprises))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.llCompany).visibility)
    }

    @Test
    fun anEmptyAmountHidesTheCompanyAndAnUnreadableOneKeepsTheLabel() {
        // An amount of "1" gives the singular label, "month at Northwind".
        view.setData(Highlights(Company("Northwind", "", "1", HighlightsMeasureType.MONTHS), 0, 0))
        assertEquals("month at Northwind", text(R.id.tvYearsText))

        // "a while" is not a number, so tvYears shows it as given. The label still reads "month at
        // Northwind", which was left by the previous setData rather than derived from DAYS.
        view.setData(Highlights(Company("Northwind", "", "a while", HighlightsMeasureType.DAYS), 0, 0))
        assertEquals("a while", text(R.id.tvYears))
        assertEquals("month at Northwind", text(R.id.tvYearsText))

        // An empty amount hides the whole llCompany block, but the counts are still set: cheers
        // reads "1".
        view.setData(Highlights(Company("Northwind", "", "", HighlightsMeasureType.DAYS), 1, 3))
        assertEquals(View.GONE, view.findViewById<View>(R.id.llCompany).visibility)
        assertEquals("1", text(R.id.tvCheers))
    }
}
