/*
 * A MotionLayout view for a received surprise: bindSurprise stores the Surprise, picks the
 * constraint set to end on and jumps to a start state depending on whether the sticker is visible.
 * When onAccept is called, it steps through reveal, congratulation and that end state, then plays
 * sticker, shake and explosion animations. Every transition runs through performAnimation in a
 * coroutine on the view's job, so bindSurprise must come before onAccept. The job is cancelled on
 * detach, which stops any pending steps.
 */
package com.quaralio.consumer.ui.view_surprise.view

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.analytics.events.AnalyticsTracker
import app.analytics.events.SurpriseRedeemedEvent
import app.feature.common.AnimationCache
import app.feature.common.SparkleAnimationInfo
import app.common.hasPrize as hasStickersPrize
import app.common.ioCoroutineContext
import app.core.common.isStickerVisible
import app.media.getString
import app.common.runAnimationDrawable
import app.surprise.embedded.AlphaResetAnimatorListener
import app.surprise.embedded.OpenStickerClickListener
import app.surprise.embedded.PeelCallbacks
import app.surprise.embedded.SurpriseActions
import coil.load
import com.quaralio.R
import com.quaralio.consumer.extensions.showKonfetti
import com.quaralio.consumer.io.model.Surprise
import com.quaralio.consumer.io.model.SurpriseStatus
import kotlinx.android.synthetic.main.surprise_receive_view.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.dionsegijn.konfetti.KonfettiView
import unnamed.SurpriseReceiveClickListener
import kotlin.coroutines.CoroutineContext

