/*
 * Shows a sheet that hides itself again after a delay. show stores the feed instance id, sets the
 * top-sheet behavior to state 3 and schedules hide after 5000 ms on a main-looper handler. hide
 * sets state 5 and drops any pending callbacks. The title and subtitle come from styled attributes
 * at inflation, and clicks on the root frame go to a SurpriseSentClickListener wrapping this view.
 * show, hide and detach all share the handler, and each one clears earlier callbacks, so at most
 * one hide timer is ever pending.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.common.Styleables
import app.core.common.media.getString3
import app.ui.widgets.SurpriseSentClickListener
import com.quaralio.R

class SurpriseSentView (context: Context, attrs: AttributeSet?) : CoordinatorLayout(context, attrs, 0) {

    /**
     * This is null unless the root frame's layout params are CoordinatorLayout params carrying a
     * TopSheetBehavior. In that case show and hide change no sheet state, but the timer still
     * runs.
     */
    private val sheetBehavior: TopSheetBehavior<FrameLayout>?

    private val handler = Handler(Looper.getMainLooper())

    override fun onDetachedFromWindow() {
        // Drops a pending hide so it cannot fire after the view has left the window.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    var onViewClickListener: ((Int) -> Unit)? = null

    @JvmField var feedInstanceId: Int? = null

    init {
        inflate(context, R.layout.view_surprise_sent, this)

        attrs?.let {
            val typeArray = context.obtainStyledAttributes(it, Styleables.SURPRISE_SENT_VIEW, 0, 0)
            try {
                val subtitle = typeArray.getString(0)
                val title = typeArray.getString(1)

                findViewById<TextView>(R.id.title).text = title
                findViewById<TextView>(R.id.subtitle).text = subtitle

            } finally {
                typeArray.recycle()
            }
        }

        findViewById<FrameLayout>(R.id.root).setOnClickListener(SurpriseSentClickListener(this))

        sheetBehavior = findViewById<FrameLayout>(R.id.root).layoutParams.let {
            (it as? LayoutParams)?.behavior as? TopSheetBehavior<FrameLayout>
        }

        // This must run after sheetBehavior is assigned, because hide reads it. The view therefore
        // starts in state 5.
        hide()
    }

    fun setCover(path: String) {
        findViewById<ImageView>(R.id.coverImage).setImageDrawable(Drawable.createFromPath(path))
    }

    fun setTitle(title: Int) {
        findViewById<TextView>(R.id.title).text = getString3(titleResId = title)
    }

    fun hide() {
        sheetBehavior?.state = 5
        handler.removeCallbacksAndMessages(null)
    }

    fun show(feedInstanceId: Int) {
        this.feedInstanceId = feedInstanceId
        sheetBehavior?.state = 3
        // Clearing first restarts the window: if show is called at 0 s and again at 3 s, the sheet
        // hides at 8 s, not at 5 s.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            hide()
        }, 5000)
    }
}
