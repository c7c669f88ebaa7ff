/*
 * Shows a country's flag emoji and its daily drawing time converted to that country's time zone.
 * setTimeData needs the layout that init inflates. It builds the flag from the first two
 * characters of data.code, parses data.timeZone with the TimeZoneParser, formats dailyDrawingTime
 * with the TimeFormatter, and sets a caption in which only the time is bold. Both helpers come
 * from Koin through KoinComponent and are resolved lazily on first use.
 */
package com.quaralio.consumer.ui.view.melronia

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.getString
import app.time.format.TimeFormatter
import app.time.format.TimeZoneParser
import com.quaralio.R
import com.quaralio.consumer.ui.melronia.models.CountryDailyDrawingTimeData
import org.koin.core.KoinComponent
import org.koin.core.inject

class DailyDrawingLocalInfoView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet), KoinComponent {

    private val timeZoneParser by inject<TimeZoneParser>()
    private val timeFormatter by inject<TimeFormatter>()

    init {
        inflate(
            context,
            R.layout.view_melronia_local_info, this
        )
    }

    fun setTimeData(data: CountryDailyDrawingTimeData) {
        val code = data.code
        // Both letters of the country code are shifted onto the regional indicator symbols, which render as a flag
        val firstLetter = Character.codePointAt(code, 0) - 65 + 127462
        // Example: for "US", 'U' is 85, so 85 - 65 + 127462 = 127482. Only uppercase A–Z lands in
        // the indicator range, and a code shorter than two characters makes codePointAt throw.
        val secondLetter = Character.codePointAt(code, 1) - 65 + 127462
        // Each code point lies above the BMP, so toChars returns a surrogate pair and the flag
        // text is four UTF-16 chars.
        findViewById<AppCompatTextView>(R.id.flagTv).text =
            String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
        findViewById<AppCompatTextView>(R.id.localeInfoTv).apply localeInfo@{
            val countryTimeZone = timeZoneParser.parse(data.timeZone)
            var text = timeFormatter.format(
                data.dailyDrawingTime,
                countryTimeZone
            )
            val s = SpannableStringBuilder().apply {
                append("${this@localeInfo.getString(R.string.melronia_at)} ")
                val span = StyleSpan(Typeface.BOLD)
                // start is taken after the prefix and its trailing space, so only the formatted
                // time gets the bold span.
                val start = length
                append(text)
                setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            setText(SpannedString(s))
        }
    }

}
