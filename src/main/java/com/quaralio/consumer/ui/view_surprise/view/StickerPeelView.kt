/*
 * Combines a curl view, its placeholder page and a reaction question into one peelable overlay.
 * setReactionInfo stores the duration and either offers the question (no reaction yet) or reveals
 * the curl, while setUp installs a page provider whose callback reports onAccept to listener.
 * startTintAnimation runs a CurlAnimation over the placeholder for the stored duration, and its
 * callback schedules the curl flip three seconds later, the same path the question's No button
 * takes.
 */
package com.quaralio.consumer.ui.view_surprise.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.surprise.embedded.CurlDelayRunnable
import app.surprise.embedded.EmbeddedReactionClickListener
import app.surprise.embedded.RunClickListener
import app.surprise.embedded.SurpriseActions
import app.core.client.ui.widgets.curl.CurlAnimation
import app.media.gone
import app.core.client.views.isVisible
import app.media.setVisibility
import app.media.visible
import com.quaralio.R
import com.quaralio.consumer.ui.view.curl.CurlPagePlaceholderView
import com.quaralio.consumer.ui.view.curl.CurlView
import com.quaralio.consumer.ui.view_surprise.peel.PageProvider

/**
 * Manages the curl-peel overlay and the embedded reaction question.
 *
 * Responsibilities:
 *  - Starting the CurlAnimation that tints the reaction placeholder.
 *  - Wiring PageProvider so that flipping the page notifies the listener.
 *  - Scheduling an auto-flip of the curl after 3 seconds.
 */
class StickerPeelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.sticker_peel_view, this)
    }

    /**
     * Set by setReactionInfo and read by startTintAnimation, so setReactionInfo must run first or
     * the animation gets 0.
     */
    private var duration : Long = 0

    private val placeHolder by lazy { findViewById<CurlPagePlaceholderView>(R.id.curlPlaceHolder) }

    private val curlView by lazy { findViewById<CurlView>(R.id.curlView) }

    private val questionView by lazy { findViewById<EmbeddedReactionQuestionView>(R.id.reactionQuestionView) }

    var listener: SurpriseActions? = null

    fun resetCurl() {
        curlView.reset()
    }

    fun setReactionInfo(
        userName: String,
        isReactionExist: Boolean,
        duration: Long,
        isStickerVisible: Boolean
    ) {
        this.duration = duration
        // The question is offered only when no reaction exists; when one exists and the sticker is
        // visible, a hidden curl view is shown and CurlDelayRunnable is posted to its message
        // queue.
        val isCurlEnabled = !isReactionExist
        if (isCurlEnabled) {
            placeHolder.setFullTint(isStickerVisible)
        } else {
            if (!curlView.isVisible() && isStickerVisible) {
                curlView.visible()
                curlView.post(CurlDelayRunnable(curlView))
            }
        }

        // Shown only when both flags hold, e.g. no reaction and sticker visible.
        questionView.setVisibility(isCurlEnabled && isStickerVisible)

        // The No button starts the auto-flip while the Yes button reports onCancel to listener;
        // both handlers are replaced on every call.
        val onCancelClicked: () -> Unit = {
            scheduleAutoFlip()
        }
        val onOkClicked: () -> Unit = {
            listener?.onCancel()
        }

        questionView.findViewById<TextView>(R.id.tvRecordReaction).text =
            questionView.context.getString(R.string.let_see_your_reaction_format, userName)
        val yesButton = questionView.findViewById<TextView>(R.id.tvYes)
        yesButton.setOnClickListener(RunClickListener(onOkClicked))
        yesButton.visible()
        val noButton = questionView.findViewById<TextView>(R.id.tvNo)
        noButton.setOnClickListener(EmbeddedReactionClickListener(questionView, onCancelClicked))
        noButton.visible()

    }

    fun setUp() {
        // Does nothing once setReactionInfo or scheduleAutoFlip has made the curl visible.
        if (!curlView.isVisible()) {
            curlView.setPageProvider(PageProvider(curlView.context) {
                listener?.onAccept()
            })
            curlView.setViewMode(2)
            curlView.curlState.apply {
                // Bounds are changed and refreshed while holding the curlState monitor, so code
                // synchronizing on the same object sees one update.
                synchronized(this) {
                    bounds.left = 0f
                    bounds.top = 0.122f
                    bounds.right = 0f
                    bounds.bottom = 0.122f
                    refresh()
                }
            }

            placeHolder.setLayerType(LAYER_TYPE_SOFTWARE, null)
            curlView.setPlaceholderView(placeHolder)
        }
    }

    fun startTintAnimation() {
        questionView.gone()
        // The started animator is kept on the placeholder; its callback triggers the auto-flip.
        placeHolder.animator = CurlAnimation(placeHolder, {
            scheduleAutoFlip()
        }, duration, duration, 10).start()
    }

    /* ---------- Curl animation helpers ---------- */

    private fun scheduleAutoFlip() {
        placeHolder.show()
        curlView.visible()
        curlView.apply {
            // A new Handler tied to the calling thread's looper is created on each call and handed
            // to the curl view before the delayed post.
            val handler = Handler()
            setHandler(handler)
            // Schedule the flipRunnable after 3 seconds
            handler.postDelayed(flipRunnable, 3000)
        }
    }

    fun pause() {
        curlView.pause()
    }

    /**
     * Delegates to HideStickerPeelAction, which reaches the private views through the companion
     * accessors.
     */
    fun hide() = HideStickerPeelAction(this)(context)

    companion object {
        @JvmStatic
        fun curlViewOf(view: StickerPeelView): CurlView = view.curlView

        @JvmStatic
        fun placeHolderOf(view: StickerPeelView): CurlPagePlaceholderView = view.placeHolder
    }
}
