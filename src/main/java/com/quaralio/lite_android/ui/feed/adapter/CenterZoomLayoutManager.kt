package com.quaralio.lite_android.ui.feed.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.quaralio.lite_android.utils.ZoomLayoutManager
import kotlin.math.abs

/**
 * The nomination slider's layout manager: the cards shrink with their distance from the middle,
 * and when a scroll comes to rest the card in the middle is reported as the page.
 */
class CenterZoomLayoutManager(context: Context) : ZoomLayoutManager(context, HORIZONTAL, false, true) {

    var onPageChanged: ((Int) -> Unit)? = null

    private var page = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != RecyclerView.SCROLL_STATE_IDLE) return
        val middle = width / 2f
        val centred = (0 until childCount).mapNotNull { getChildAt(it) }
            .minByOrNull { abs(middle - (getDecoratedLeft(it) + getDecoratedRight(it)) / 2f) } ?: return
        val position = getPosition(centred)
        if (position != page) {
            page = position
            onPageChanged?.invoke(position)
        }
    }
}
