/*
 * A frame layout that inflates the winners-feed layout into itself and offers two toggles: one
 * shows or hides the empty-videos text, and one starts or stops the loader animation.
 */
package com.quaralio.lite_android.ui.surprise_day.winners_feed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader
import androidx.core.view.isVisible

class WinnersFeedView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0, 0) {

    init {
        inflate(context, R.layout.lite_view_winners_feed, this)
    }

    fun setEmptyTextViewVisible(isVisible: Boolean) {
        // The safe call skips the update when the inflated layout has no emptyVideosView.
        findViewById<TextView>(R.id.emptyVideosView)?.let { it.isVisible = isVisible }
    }

    fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) findViewById<SurpriseLoader>(R.id.videosLoader).startAnimation()
        else findViewById<SurpriseLoader>(R.id.videosLoader).stopAnimation()
    }
}
