/*
 * Shows a daily drawing result as a MotionLayout. showWinner binds the winner's card and
 * congratulation text, loads four frame animations concurrently, and moves the layout to its end
 * state. Only after that transition completes does it put each loaded AnimationDrawable on its
 * image view and start it, clearing three of them in their callbacks. The four nullable drawable
 * fields are filled by the loader functions and then used and cleared by showWinner. Work runs in
 * coroutines tied to a Job, which onDetachedFromWindow cancels before dropping the drawables.
 */
package com.quaralio.consumer.ui.view.melronia.winners_result

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.core.common.animation.getBounceAnimation
import app.core.common.animation.getLoadingAnimation
import app.core.common.animation.getPulseAnimation
import app.core.common.animation.getSparkleAnimation
import app.common.ioCoroutineContext
import app.common.runAnimationDrawable
import app.common.runOnDefault
import com.quaralio.R
import com.quaralio.consumer.ui.melronia.models.Winner
import com.quaralio.consumer.ui.view.melronia.AnimatedWinnersReactionView
import com.quaralio.consumer.ui.view.melronia.TopWinnerView
import com.quaralio.consumer.ui.view_surprise.view.MultiListenerMotionLayout
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class DailyDrawingResultView(context: Context, attrs: AttributeSet?) : MultiListenerMotionLayout(context, attrs, 0), CoroutineScope {

    companion object {
        @JvmField
        val initialValue = 0
    }

    /**
     * This Job backs the view's coroutineContext, so every launch or async started from this view
     * is tied to it.
     */
    private val scope = Job()
    private var crownJumpAnimation: AnimationDrawable? = null
    private var crownSpinAnimation: AnimationDrawable? = null
    private var foregroundExpAnimation: AnimationDrawable? = null
    private var bgExpAnimation: AnimationDrawable? = null
    override val coroutineContext: CoroutineContext
        get() = scope.ioCoroutineContext

    init {
        inflate(context, R.layout.melronia_animation_result_view, this)
    }

    override fun onDetachedFromWindow() {
        // Cancelling here stops a showWinner call that is still loading or waiting on the
        // transition when the view leaves the window.
        scope.cancel()
        crownJumpAnimation = null
        crownSpinAnimation = null
        foregroundExpAnimation = null
        bgExpAnimation = null
        super.onDetachedFromWindow()
    }

    /**
     * The image views are set up only after awaitAll returns, so each drawable field is assigned
     * before it is read.
     */
    fun showWinner(winner: Winner) {
        launch {
            findViewById<TopWinnerView>(R.id.topWinnerView).bindWinner(winner, false)
            findViewById<TextView>(R.id.textMessageCongratulation).text = resources.getString(R.string.winners_text, winner.feedInstance.sender.firstName)

            // All animation drawables are loaded in parallel before the transition starts
            awaitAll(
                this@DailyDrawingResultView.async { loadCrownJumpAnimation() },
                this@DailyDrawingResultView.async { loadCrownSpinAnimation() },
                this@DailyDrawingResultView.async { loadForegroundExpAnimation() },
                this@DailyDrawingResultView.async { loadBgExpAnimation() }
            )

            // The animations below start only after awaitTransitionComplete returns for R.id.end,
            // so they run on views already in end-state positions.
            transitionToState(R.id.end)
            awaitTransitionComplete(R.id.end)

            findViewById<AppCompatImageView>(R.id.topCrownIv).run {
                setImageDrawable(crownJumpAnimation)
                runAnimationDrawable {
                    // Once the crown has jumped, the spinning crown becomes visible in the end state
                    getConstraintSet(R.id.end)?.let {
                        it.getConstraint(R.id.spinCrownIv).propertySet.visibility = View.VISIBLE
                        // Changing the stored end ConstraintSet alone does not change the screen,
                        // so a layout pass is requested on the crown view.
                        this.requestLayout()
                    }
                    // Clearing the image and the field lets the jump drawable be released after
                    // its single run. A later showWinner call loads it again.
                    setImageDrawable(null)
                    crownJumpAnimation = null
                }
            }

            findViewById<AppCompatImageView>(R.id.spinCrownIv).run {
                setImageDrawable(crownSpinAnimation)
                runAnimationDrawable()
            }

            findViewById<AppCompatImageView>(R.id.foregroundExpIv).run {
                setImageDrawable(foregroundExpAnimation)
                runAnimationDrawable {
                    setImageDrawable(null)
                    foregroundExpAnimation = null
                }
            }

            findViewById<AppCompatImageView>(R.id.bgExpIv).run {
                setImageDrawable(bgExpAnimation)
                runAnimationDrawable {
                    setImageDrawable(null)
                    bgExpAnimation = null
                }
            }

            findViewById<AnimatedWinnersReactionView>(R.id.winnersReactionView).animationReactions(100)
        }
    }

    /**
     * Each loader returns nothing useful and works only through the field it assigns, so it must
     * finish before showWinner reads that field.
     */
    suspend fun loadCrownJumpAnimation() = runOnDefault {
        crownJumpAnimation = context.getPulseAnimation()
    }

    suspend fun loadCrownSpinAnimation() = runOnDefault {
        crownSpinAnimation = context.getSparkleAnimation()
    }

    suspend fun loadForegroundExpAnimation() = runOnDefault {
        foregroundExpAnimation = context.getLoadingAnimation()
    }

    suspend fun loadBgExpAnimation() = runOnDefault {
        bgExpAnimation = context.getBounceAnimation()
    }
}
