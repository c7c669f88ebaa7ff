/*
 * Compound layout that inflates the sticker swap layout, builds an arrow frame animation off the
 * main thread, then sets it on the swapArrows image and starts it. loadSticker fills a given image
 * from a sticker's URL through Coil. The view is its own coroutine scope, tied to a Job that is
 * cancelled on detach, when the drawable is also dropped.
 */
package com.quaralio.consumer.ui.view.swap_sticker

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.ioCoroutineContext
import app.common.startDrawableAnimation
import app.feature.common.AnimationCache
import app.feature.common.SwapStickerArrowsAnimationInfo
import coil.load
import com.quaralio.R
import com.quaralio.consumer.ui.video.send.prize_categories.Sticker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class StickerSwapView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    CoroutineScope {
    /**
     * Parent job of the coroutines this view launches; cancelling it on detach stops an unfinished
     * animation build.
     */
    private val scope = Job()
    override val coroutineContext: CoroutineContext get() = scope.ioCoroutineContext()

    private var arrowDrawable: AnimationDrawable? = null

    init {
        inflate(context, R.layout.view_sticker_swap, this)
        // Build the arrow animation in the background, then show it on the main thread
        launch(Dispatchers.Default) {
            arrowDrawable = AnimationCache.buildAnimation(
                context,
                SwapStickerArrowsAnimationInfo(),
                75,
                35)

            // Views may only be touched on the main thread, so the built drawable is applied
            // there.
            withContext(Dispatchers.Main) {
                refreshArrows()
            }
        }
    }

    fun loadSticker(image: ImageView, sticker: Sticker?) {
        // A null sticker leaves the image showing whatever it had.
        if (sticker == null) return
        val imageUrl = sticker.imageUrl
        image.load(imageUrl)
    }

    /**
     * If this runs before the background build has finished, arrowDrawable is still null and the
     * arrow image is cleared.
     */
    fun refreshArrows() {
        findViewById<AppCompatImageView>(R.id.swapArrows)?.let {
            it.setImageDrawable(arrowDrawable)
            it.startDrawableAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        scope.cancel()
        arrowDrawable = null
        super.onDetachedFromWindow()
    }
}
