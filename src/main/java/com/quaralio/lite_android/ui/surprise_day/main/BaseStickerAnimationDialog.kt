/*
 * Stages a full-screen sticker reveal in a transparent dialog: a chest opens, a box explodes,
 * stickers fly out, sparkles drift, and buttons and texts slide in. The lazy type is derived from
 * stickerStreaks, and it picks which texts and buttons setupContent shows. Each animation is built
 * from ObjectAnimators grouped in AnimatorSets. The small listener classes at the end turn a set's
 * start or end into a visibility change or the next step's callback, which is how steps chain.
 * Display sizes are read once and reused for positions, and animateRevealBox and
 * animateStickerFromChest size stickers to a fifth of the display width.
 */
package com.quaralio.lite_android.ui.surprise_day.main

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.core.common.findParentFragment
import app.orZero
import app.media.show
import app.core.common.toPx
import app.common.startDrawableAnimation
import app.surprise.animation.AnimatorSetPlayListener
import app.surprise.animation.OnEndCallbackListener
import app.surprise.animation.SparkleStickerListener
import app.surprise.animation.ViewActionOnEndListener
import com.quaralio.R
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.base.fragment_dialog.BaseDialogFragment
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks
import app.core.common.setVisible
import kotlinx.android.synthetic.main.lite_dialog_box_reveal.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

/** Fades the view in (shown first) or out (gone at the end) over 300 ms. */
private fun View.fade(show: Boolean) {
    // Alpha is set to 0 before the view becomes visible, so it doesn't flash at full opacity for a
    // frame before the fade starts.
    if (show) {
        alpha = 0f
        visibility = View.VISIBLE
    }
    // GONE is applied only when the fade-out finishes; if that fade is cancelled, for example by a
    // fade-in on the same view, the view keeps its visibility.
    animate().alpha(if (show) 1f else 0f).setDuration(300).withEndAction { if (!show) visibility = View.GONE }.start()
}

/**
 * Subclasses supply the view model type; the layout is fixed to the reveal-box layout, and the
 * methods below use its synthetic ids (ivBoxReveal, btnAddToChest, sparkle1, tvMessage and others)
 * directly.
 */
