package com.quaralio.lite_android.ui.view.core.profile

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.BindingAdapters
import app.BindingAdapters.loadAvatar
import app.ui.progress.ProgressUpdateListener
import com.quaralio.R

/**
 * The profile's avatar, ringed by an arc that shows how complete the profile is; the arc starts
 * at the top and runs clockwise through [progressAngle] degrees.
 */
class ProgressImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var progressAngle = 0f

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = BindingAdapters.dpToPxF(context, 3f)
        color = context.getColor(R.color.brand_blue)
    }

    fun loadAvatar(url: String?, initials: String) {
        // Through the ImageView type, so that this reaches the extension and not this member.
        (this as AppCompatImageView).loadAvatar(url, initials)
    }

    /** Animates the arc from where it stands to [value] (0 to 1) of the full circle. */
    fun setProgressValue(value: Float) {
        ValueAnimator.ofFloat(progressAngle / 360, value).apply {
            duration = 600
            addUpdateListener(ProgressUpdateListener(this@ProgressImageView))
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = arcPaint.strokeWidth / 2
        canvas.drawArc(inset, inset, width - inset, height - inset, -90f, progressAngle, false, arcPaint)
    }
}
