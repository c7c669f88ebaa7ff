package com.quaralio.consumer.ui.view.melronia

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import app.common.decodeSampledBitmapFromResource
import app.common.ioCoroutineContext
import app.media.dpToPx
import app.common.runOnMain
import com.quaralio.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random

/**
 * Layout with animation of reactions on winners
 *
 * @param context of the calling activity
 * @param attributeSet XML parameters of the layout
 */
class AnimatedWinnersReactionView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet), CoroutineScope {

    /**
     * Coroutine context bound to [job]
     */
    override val coroutineContext: CoroutineContext
        get() = ioCoroutineContext(job)

    init {
        // FrameLayout skips onDraw by default, so without this the reactions drawn on the canvas
        // would never appear.
        setWillNotDraw(false)
    }

    /**
     * Parent job of all coroutines launched by this view
     */
    private val job: Job = SupervisorJob()

    /**
     * Like reaction icon
     */
    private val likeBitmap by lazy {
        // Scaling after the sampled decode makes every icon exactly imageSize by imageSize pixels,
        // whatever size the decode returns.
        var bitmap = decodeSampledBitmapFromResource(resources, R.drawable.ic_reaction_heart, imageSize, imageSize)
        Bitmap.createScaledBitmap(bitmap, imageSize, imageSize, false)
    }

    /**
     * Comment reaction icon
     */
    private val commentBitmap by lazy {
        var bitmap = decodeSampledBitmapFromResource(resources, R.drawable.ic_reaction_comment, imageSize, imageSize)
        Bitmap.createScaledBitmap(bitmap, imageSize, imageSize, false)
    }

    /**
     * Share reaction icon
     */
    private val shareBitmap by lazy {
        var bitmap = decodeSampledBitmapFromResource(resources, R.drawable.ic_reaction_share, imageSize, imageSize)
        Bitmap.createScaledBitmap(bitmap, imageSize, imageSize, false)
    }

    /**
     * Animated reactions property
     */
    private val reactions = ArrayList<ReactionAnimation>()

    /**
     * Animators for each reaction on winners
     */
    private val animators = ArrayList<AnimatorSet>()

    /**
     * Size in pixels to resize the reaction icons to
     */
    private val imageSize by lazy {
        // Lazy, so the 52 dp size is first converted when one of the icon bitmaps is first built.
        dpToPx(52f)
    }

    /**
     * [Paint] to draw the reaction icons
     */
    private val paint = Paint().apply { isAntiAlias = true }

    /**
     * class to store animation data to handle each reaction on winners
     *
     * @param id of the reaction
     * @param path that the reaction performs
     * @param matrix transformation for reaction on the screen
     * @param bitMap reaction icon
     * @param alpha transparency value for reaction icon
     * @param isAnimated flag to hide element after animation dies
     */
    data class ReactionAnimation(val id: Int, val path: Path, val matrix: Matrix, val bitMap: Bitmap, var alpha: Float = 0f, var isAnimated: Boolean = false)

    /**
     * Render reactions on the Canvas
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        /**
         * Finished reactions stay in the list until detach and are only skipped here.
         */
        val activeReactions = reactions.filter { !it.isAnimated }
        for (it in activeReactions) {
            // Alpha is a float in the 255 to 0 range and is truncated to an Int. A reaction that
            // has not started yet keeps alpha 0, so it is drawn fully transparent.
            paint.alpha = it.alpha.toInt()
            canvas.drawBitmap(it.bitMap, it.matrix, paint)
        }
    }

    /**
     * Clean Job and other objects when layout dies
     */
    override fun onDetachedFromWindow() {
        // Cancelling the job first stops the staggered start loop, so no new animator is added
        // while the list is being cancelled and cleared.
        job.cancel()
        for (it in animators) {
            it.cancel()
        }
        animators.clear()
        reactions.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Floats count reactions up over the view, each from a random column at the bottom
     */
    fun animationReactions(count: Int) {
        launch {
            createData(count)
            runReactionsAnimations()
        }
    }

    /**
     * Create animated reactions data
     */
    internal suspend fun createData(count: Int) {
        // Width and height are read on the main thread and must come after layout. A zero size
        // puts every point at the origin.
        runOnMain {
            val h = height.toFloat()
            val w = width.toFloat()
            for (i in 0 until count) {
                // Picks one of count evenly spaced columns. For example, w = 1000 and count = 4
                // give x in 0, 250, 500 or 750. The path starts on the bottom edge and ends on the
                // top edge at y5.
                val x1 = (w / count) * Random.nextInt(count)
                val y1 = h
                val x3 = 0f
                // The control points sit on the left and right edges at random heights in [0, h),
                // which bends the path into an S-like curve.
                val y3 = h * Random.nextDouble(1.0).toFloat()
                val x4 = w
                val y4 = h * Random.nextDouble(1.0).toFloat()
                val x5 = (w / count) * Random.nextInt(count)
                val y5 = 0f
                val path = Path()
                path.moveTo(x1, y1)
                path.cubicTo(x3, y3, x4, y4, x5, y5)

                // Each icon has an equal one-in-three chance.
                val bitmap: Bitmap = when (Random.nextInt(3)) {
                    0 -> likeBitmap
                    1 -> commentBitmap
                    else -> shareBitmap
                }

                val matrix = Matrix()
                val reaction = ReactionAnimation(i, path, matrix, bitmap)
                reactions.add(reaction)
            }
        }
    }

    /**
     * run winners reaction animations
     */
    internal suspend fun runReactionsAnimations() {
        runOnMain {
            for (reactionAnimation in reactions.toList()) {
                // Staggers starts by 0 to 99 ms, adding up across the loop.
                delay(Random.nextLong(100L))
                val animatorSet = AnimatorSet()
                animators.add(animatorSet)
                val pathAnimator = ValueAnimator.ofFloat(0f, 1f)
                @Suppress("LeakingThis")
                pathAnimator.addUpdateListener(PathUpdateListener(reactionAnimation, this@AnimatedWinnersReactionView))

                // Runs from 255 to 0 to match the Paint alpha range, so the icon fades out as it
                // travels.
                val alphaAnimator = ValueAnimator.ofFloat(255f, 0f)
                alphaAnimator.addUpdateListener(AlphaUpdateListener(reactionAnimation))

                // Both animators share the 2000 ms duration, so the fade ends when the icon
                // reaches the top.
                animatorSet.duration = 2000L
                animatorSet.playTogether(pathAnimator, alphaAnimator)
                animatorSet.addListener(AnimationEndListener(pathAnimator, alphaAnimator, reactionAnimation))
                animatorSet.start()
            }
        }
    }
}
