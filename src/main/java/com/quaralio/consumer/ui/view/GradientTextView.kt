/*
 * Paints its text with a five-colour diagonal gradient sized to the view. The shader needs real
 * dimensions, so setText builds it only once the view is laid out and otherwise hands over to
 * GradientTextApplier on the next layout change. The init block applies a text appearance read
 * from the view's XML attributes.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quaralio.R
import app.media.GradientTextApplier

class GradientTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // When no layout is pending, width and height are current, so the gradient can span them.
        if (isLaidOut && !isLayoutRequested) {
            val shader = LinearGradient(
                0f, 0f, width.toFloat(),
                height.toFloat(), intArrayOf(
                    Color.parseColor("#0FE0FE"),
                    Color.parseColor("#147DFA"),
                    Color.parseColor("#FF54C0"),
                    Color.parseColor("#FF3C5A"),
                    Color.parseColor("#FFC82D")
                ), floatArrayOf(0f, 0.21f, 0.41f, 0.55f, 0.9f), Shader.TileMode.CLAMP
            )
            // Setting the shader on the view's own paint affects all the text it draws from then
            // on.
            val textPaint = paint
            textPaint.shader = shader
            invalidate()
        } else {
            // A new listener is added every time setText runs before layout.
            addOnLayoutChangeListener(GradientTextApplier(this))
        }
    }

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(
                attrs,
                R.styleable.GradientTextView
            ).run {
                try {
                    // Reads the first styleable attribute as a style resource, falling back to 0
                    // when it is absent.
                    setTextAppearance(getResourceId(0, 0))
                } finally {
                    recycle()
                }
            }
        }
    }
}
