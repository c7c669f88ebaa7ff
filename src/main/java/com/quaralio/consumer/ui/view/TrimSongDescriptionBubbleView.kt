/*
 * Inflates a bubble whose label shows the start point of a song trim, filled in through
 * setTimeOffset.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaralio.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TrimSongDescriptionBubbleView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    init {
        inflate(context,R.layout.view_trim_song_description_bubble, this)
    }

    fun setTimeOffset (offset : Long) {
        // The offset in milliseconds is formatted as minutes.seconds in UTC, so the time zone
        // cannot shift it. For example, 83000 gives "01.23". Hours are dropped, so 3660000 also
        // gives "01.00".
        val text = SimpleDateFormat("mm.ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(offset))
        findViewById<TextView>(R.id.favoriteSongLabel).text = context.resources.getString(R.string.beginning_shooting_from_label, text)
    }
}