class SurpriseReceiveView
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : MultiListenerMotionLayout(context, attrs, 0), CoroutineScope, SurpriseActions {

    // Each access builds the context from job, so every coroutine launched here is cancelled with
    // it in onDetachedFromWindow.
    override val coroutineContext: CoroutineContext
        get() = ioCoroutineContext(job)

    private val job = Job()
    // Null until bindSurprise runs. For example, an instant win with status CLAIMED gives
    // step_pay_claimed; a non-instant win gives step_self_funded_revealed.
    private var targetStepId: Int? = null
    @JvmField var isReactionExist = false
    private var surprise: Surprise? = null

    // Receives onRetry from the claim button, onClose and onStart from onAccept, and onStop from
    // onCancel.
    @JvmField var listener: PeelCallbacks? = null

    init {
        View.inflate(context, R.layout.surprise_receive_view, this)
        with(stickerPeelView) {
            listener = this@SurpriseReceiveView
        }
        claimBtn.onButtonClicked = {
            listener?.onRetry()
        }

        // Both buttons share one listener class, told apart by the index 0 or 1, with this view
        // passed in.
        viewMyCodeBtn.setOnClickListener(SurpriseReceiveClickListener(0, this))
        sayThanksBtn.setOnClickListener(SurpriseReceiveClickListener(1, this))
    }

    private fun setUpStartTransition(
        prize: Surprise
    ) = prize.run {
        targetStepId = if (instantWin) {
            if (status == SurpriseStatus.CLAIMED) R.id.step_pay_claimed else R.id.step_pay_claim
        } else {
            R.id.step_self_funded_revealed
        }

        // With a sticker, the peel view is set up outside performAnimation, so it runs right away
        // rather than after the launched transition coroutine.
        if (isStickerVisible()) {
            performAnimation {
                setTransition(R.id.base, R.id.base_with_sticker)

                // Setting both progress values to 1 puts the layout at the end state of the
                // transition without animating through it.
                setProgress(1f)
                setInterpolatedProgress(1f)

                awaitTransitionComplete(R.id.base_with_sticker)
            }

            with(stickerPeelView) {
                setUp()
            }
        } else {
            performAnimation {
                setTransition(R.id.base, R.id.base_without_sticker)

                setProgress(1f)
                setInterpolatedProgress(1f)
            }
        }
    }

    // Once this finishes, updatePrizeClick clears the prize tap, since step_pay_claimed is not
    // base_without_sticker.
    fun applyClaim() = performAnimation {
        transitionToState(R.id.step_pay_claimed)
        awaitTransitionComplete(R.id.step_pay_claimed)
    }

    // A sticker left unopened is brought up to be peeled.
    fun openSticker() = performAnimation {
        transitionToState(R.id.base_with_sticker)
        awaitTransitionComplete(R.id.base_with_sticker)
        stickerPeelView.setUp()
    }

    // Returning here lets updatePrizeClick attach the open-sticker tap to the prize again.
    fun restoreOriginalState() = performAnimation {
        transitionToState(R.id.base_without_sticker)
        awaitTransitionComplete(R.id.base_without_sticker)
    }

    override fun onAccept() {

        listener?.onClose()

        stickerPeelView.hide()

        performAnimation {
            transitionToState(R.id.step_reveal)
            awaitTransitionComplete(R.id.step_reveal)


            listener?.onStart()

            val konfetti = findViewById<KonfettiView>(R.id.viewKonfetti)
            konfetti.showKonfetti()

            transitionToState(R.id.step_congratulation)
            awaitTransitionComplete(R.id.step_congratulation)

            // The move to the target step starts before its constraint set is edited;
            // requestLayout then applies the new say-thanks visibility.
            targetStepId?.run { transitionToState(this) }

            // Falls back to step_congratulation when bindSurprise never set a target.
            val targetId = targetStepId ?: R.id.step_congratulation

            // The !! throws if the scene has no constraint set with this id.
            getConstraintSet(targetId)!!
                .getConstraint(R.id.sayThanksBtn)
                .propertySet.visibility = if (isReactionExist) View.INVISIBLE else View.VISIBLE

            requestLayout()

            targetStepId?.run { awaitTransitionComplete(this) }

            // This launch uses the view's scope, not the performAnimation coroutine, so the
            // sequence below runs on its own and updatePrizeClick does not wait for it.
            launch {
                // Sparkle frames are built once and shared between views.
                val cachedFrames = AnimationCache.cachedFrames ?: (0..3).map {
                    AnimationCache.buildAnimation(context, SparkleAnimationInfo(), 128, 128)
                }.also { AnimationCache.cachedFrames = it }

                surprise?.let {

                    // Each sticker scales, sparkles 66 ms later, and the next follows 100 ms after
                    // that, so the sticker part adds 398 ms of delays before the shake.
                    if (it.hasStickersPrize()) {

                        playStickerScaleAnimation(imgSticker1)
                        delay(66)

                        runSmallSparkleAnimation(imgSticker1Anim, cachedFrames[0])
                        delay(100)

                        playStickerScaleAnimation(imgSticker2)
                        delay(66)

                        runSmallSparkleAnimation(imgSticker2Anim, cachedFrames[1])
                        delay(100)

                        playStickerScaleAnimation(imgSticker3)
                        delay(66)

                        runSmallSparkleAnimation(imgSticker3Anim, cachedFrames[2])
                    }
                }

                // The shake runs whether or not the surprise has a stickers prize; both explosions
                // start together 500 ms later.
                shakePrize()

                delay(500)

                runBgExplosionAnimation()

                runFgExplosionAnimation()
            }
        }


        // The event is tracked as soon as onAccept runs, before the launched animations finish,
        // and only when the surprise and its id are non-null.
        surprise?.id?.run {
            AnalyticsTracker.trackEvent(SurpriseRedeemedEvent(this))
        }
    }

    fun bindSurprise(
        surprise: Surprise,
        userName: String,
        duration: Long,
        isStickerVisible: Boolean,
        isReactionExist: Boolean
    ) {
        this.surprise = surprise
        setUpStartTransition(surprise)
        with(prizeView) {
            // With no sticker the URL is empty, and the placeholder set below is used.
            findViewById<AppCompatImageView>(R.id.prizeIV).load(surprise.sticker?.imageUrl ?: "") {
                placeholder(R.drawable.ic_sticker_top)
            }
            // Non-instant wins show the sticker's own name; instant wins show the name of the
            // sticker's prize, or an empty string if either is missing.
            findViewById<AppCompatTextView>(R.id.prizeName).text = if (!surprise.instantWin) {
                surprise.sticker?.name ?: ""
            } else {
                surprise.sticker?.prize?.name ?: ""
            }
        }

        surprise.sticker?.let { sticker ->
            circlePrizeView.bindSticker(sticker)
            // The three small stickers get the image only when hasStickersPrize is true, which is
            // the same check onAccept uses before animating them.
            if (surprise.hasStickersPrize()) {
                listOf(imgSticker1, imgSticker2, imgSticker3).forEach {
                    it.load(sticker.imageUrl)
                }
            }
        }

        prizeTypeTV.text = getString(if (surprise.instantWin) R.string.you_won_an_experience else R.string.you_won_an_sticker)

        // This is stored for onAccept, which decides say-thanks visibility from it, and for the say-thanks tap.
        this.isReactionExist = isReactionExist

        stickerPeelView.setReactionInfo(userName, isReactionExist, duration, isStickerVisible)
    }

    override fun onCancel() {
        listener?.onStop()
    }

    // Cancelling the job stops every coroutine launched on this view, including an unfinished
    // onAccept sequence.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job.cancel()
    }

    // Blocks prize clicks while the action runs, then sets them up for the reached state.
    private inline fun performAnimation(crossinline action: suspend () -> Unit) {
        // Each call launches its own coroutine, so calls made before an earlier one finishes run
        // concurrently.
        launch {
            disablePrizeClick()
            action()
            updatePrizeClick()
        }
    }

    private fun disablePrizeClick() {
        prizeBg.setOnClickListener(null)
    }

    private fun updatePrizeClick() {
        // Only the resting state base_without_sticker gets a prize tap, which leads to
        // openSticker; every other state leaves the prize unclickable.
        if (currentState == R.id.base_without_sticker) {
            prizeBg.setOnClickListener(OpenStickerClickListener(this))
        } else {
            prizeBg.setOnClickListener(null)
        }
    }

    // The drawable can come from the shared frame cache; the callback clears it from the image
    // view once runAnimationDrawable calls it.
    private fun runSmallSparkleAnimation(imageView: ImageView, animationDrawable: AnimationDrawable) {
        with(imageView) {
            setImageDrawable(animationDrawable)
            runAnimationDrawable { setImageDrawable(null) }
        }
    }

    private fun playStickerScaleAnimation(imageView: ImageView) {
        AnimatorInflater.loadAnimator(context, R.animator.small_sticker_scale).apply {
            setTarget(imageView)
            addListener(AlphaResetAnimatorListener(imageView))
            start()
        }
    }

    private fun shakePrize() {
        AnimatorInflater.loadAnimator(context, R.animator.large_sticker_shake).apply {
            setTarget(prizeView.image)
            start()
        }
    }

    private fun runBgExplosionAnimation() {
        // The cast restricts the calls in this block to the ImageView API.
        with(stickerBgAnimationImgView as ImageView) {
            setImageDrawable(AnimationCache.getLoadingAnimation(context))
            runAnimationDrawable { setImageDrawable(null) }
        }
    }

    private fun runFgExplosionAnimation() {
        with(stickerFgAnimationImgView as ImageView) {
            setImageDrawable(AnimationCache.getSparkleAnimation(context))
            runAnimationDrawable { setImageDrawable(null) }
        }
    }

    companion object {
        const val DEFAULT_STEP = 0
    }

}
