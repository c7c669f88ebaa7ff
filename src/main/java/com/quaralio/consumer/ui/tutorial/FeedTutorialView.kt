/*
 * Shows a full-screen tutorial overlay that plays a frame animation in its image view.
 * Construction inflates the layout, loads the animation on the main thread, reusing
 * AnimationCache.cachedAnimation when set, and shifts the image on its first pre-draw.
 * showTutorial later reveals the view after a second and starts the animation. A click or
 * detaching clears the image and the cached animations, and a click also hides the view and calls
 * tutorialListener.
 */
package com.quaralio.consumer.ui.tutorial

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import app.common.ioCoroutineContext
import app.common.runAnimationDrawable as playTutorialAnimation
import app.common.runOnMain
import app.feature.common.AnimationCache
import app.feature.common.FeedAnimationInfo
import app.media.getColor
import app.media.gone
import app.media.visible
import com.quaralio.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedTutorialView constructor(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet), CoroutineScope {

    /**
     * Every coroutine this view launches uses the context built from job, so cancelling job on
     * detach stops them all.
     */
    override val coroutineContext: CoroutineContext
        get() = job.ioCoroutineContext()

    val job = Job()

    var tutorialListener: (() -> Unit)? = null
    private var animationDrawable: AnimationDrawable? = null

    /**
     * Clearing every AnimationCache slot means the next FeedTutorialView must rebuild its
     * animation instead of reusing this one.
     */
    private fun reset() {
        findViewById<AppCompatImageView>(R.id.tutorialIV).run {
            setImageDrawable(null)
        }

        AnimationCache.cachedAnimation = null
        AnimationCache.bounceAnimation = null
        AnimationCache.pulseAnimation = null
        AnimationCache.sparkleAnimation = null
        AnimationCache.loadingAnimation = null
        AnimationCache.cachedFrames = null

        animationDrawable = null
    }

    init {
        inflate(context, R.layout.view_feed_tutorial, this)
        setBackgroundColor(getColor(R.color.tutorial_bg))

        launch {
            runOnMain {

                // A 200 by 200 animation is built only when no cached one exists, and the new one
                // is stored for later instances.
                animationDrawable = AnimationCache.cachedAnimation
                    ?: AnimationCache.buildAnimation(
                        context,
                        FeedAnimationInfo(),
                        200,
                        200)
                        .also { animationDrawable ->
                            AnimationCache.cachedAnimation = animationDrawable
                        }
            }
        }

        val vImageView = findViewById<AppCompatImageView>(R.id.tutorialIV)
        MarginRunnable(
            view = vImageView,
            feedTutorialView = this
        ).also { marginRunnable ->
            OneShotPreDrawListener.add(vImageView, marginRunnable)
        }

        setOnClickListener {
            reset()
            gone()
            tutorialListener?.invoke()
        }
    }

    fun showTutorial() {
        launch {
            delay(1000)
            runOnMain {
                visible()

                findViewById<AppCompatImageView>(R.id.tutorialIV).run {
                    setImageDrawable(animationDrawable)
                    playTutorialAnimation()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling before reset keeps a pending showTutorial from showing the view or setting a
        // drawable after it has been cleared.
        job.cancel()

        reset()

        super.onDetachedFromWindow()
    }

    class MarginRunnable(
        private val view: View,
        private val feedTutorialView: FeedTutorialView
    ) : Runnable {
        /**
         * Runs once before the image view's first draw, when its width is known; for example a 400
         * px wide image gets a 100 px start margin.
         */
        override fun run() {
            val vImageView = feedTutorialView.findViewById<AppCompatImageView>(R.id.tutorialIV)
            val layoutParams = vImageView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = view.width / 4 // Offset the image by a quarter of its own width
            vImageView.layoutParams = layoutParams
        }
    }
}
