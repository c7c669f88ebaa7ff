/*
 * Lists countries in a RecyclerView, each row showing a flag emoji built from the two-letter code,
 * the bold name, and a check mark when selected. Assigning countriesList runs
 * CountriesChangeObserver, which passes old and new lists to autoNotify. A row tap passes that
 * row's entry to onCountryDataSelected.
 */
package com.quaralio.consumer.ui.melronia.adapters

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.common.onItemClick
import app.common.setRightDrawable
import app.feature.common.DiffDispatcher
import com.quaralio.R
import com.quaralio.consumer.ui.melronia.models.CountryDailyDrawingTimeData

class DailyDrawingCountriesAdapter(
    private val onCountryDataSelected: (CountryDailyDrawingTimeData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DiffDispatcher{

    /**
     * Assign a new list rather than mutating items in place, so the delegate sees both the old and
     * new lists.
     */
    var countriesList: List<CountryDailyDrawingTimeData> by CountriesChangeObserver(emptyList(), this)

    inner class DailyDrawingCountriesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val countryName: AppCompatTextView = view.findViewById(R.id.countryNameTv)

        init {
            // The list is read at click time, so the tap goes to whatever entry currently sits at
            // that position.
            onItemClick(view) { position ->
                onCountryDataSelected(countriesList[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_melronia_country, parent, false)
        return DailyDrawingCountriesViewHolder(view)
    }



    override fun getItemCount(): Int {
        return countriesList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as DailyDrawingCountriesViewHolder)) {
            val countryData = countriesList[position]
            countryName.text = SpannedString(SpannableStringBuilder().apply {
                // Maps the two-letter country code onto regional indicator symbols to form the flag emoji
                val flagOffset = 0x1F1E6
                val asciiOffset = 0x41

                // The code must hold at least two characters, or codePointAt throws; for "US", 'U'
                // is 0x55, giving 0x55 - 0x41 + 0x1F1E6 = 0x1F1FA.
                val firstChar = Character.codePointAt(countryData.code, 0) - asciiOffset + flagOffset
                val secondChar = Character.codePointAt(countryData.code, 1) - asciiOffset + flagOffset

                val flag = String(Character.toChars(firstChar)) + String(Character.toChars(secondChar))
                append(flag)
                val boldSpan = StyleSpan(Typeface.BOLD)

                // Taken after the flag is appended, so the bold span covers only the space and
                // name, not the emoji.
                val start = this@apply.length
                append(" ${countryData.name}")
                setSpan(boldSpan, start, this@apply.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            })

            // Passing null when unselected clears a check left over from a recycled row.
            countryName.setRightDrawable(
                if (countryData.isSelected) R.drawable.check else null
            )
        }
    }
}
