/*
 * Fills a feed item header with an HTML title, an optional more button wired to a callback, and a
 * relative time.
 */
package com.quaralio.lite_android.ui.view.feed

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.animation.RelativeTimeFormatter
import com.quaralio.R
import java.util.Locale

class FeedItemHeaderView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    init {
        View.inflate(context, R.layout.lite_view_item_feed_header, this)
    }

    fun setTitle(text: String) {
        // Blank text leaves the previous title in place.
        if (text.isBlank()) return
        // FROM_HTML_MODE_COMPACT needs API 24 or later.
        findViewById<TextView>(R.id.tvHeader).text =
            Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
    }

    fun setEditable(editable: Boolean) {
        findViewById<ImageView>(R.id.ivMore).isVisible = editable
    }

    /**
     * Each call replaces the earlier listener on ivMore.
     */
    fun setMoreClick(onMoreClick: ()->Unit) {
        findViewById<ImageView>(R.id.ivMore).setOnClickListener {
            onMoreClick.invoke()
        }
    }

    fun setTime(timeInSeconds: Long) {
        // Seconds become milliseconds, so 90 becomes 90000, and the locale is fixed to US whatever
        // the device setting is.
        val timeText = RelativeTimeFormatter.formatRelative(
            Locale.US,
            timeInSeconds * 1000
        )
        findViewById<TextView>(R.id.tvTime).text = timeText
    }
}
