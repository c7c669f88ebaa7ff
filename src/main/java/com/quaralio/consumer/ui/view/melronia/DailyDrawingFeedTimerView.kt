/*
 * Builds a ConstraintLayout that inflates the feed-timer layout, sets its own background and 8 dp
 * of vertical padding, and fills the prize TextView with a two-line caption whose second line is
 * enlarged. The prize text is set once during init. setTimeLeft is a member extension on
 * AppCompatTextView, so it needs this view in scope as its dispatch receiver. It builds a similar
 * two-line string with the enlarged number on top and the plural unit below.
 */
package com.quaralio.consumer.ui.view.melronia

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.dpToPx
import app.media.getDrawable
import app.media.getString
import com.quaralio.R

class DailyDrawingFeedTimerView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {

    /**
     * padding delegates to this Lazy, so dpToPx runs only once, on the first read inside init.
     */
    private val paddingLazy = lazy {
        dpToPx(8f)
    }

    private val padding by paddingLazy

    init {
        inflate(context, R.layout.view_melronia_feed_timer, this)
        background = getDrawable(R.drawable.bg_feed_timer)
        // Only the top and bottom get the padding, while left and right stay 0.
        setPadding(
            0,
            padding,
            0,
            padding
        )
        findViewById<AppCompatTextView>(R.id.prizeTv).apply {
            setPrize()
        }
    }

    private fun AppCompatTextView.setPrize() {
        val s = SpannableStringBuilder().apply {
            append("${this@setPrize.getString(R.string.melronia_prize)}\n")
            val span = RelativeSizeSpan(1.5f)
            // start is taken after the label and its newline, so the 1.5x span covers only the
            // prize value.
            val start = length
            append(this@setPrize.getString(R.string.melronia_prize_value))
            setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // The mutable builder is copied into an immutable SpannedString before it reaches the
        // TextView.
        text = SpannedString(s)
    }

    /**
     * Shows the value enlarged above its unit: 10 means hours, 12 minutes, anything else seconds.
     */
    fun AppCompatTextView.setTimeLeft(value: Int, valueType: Int) {
        val s = SpannableStringBuilder().apply {
            val span = RelativeSizeSpan(1.5f)
            // The builder is empty here, so start is 0 and the span covers the number plus its
            // newline, while the unit appended after it stays normal size.
            val start = length
            append("$value\n")
            setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // value serves as both the plural quantity and the format argument. For example, value
            // 3 with valueType 12 picks the minutes plurals and formats 3 into them.
            append(
                resources.getQuantityString(
                    when (valueType) {
                        10 -> R.plurals.melronia_hours_to_go
                        12 -> R.plurals.melronia_minutes_to_go
                        else -> R.plurals.melronia_seconds_to_go
                    }, value, value
                )
            )
        }
        text = SpannedString(s)
    }

}
