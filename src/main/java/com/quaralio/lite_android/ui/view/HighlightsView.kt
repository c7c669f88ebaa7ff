package com.quaralio.lite_android.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.highlights.Highlights
import com.quaralio.R
import d.c.a.b
import kotlinx.android.synthetic.main.lite_view_highlits.view.*
import s1.w.v.a.q.m.b1.a_2
import kotlin.math.ceil

class HighlightsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    init {
        inflate(context, R.layout.lite_view_highlits, this)
    }

    fun setData(highlights: Highlights) {
        // An empty amount hides the whole company block.
        if (highlights.company.amount.isEmpty()) {
            llCompany.visibility = GONE
        } else {
            llCompany.visibility = VISIBLE
            val companyToShow = highlights.company
            b.f(ivCompany)
                .p(companyToShow.imageUrl).s(R.drawable.lite_ic_launcher_round)
                .N(ivCompany)

            // The raw amount is shown as is. The label below changes only when a_2.I2 gives a
            // non-null value; otherwise it keeps its previous text.
            tvYears.text = companyToShow.amount

            a_2.I2(companyToShow.amount)?.toDouble()?.let {

                val measureType = when (companyToShow.measureType) {
                    // ceil picks the plural form from the rounded-up count, so 1.5 selects the
                    // form for 2. UNKNOWN leaves the unit empty.
                    app.model.person.MeasureType.YEARS -> context.resources.getQuantityString(R.plurals.lite_year, ceil(it).toInt())
                    app.model.person.MeasureType.DAYS -> context.resources.getQuantityString(R.plurals.lite_day, ceil(it).toInt())
                    app.model.person.MeasureType.MONTHS -> context.resources.getQuantityString(R.plurals.lite_month, ceil(it).toInt())
                    app.model.person.MeasureType.UNKNOWN -> ""
                }
                tvYearsText.text = context.getString(R.string.lite_years_at_company, measureType, companyToShow.name)
            }
        }

        // Counts are always set, even when the company block is hidden.
        tvCheers.text = highlights.cheersCount.toString()
        tvSurprises.text = highlights.surprisesCount.toString()
    }
}
