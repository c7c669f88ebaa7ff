/*
 * Shows a user's highlights: a company block with a logo, the raw amount and a duration label,
 * plus cheer and surprise counts. setData hides the company block when the amount string is empty.
 * Otherwise it loads the logo with Glide, using a placeholder, and fills in the texts. The layout
 * is inflated in init, and the view references that setData uses depend on it.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.highlights.Highlights
import com.quaralio.R
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.lite_view_highlits.view.*
import kotlin.math.ceil

class HighlightsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    init {
        inflate(context, R.layout.lite_view_highlits, this)
    }

    fun setData(highlights: Highlights) {
        if (highlights.company.amount.isEmpty()) {
            llCompany.visibility = GONE
        } else {
            llCompany.visibility = VISIBLE
            val companyToShow = highlights.company
            Glide.with(ivCompany)
                .load(companyToShow.imageUrl).placeholder(R.drawable.lite_ic_launcher_round)
                .into(ivCompany)

            // The raw amount is shown as is. The label below changes only when toDoubleOrNull gives a
            // non-null value; otherwise it keeps its previous text.
            tvYears.text = companyToShow.amount

            companyToShow.amount.toDoubleOrNull()?.toDouble()?.let {

                val measureType = when (companyToShow.measureType) {
                    // The plural form is picked from the amount rounded up, so "2.5" uses the form
                    // for 3.
                    com.quaralio.lite_android.io.enums.HighlightsMeasureType.YEARS -> context.resources.getQuantityString(R.plurals.lite_year, ceil(it).toInt())
                    com.quaralio.lite_android.io.enums.HighlightsMeasureType.DAYS -> context.resources.getQuantityString(R.plurals.lite_day, ceil(it).toInt())
                    com.quaralio.lite_android.io.enums.HighlightsMeasureType.MONTHS -> context.resources.getQuantityString(R.plurals.lite_month, ceil(it).toInt())
                    // UNKNOWN passes an empty measure into the label format.
                    com.quaralio.lite_android.io.enums.HighlightsMeasureType.UNKNOWN -> ""
                }
                tvYearsText.text = context.getString(R.string.lite_years_at_company, measureType, companyToShow.name)
            }
        }

        // The counts are set in both branches, even when the company block is hidden.
        tvCheers.text = highlights.cheersCount.toString()
        tvSurprises.text = highlights.surprisesCount.toString()
    }
}
