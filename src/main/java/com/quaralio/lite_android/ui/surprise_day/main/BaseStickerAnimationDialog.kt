package com.quaralio.lite_android.ui.surprise_day.main

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.quaralio.R
import kotlinx.coroutines.delay

@SuppressLint("SetTextI18n")
abstract class BaseStickerAnimationDialog {

    /**
     * Pulses stickers 2, 3, then 1, each scaled to 110% and back over 200 ms per leg; onComplete
     * is passed only to the final scale-down of sticker 1.
     */
    private suspend fun blindStickersStreakAnimation(onComplete: () -> Unit) {
        // s2 pops in → then out
        val s2 = findViewById<ImageView>(R.id.ivSticker2)
        scaleView(s2, 1f, 1.1f, 200)
        scaleView(s2, 1.1f, 1f, 200)

        // Suspends this coroutine for 300 ms before the next sticker; if the coroutine is
        // cancelled here, the remaining stickers and onComplete never run.
        delay(300)

        // s3 pops in → then out
        val s3 = findViewById<ImageView>(R.id.ivSticker3)
        scaleView(s3, 1f, 1.1f, 200)
        scaleView(s3, 1.1f, 1f, 200)

        delay(300)

        // s1 pops in → then out
        val s1 = findViewById<ImageView>(R.id.ivSticker1)
        scaleView(s1, 1f, 1.1f, 200)
        scaleView(
            s1,
            1.1f,
            1f,
            200
        ) {
            onComplete()
        } // this is the last, we notify the caller
    }

    class RunThenHideOnEndListener(
        private val view: View?,
        animator1: ObjectAnimator,
        animator2: ObjectAnimator,
        animator3: ObjectAnimator,
        private val onEnd: (() -> Unit)?
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animator: Animator) {}

        /**
         * onEnd runs before the fade-out starts, unlike HideThenRunOnEndListener; a null view or
         * onEnd skips only that step.
         */
        override fun onAnimationEnd(animator: Animator) {
            onEnd?.invoke()
            view?.fade(false)
        }

        /**
         * Android still calls onAnimationEnd after a cancel, so onEnd runs on cancel too.
         */
        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }


    class RunOnEndListener(
        animator1: ObjectAnimator,
        animator2: ObjectAnimator,
        private val onEnd: (() -> Unit)?
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animator: Animator) {}

        override fun onAnimationEnd(animator: Animator) {
            onEnd?.invoke()
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }


    class HideThenRunOnEndListener(
        private val view: View?,
        animator1: ObjectAnimator,
        animator2: ObjectAnimator,
        private val onEnd: (() -> Unit)?
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animator: Animator) {

        }

        /**
         * Fade-out starts before onEnd, the reverse of RunThenHideOnEndListener.
         */
        override fun onAnimationEnd(animator: Animator) {
            view?.fade(false)
            onEnd?.invoke()
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }


    class ShowViewOnStartWithAnimatorsListener(
        private val view: View?,
        animator1: ObjectAnimator,
        animator2: ObjectAnimator,
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animator: Animator) {
            view?.fade(true)
        }

        override fun onAnimationEnd(animator: Animator) {

        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }


    /**
     * Same behaviour as ShowViewOnStartWithAnimatorsListener, but view is the last constructor
     * argument.
     */
    class ShowViewOnStartListener2(
        animator1: ObjectAnimator,
        animator2: ObjectAnimator,
        private val view: View?,
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animator: Animator) {
            view?.fade(true)
        }

        override fun onAnimationEnd(animator: Animator) {

        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }
}
