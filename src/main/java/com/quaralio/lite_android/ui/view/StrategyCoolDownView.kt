/*
 * Draws a square countdown dial: a tinted background drawable and, while a countdown runs, a
 * shrinking arc with the remaining time as text. setTime works out the seconds left from the clock
 * and starts a one-second TickCountDownTimer. Each tick sets the text and animates progress, and
 * the finish switches to fulfill mode, where only the gray-tinted background is drawn. onMeasure
 * sizes the arc rectangle and the background bounds. The timer is dropped on detach and rebuilt on
 * attach from the stored times.
 */
package com.quaralio.lite_android.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import androidx.core.content.res.ResourcesCompat
import app.BindingAdapters
import app.animation.TickCountDownTimer
import com.quaralio.R
import java.util.concurrent.TimeUnit
import kotlin.math.min

@Keep
class StrategyCoolDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * The setter takes dp and stores px, and the getter returns px; the default is 4dp already
     * converted.
     */
    var strokeWidth: Float = BindingAdapters.dpToPx(4F)
        set(value) {
            field = BindingAdapters.dpToPx(value)
            progressPaint.strokeWidth = field
            invalidate()
            requestLayout()
        }
    /**
     * The setter takes sp and stores px using the system display metrics, not this view's
     * resources.
     */
    var fontSize: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, Resources.getSystem().displayMetrics)
        set(value) {
            field = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, Resources.getSystem().displayMetrics)
            textPaint.textSize = field
            invalidate()
            requestLayout()
        }
    /**
     * Percent of the dial still shown, 100 full and 0 empty; ObjectAnimator reaches this setter
     * through the "progress" property name.
     */
    var progress = 100f
        set(value) {
            field = value
            invalidate()
        }

    var fulfillMode = true
    private val startAngle = -90
    private var rectF: RectF? = RectF()
    var countDown: TickCountDownTimer? = null
    /**
     * Text drawn in the dial; a "\n" splits it into two lines.
     */
    var formattedTimeString = ""
    // The last setTime's times, so a view attached anew counts down again from what is left.
    private var fulfillTimes: Pair<Long, Long>? = null

    private var progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = BindingAdapters.resolveColor(context, R.color.green)
        strokeWidth = this@StrategyCoolDownView.strokeWidth
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
    }

    private var textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = this@StrategyCoolDownView.fontSize
        color = BindingAdapters.resolveColor(context, R.color.dark_green)
        typeface = ResourcesCompat.getFont(context, R.font.avenir_heavy)
        textAlign = Paint.Align.CENTER
        letterSpacing = -0.05F
    }

    private var backgroundImage = BindingAdapters.resolveDrawable(context, R.drawable.lite_ic_completed)!!.apply {
        setTint(BindingAdapters.resolveColor(context, R.color.transparent_green))
    }

    /**
     * nextFulfillAt is compared with the clock in seconds, and maxDuration is in seconds too; if
     * either is zero, the times are stored but nothing else changes.
     */
    fun setTime(nextFulfillAt: Long, maxDuration: Long) {
        fulfillTimes = nextFulfillAt to maxDuration
        if (nextFulfillAt != 0L && maxDuration != 0L) {
            // Example: 1800 s left with maxDuration 3600 gives a 1,800,000 ms timer, and a tick
            // passing 1,800,000 sets progress to 50 and the text to "30M".
            val reminderTime = nextFulfillAt - System.currentTimeMillis() / 1000
            if (reminderTime < 0) {
                enableFulfillMode()
                return
            }

            countDown?.cancel()
            disableFulfillMode()
            // Clamped so the arc never starts above 100 percent; progress is still measured
            // against maxDuration, not the clamped duration.
            val duration = if (reminderTime > maxDuration) maxDuration else reminderTime
            val totalTime = duration * 1000
            countDown = TickCountDownTimer(totalTime, 1000)
            countDown?.tickCallback = {
                formattedTimeString = getFormattedTime(it)
                setProgressWithAnimation(it / (maxDuration * 1000F) * 100F)
            }
            countDown?.finishCallback = {
                enableFulfillMode()
            }
            countDown?.start()
        }
    }

    private fun disableFulfillMode() {
        fulfillMode = false
        backgroundImage = BindingAdapters.resolveDrawable(context, R.drawable.lite_ic_completed)!!.apply {
            setTint(BindingAdapters.resolveColor(context, R.color.transparent_green))
        }
        requestLayout()
        invalidate()
    }

    private fun drawProgress(canvas: Canvas) {
        canvas.save()
        // Negative sweep: the remaining part is drawn counter-clockwise from the start angle
        val angle = (100F - progress) / 100F * 360F - 360F
        // Example: progress 50 gives -180, a half circle counter-clockwise from twelve o'clock;
        // 100 gives -360, a full ring; 0 gives no arc.
        canvas.drawArc(rectF!!, startAngle.toFloat(), angle, false, progressPaint)
        // The rotation is about the canvas origin and only tilts the text; restore undoes it, so
        // later drawing is not tilted.
        canvas.rotate(-30F)
        // ascent is negative, so subtracting descent plus ascent moves the baseline down; a single
        // line uses the larger 1.7 factor and sits lower than the first of two lines.
        val y: Float = (height / 2F - (textPaint.descent() + textPaint.ascent()) * 0.7F)
        val lines = formattedTimeString.split("\n")
        when (lines.size) {
            1 -> {
                canvas.drawText(lines[0], width / 6F, (height / 2F - (textPaint.descent() + textPaint.ascent()) * 1.7F), textPaint)
            }
            2 -> {
                canvas.drawText(lines[0], width / 6F, y, textPaint)
                // The second line sits one line height, descent minus ascent, below the first.
                canvas.drawText(lines[1], width / 6F, y + (textPaint.descent().toInt() - textPaint.ascent().toInt()), textPaint)
            }
        }
        canvas.restore()
    }

    private fun enableFulfillMode() {
        fulfillMode = true
        backgroundImage = BindingAdapters.resolveDrawable(context, R.drawable.lite_ic_completed)!!.apply {
            setTint(BindingAdapters.resolveColor(context, R.color.light_gray))
        }
        requestLayout()
        invalidate()
    }

    private fun getFormattedTime(time: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(time)
        // Example: 5,430,000 ms gives 1 hour and 30 minutes, shown as "1HRS\n30M"; 45,000 ms shows
        // "45S"; seconds are dropped once a whole minute remains.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(time) % TimeUnit.HOURS.toMinutes(1)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(time) % TimeUnit.MINUTES.toSeconds(1)

        return when {
            hours > 0 -> "${hours}HRS\n${minutes}M"
            minutes <= 0 -> "${seconds}S"
            else -> "${minutes}M"
        }
    }

    private fun setProgressWithAnimation(progress: Float) {
        val duration: Long = 1000
        // With one value, the animator starts from the current progress, so each tick slides the
        // arc over the same second that the timer waits.
        val progressAnimator = ObjectAnimator.ofFloat(this, "progress", progress).apply {
            setDuration(duration)
            interpolator = LinearInterpolator()
        }
        progressAnimator.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A countdown that is still set means no detach happened, so setTime is skipped; after a
        // detach, setTime recomputes the time left from the clock.
        if (countDown == null) {
            fulfillTimes?.let { (nextFulfillAt, maxDuration) -> setTime(nextFulfillAt, maxDuration) }
        }
    }

    // The countdown stops with the view, so it does not tick on and hold the view until its time
    // runs out.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDown?.cancel()
        countDown = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        backgroundImage.draw(canvas)
        // In fulfill mode only the background is drawn.
        if (!fulfillMode) {
            drawProgress(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        // The view is a square of the smaller side. The arc rect is inset by half the stroke so
        // the stroke stays inside: 100 px with an 8 px stroke gives 4..96. The background is inset
        // by the whole stroke, 8..92.
        val sd = min(w, h)
        setMeasuredDimension(sd, sd)
        rectF?.set(strokeWidth / 2, strokeWidth / 2,
            sd - strokeWidth / 2, sd - strokeWidth / 2)
        backgroundImage.setBounds(
            strokeWidth.toInt(), strokeWidth.toInt(),
            (sd - strokeWidth).toInt(), (sd - strokeWidth).toInt()
        )
    }
}