abstract class BaseStickerAnimationDialog<VM : BaseViewModel> :
    BaseDialogFragment<VM>(R.layout.lite_dialog_box_reveal) {

    /**
     * Resolved from the enclosing DorvoRaMainFragment, so both share one view model. Lazy, so
     * it is looked up on first use rather than at construction.
     */
    val dorvoRaMainViewModel: DorvoRaMainViewModel by lazy {
        getKoin().getViewModel(
            findParentFragment(DorvoRaMainFragment::class.java),
            DorvoRaMainViewModel::class,
            null,
            null
        )
    }

    /**
     * Null until the owner assigns it. It must be set before type is first read, because type
     * caches its first result and ignores later changes; setupContent also reads the first
     * sticker's name from it.
     */
    var stickerStreaks: StickerStreaks? = null

    /**
     * Read once on first use, which needs the fragment attached to reach resources; later size
     * changes are not picked up.
     */
    val displayHeight: Int by lazy {
        resources.displayMetrics.heightPixels
    }

    val displayWidth: Int by lazy {
        resources.displayMetrics.widthPixels
    }

    enum class DorvoRaType {
        SINGLE,
        GUARANTEED,
        STICKER_STREAK_COMPLETE
    }

    /**
     * Two-thirds down the display: a 1920 px tall display gives 1280, the Y where the reveal
     * circle lands in animateRevealBox.
     */
    val stickersFromChestY: Float by lazy {
        displayHeight / 3F * 2
    }

    /**
     * Three stickers whose first and last ids match give GUARANTEED, e.g. ids 7, 4, 7; ids 7, 4, 9
     * give STICKER_STREAK_COMPLETE; a null list or any size other than three gives SINGLE.
     */
    val type: DorvoRaType by lazy {
        val streaks = stickerStreaks?.usersStickers
        if (streaks != null && streaks.size == 3) {
            val lastId = streaks.lastOrNull()?.id
            // three stickers whose last id matches the third and the first one are guaranteed
            if (lastId == streaks[2].id && lastId == streaks.firstOrNull()?.id) {
                DorvoRaType.GUARANTEED
            } else {
                DorvoRaType.STICKER_STREAK_COMPLETE
            }
        } else {
            DorvoRaType.SINGLE
        }
    }

    /**
     * Same style as the one set in onCreate, so the dialog built from this theme is full screen.
     */
    override fun getTheme(): Int = R.style.LiteDialogFullScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        // Null-safe: this request acts only if a dialog already exists at this point, while
        // setStyle below applies the no-title full-screen style to the dialog created afterwards.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.LiteDialogFullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the view model's loading flag as soon as the view exists.
        setLoading(false)
        // The transparent background leaves the layout as the only thing drawn, the flags let the
        // window lay out over the full screen including decor, and on Android 9 and newer it also
        // extends into the cutout along short edges.
        dialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            this.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
    }


    /** Shows and plays the box's explosion; [onEnd] runs once it has played and is hidden again. */
    fun startExplosionAnimation(onEnd: () -> Unit) {
        // The cast throws if the view is gone, so this must be called only while the dialog's view
        // exists.
        val explosion = findCachedView(R.id.ivBoxExplosion) as ImageView
        explosion.visibility = View.VISIBLE
        explosion.startDrawableAnimation(ExplosionEndAction(this, onEnd))
    }

    /** Plays the chest opening; the chest is hidden once it has played. */
    fun showChestOpenAnimation() {
        (findCachedView(R.id.ivChest) as ImageView).startDrawableAnimation(HideChestAction(this))
    }

    /**
     * The streak's last sticker grows in; as it lands its sparkle plays, then it wobbles and
     * [onEnd] runs in the dialog's scope.
     */
    fun View.openLastStickerAnimation(onEnd: suspend () -> Unit) {
        // Visible at once, but grow.start() below sets both scales to 0 as it begins, so the
        // sticker grows from nothing.
        visibility = View.VISIBLE
        val wobble = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, -10f, 10f, 0f).setDuration(300)
        // onEnd is a suspend function, so the end callback launches it in the fragment's
        // lifecycleScope, which cancels it if the fragment is destroyed.
        wobble.addListener(OnEndCallbackListener(300) { lifecycleScope.launch { onEnd() } })
        val grow = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
        ).setDuration(400)
        // The wobble is not started here; it is handed to SparkleStickerListener together with
        // this dialog.
        grow.addListener(SparkleStickerListener(this@BaseStickerAnimationDialog, wobble))
        grow.start()
    }

    /** A view of the dialog's layout; it must be there. */
    fun <T : View> findViewById(id: Int): T = requireView().findViewById(id)

    /** A view of the dialog's layout, or null once the view is gone. */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    private fun setLoading(loading: Boolean) {
        // LiveData.value may be set only on the main thread.
        viewModel.loadingLiveData.value = loading
    }

    /**
     * Disabled at once so it can't be tapped while fading; HideViewAction sets it GONE when the
     * 300 ms fade ends. A null receiver does nothing.
     */
    fun View?.hideView() {
        val view = this
        view?.isEnabled = false
        if (view != null) {
            view.animate()?.alpha(0F)
                ?.setDuration(300)
                ?.withEndAction(HideViewAction(view))
                ?.start()
        }

    }

    /**
     * Moves the view from translation 0 by translationX and translationY over 600 ms while it
     * fades in over 500 ms, all linear because an AnimatorSet's interpolator is applied to every
     * child. ShowViewOnStartListener shows it as the set starts, and RunThenHideOnEndListener runs
     * onEnd and fades it out when the set ends at 600 ms.
     */
    fun animateSparkle(
        sparkle1: View?,
        translationX: Float,
        translationY: Float,
        onEnd: (() -> Unit)?
    ) {
        val y1 = ObjectAnimator.ofFloat(
            sparkle1,
            View.TRANSLATION_Y,
            0f, translationY
        ).apply {
            duration = 600
        }

        val x1 = ObjectAnimator.ofFloat(
            sparkle1,
            View.TRANSLATION_X, 0f, translationX
        ).apply {
            duration = 600
        }

        val a = ObjectAnimator.ofFloat(sparkle1, View.ALPHA, 0F, 1F).apply {
            duration = 500
        }

        AnimatorSet().apply {
            interpolator = LinearInterpolator()
            playTogether(a, x1, y1)
            addListener(ShowViewOnStartListener(sparkle1, a, x1, y1, onEnd))
            addListener(RunThenHideOnEndListener(sparkle1, a, x1, y1, onEnd))
            start()
        }
    }

    /**
     * The pivot is set to the centre so the view scales in place; this reads width and height now,
     * so an unmeasured view of size 0 scales from its top-left corner. onEnd runs through
     * RunOnEndListener, and the view is returned for chaining.
     */
    fun scaleView(view: View, from: Float, to: Float, duration: Long, onEnd: (() -> Unit)? = null): View {
        view.pivotX = view.width / 2f
        view.pivotY = view.height / 2f
        val sx: ObjectAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, from, to).setDuration(duration)
        val sy: ObjectAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to).setDuration(duration)
        val set = AnimatorSet()
        set.playTogether(sx, sy)
        set.addListener(RunOnEndListener(sx, sy, onEnd))
        set.start()
        return view
    }

    fun fadeInWithSlide(view: View) {
        val a: ObjectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.1F, 1F).apply {
            duration = 600
        }
        // The start offset is displayHeight minus the view's Y (a negative Y counts as 0), so its
        // top edge starts at displayHeight in parent coordinates: with displayHeight 1920 and y
        // 1500 it starts 420 px down, then slides up in 400 ms while alpha goes from 0.1 to 1 over
        // 600 ms, accelerating.
        val y = ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_Y,
            (displayHeight - (view.y.takeUnless { it < 0 } ?: 0F)), 0F
        ).apply {
            duration = 400
        }
        AnimatorSet().apply {
            interpolator = AccelerateInterpolator()
            playTogether(a, y)
            // The view is made visible through fade(true) as the set starts.
            addListener(ShowViewOnStartListener2(a, y, view))
            start()
        }
    }


    /**
     * Sizes the view to a square one fifth of the display width and plays two legs, each 350 ms
     * (0.35 × 1000). In the first leg the square, centred over ivBoxReveal, rises, moves in X,
     * turns 180° and fades and scales in. The second leg, left, turns it another 180° and
     * accelerates it to stickersFromChestY and X = offset. Only the first leg is started here, and
     * left is passed to AnimatorSetPlayListener on it.
     */
    fun animateRevealBox(rootView: View, offset: Float) {
        val animationDuration = 1000L
        val timeToTop = (0.35 * animationDuration).toLong()
        val timeToLeft = (0.35 * animationDuration).toLong()

        // set the circle's diameter
        rootView.layoutParams.apply {
            // On a 1080 px wide display: width and height 216, radius 108.
            width = displayWidth / 5
            height = width
            // Assigning the params back makes the view lay out again at the new size.
            rootView.layoutParams = this

            rootView.visibility = View.VISIBLE
            rootView.alpha = 1F

            //get the needed view properties
            val startingPointRawX =
                ivBoxReveal.x + ivBoxReveal.width / 2
            val startingPointRawY =
                ivBoxReveal.y + ivBoxReveal.height / 2
            val radius = width / 2

            //Create aligned animators
            val y1 = ObjectAnimator.ofFloat(
                rootView,
                View.Y,
                startingPointRawY - radius,
                startingPointRawY - radius - width * 2F
            ).apply {
                duration = timeToTop
            }
            val y2 = ObjectAnimator.ofFloat(rootView, "rotation", 0F, 180F).apply {
                duration = timeToTop
            }
            // The end X is six-sevenths of the width minus a fifth of it (integer division): 925.7
            // - 216 = 709.7 on a 1080 px display, which puts the circle's right edge at
            // six-sevenths.
            val x1 = ObjectAnimator.ofFloat(
                rootView,
                View.X,
                startingPointRawX - radius,
                displayWidth / 7F * 6 - displayWidth / 5
            ).apply {
                duration = timeToTop
            }
            val x2 = ObjectAnimator.ofFloat(rootView, "rotation", 180F, 360F).apply {
                duration = timeToLeft
            }
            // Animators given only one value start from the property's value when left starts,
            // i.e. where the first leg ended.
            val y3 = ObjectAnimator.ofFloat(rootView, View.Y, stickersFromChestY).apply {
                duration = timeToLeft
                interpolator = AccelerateInterpolator()
            }
            val x3 = ObjectAnimator.ofFloat(rootView, View.X, offset).apply {
                duration = timeToLeft
                interpolator = AccelerateInterpolator()
            }
            val a1 = ObjectAnimator.ofFloat(rootView, View.ALPHA, 0F, 1F).apply {
                duration = timeToTop
            }
            val scaleX = ObjectAnimator.ofFloat(rootView, View.SCALE_X, 0F, 1F).apply {
                duration = timeToTop
            }
            val scaleY = ObjectAnimator.ofFloat(rootView, View.SCALE_Y, 0F, 1F).apply {
                duration = timeToTop
            }


            //Combine for output
            val left = AnimatorSet().apply {
                playTogether(x2, y3, x3)
            }

            val completeAnim = AnimatorSet().apply {
                playTogether(a1, x1, y1, y2, scaleX, scaleY)
                addListener(AnimatorSetPlayListener(left))
            }
            completeAnim.start()
        }
    }

    /**
     * Replaces the layout params with new ConstraintLayout params that are square, one fifth of
     * the display width, and carry no constraints or margins from the layout. It then animates X
     * from toLeft to fromLeft and Y from toTop to fromTop while scaling from 0 to 1. Alpha reaches
     * 1 in a third of duration: 900 ms gives 300 ms. Nothing runs at the end.
     */
    fun animateStickerFromChest(
        iv: View,
        toLeft: Float,
        fromLeft: Float,
        toTop: Float,
        fromTop: Float,
        duration: Long
    ) {
        iv.layoutParams = ConstraintLayout.LayoutParams(displayWidth / 5, displayWidth / 5)
        iv.visibility = View.VISIBLE

        val animateToLeft =
            ObjectAnimator.ofFloat(
                iv,
                View.X,
                toLeft,
                fromLeft
            )
                .setDuration(duration)
        val animateToTop = ObjectAnimator.ofFloat(
            iv,
            View.Y,
            toTop,
            fromTop
        ).setDuration(duration)
        // The pivot comes from the new size, not from width, because the view hasn't been laid out
        // with the new params yet: 1080 / 5 = 216, halved to 108.
        iv.pivotX = displayWidth / 5 / 2f
        iv.pivotY = displayWidth / 5 / 2f
        val sx: ObjectAnimator =
            ObjectAnimator.ofFloat(iv, View.SCALE_X, 0F, 1F).setDuration(duration)
        val sy: ObjectAnimator =
            ObjectAnimator.ofFloat(iv, View.SCALE_Y, 0F, 1F).setDuration(duration)
        val aa: ObjectAnimator = ObjectAnimator.ofFloat(iv, View.ALPHA, 0F, 1F).apply {
            this.duration = duration / 3
        }
        AnimatorSet().apply {
            interpolator = AccelerateInterpolator()
            playTogether(animateToLeft, animateToTop, sx, sy, aa)
            start()
        }
    }

    /**
     * Moves the view from its current x and y to X = half the display minus half a fifth of its
     * width, and Y = a quarter of its height: on 1080 × 1920 that is X 432 and Y 480, centring a
     * one-fifth-wide view horizontally. The view and onEnd go to ViewActionOnEndListener.
     */
    fun animateToCenter(tag: View, duration: Long, onEnd: View.() -> Unit) {
        val moveX = displayWidth / 2 - displayWidth / 5 / 2f
        val moveToX = ObjectAnimator.ofFloat(tag, View.X, tag.x, moveX).apply {
            this.duration = duration
        }
        val moveToY = ObjectAnimator.ofFloat(tag, View.Y, tag.y, displayHeight / 4f).apply {
            this.duration = duration
        }
        AnimatorSet().apply {
            playTogether(moveToX, moveToY)
            addListener(ViewActionOnEndListener(tag, moveToX, moveToY, onEnd))
            start()
        }
    }

    /**
     * Starts lifted by the view's height plus its top margin, e.g. 100 + 40 = 140 px, and slides
     * to translation 0 in 400 ms while alpha goes from 0 to 1 over 600 ms, accelerating. Params
     * without margins count the margin as 0, and a null receiver counts both as 0.
     */
    fun View?.slideInFromTop() {
        val view = this
        val a: ObjectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0F, 1F).apply {
            duration = 600
        }

        val y = ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_Y,
            -1F * (view?.height.orZero() +
                    view?.run { (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0 }.orZero()),
            0F
        ).apply {
            duration = 400
        }
        AnimatorSet().apply {
            interpolator = AccelerateInterpolator()
            playTogether(a, y)
            addListener(ShowViewOnStartWithAnimatorsListener(view, a, y))
            start()
        }
    }

    /**
     * Mirror of slideInFromTop: slides up by height plus top margin while fading out, both in 300
     * ms; HideThenRunOnEndListener starts hiding it as the set begins and runs onEnd when the set
     * ends.
     */
    fun View?.slideOutToTop(onEnd: (() -> Unit)?) {
        val view = this
        val a: ObjectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1F, 0F).apply {
            duration = 300
        }
        val y = ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_Y,
            0F,
            -1F * (view?.height.orZero() +
                    view?.run { (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0 }.orZero())
        ).apply {
            duration = 300
        }
        AnimatorSet().apply {
            interpolator = AccelerateInterpolator()
            playTogether(a, y)
            addListener(HideThenRunOnEndListener(view, a, y, onEnd))
            start()
        }
    }

    /**
     * Reads type, so stickerStreaks must be set first. For SINGLE only btnAddToChest comes in,
     * labelled add_to_my_chest; any other type labels it keep_opening and also brings in
     * btnAction2.
     */
    fun setupContent() {

        btnAddToChest.run {
            text = getString(
                if (type == DorvoRaType.SINGLE) {
                    R.string.lite_surprise_day_add_to_my_chest
                } else {
                    R.string.lite_surprise_day_keep_opening
                }
            )
            fadeInWithSlide(this)
        }

        if (type != DorvoRaType.SINGLE) {
            btnAction2.run {
                text = getString(R.string.lite_surprise_day_see_prize)
                fadeInWithSlide(this)
            }

        }


        sparkle1.show()
        // The negative Y offset moves the sparkle up; SparkleTwoAction, built with this dialog,
        // runs as its onEnd.
        this.animateSparkle(
            sparkle1,
            requireContext().toPx(20f).toFloat(),
            -1f * requireContext().toPx(175f),
            SparkleTwoAction(this)
        )


        with(tvMessage) {
            text = getString(
                if (type != DorvoRaType.SINGLE) {
                    R.string.lite_surprise_day_complete_streak
                } else {
                    R.string.lite_surprise_day_collected_sticker
                }
            )
            slideInFromTop()
        }
        with(tvPrizeDescription) {
            // Null when there are no streaks or no stickers, which leaves the text empty.
            text = stickerStreaks?.usersStickers?.firstOrNull()?.sticker?.name
            slideInFromTop()
        }

    }

    /**
     * The end action of hideView's fade.
     */
    private class HideViewAction(private val view: View) : Runnable {
        override fun run() {
            view.visibility = View.GONE
        }

    }

    /**
     * Only onAnimationStart acts: it makes the view visible when animateSparkle's set begins, and
     * RunThenHideOnEndListener handles the end.
     */
    private class ShowViewOnStartListener(
        private val view: View?,
        a: ObjectAnimator,
        x1: ObjectAnimator,
        y1: ObjectAnimator,
        private val onEnd: (() -> Unit)?
    ) :
        Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
            view?.setVisible(true)
        }

    }

    /**
     * Pulses stickers 2, 3, then 1, each scaled to 110% and back over 200 ms per leg; onComplete
     * is passed only to the final scale-down of sticker 1. Once the reveal's view is gone (closed
     * mid-way), the pulses stop, as the sparkles' chain does.
     */
    suspend fun blindStickersStreakAnimation(onComplete: () -> Unit) {
        // s2 pops in → then out
        val s2 = findCachedView(R.id.ivSticker2) ?: return
        // Each pulse lasts 400 ms but the next begins after 300 ms, so they overlap: s2 runs 0–400
        // ms, s3 300–700, s1 600–1000, and onComplete fires at about 1000 ms. A missing view
        // returns early, and onComplete never runs.
        scaleView(s2, 1f, 1.1f, 200) {
            scaleView(s2, 1.1f, 1f, 200)
        }

        delay(300)

        // s3 pops in → then out
        val s3 = findCachedView(R.id.ivSticker3) ?: return
        scaleView(s3, 1f, 1.1f, 200) {
            scaleView(s3, 1.1f, 1f, 200)
        }

        delay(300)

        // s1 pops in → then out
        val s1 = findCachedView(R.id.ivSticker1) ?: return
        scaleView(s1, 1f, 1.1f, 200) {
            scaleView(
                s1,
                1.1f,
                1f,
                200
            ) {
                onComplete()
            } // this is the last, we notify the caller
        }
    }

    /**
     * End listener of animateSparkle's set.
     */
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
         * onEnd skips only that step. The chain's next step runs only while the view is still in
         * its window: a reveal closed mid-way has no views left for it.
         */
        override fun onAnimationEnd(animator: Animator) {
            if (view == null || view.isAttachedToWindow) onEnd?.invoke()
            view?.fade(false)
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }


    class RunOnEndListener(
        animator1: ObjectAnimator,
        animator2: ObjectAnimator,
        private val onEnd: (() -> Unit)?
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animator: Animator) {}

        /**
         * A cancelled AnimatorSet also reports onAnimationEnd after onAnimationCancel, so onEnd
         * runs for a cancelled scale too.
         */
        override fun onAnimationEnd(animator: Animator) {
            onEnd?.invoke()
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }


    /**
     * Listener of slideOutToTop's set.
     */
    class HideThenRunOnEndListener(
        private val view: View?,
        animator1: ObjectAnimator,
        animator2: ObjectAnimator,
        private val onEnd: (() -> Unit)?
    ) : Animator.AnimatorListener {

        /**
         * The view fades out and goes with the slide, so that a slide-in started before the slide-out ends
         * (its fade-in cancels this fade) keeps the view; onEnd runs at the end.
         */
        override fun onAnimationStart(animator: Animator) {
            view?.fade(false)
        }

        override fun onAnimationEnd(animator: Animator) {
            // Runs when the 300 ms slide ends, at about the time the fade sets GONE.
            onEnd?.invoke()
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }


    /**
     * Listener of slideInFromTop; fade(true) sets alpha to 0 and fades it to 1 over 300 ms,
     * alongside the set's own alpha animator.
     */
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
     * Same behaviour as the listener above, with the view passed last; fadeInWithSlide uses it.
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
