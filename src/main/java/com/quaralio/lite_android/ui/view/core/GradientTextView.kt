package com.quaralio.lite_android.ui.view.core

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.quaralio.R

class GradientTextView : AppCompatTextView {

    /**
     * The first attribute of the GradientTextView styleable is used as a text appearance. recycle
     * sits in finally so the array is released even if applying it throws.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        if (attributeSet != null) {
            val typedArray: TypedArray = getContext().obtainStyledAttributes(
                attributeSet,
                R.styleable.GradientTextView,
                0, 0
            )

            try {
                val ap = typedArray.getResourceId(0, 0)
                setTextAppearance(ap)
            } finally {
                typedArray.recycle()
            }
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)

        // The gradient spans the view's width and height, so before a settled layout it is built
        // from a layout-change listener. That listener rebuilds it on every later layout, and is
        // taken off before it is added, so a view holds it once however often the text is set.
        if (!isLaidOut || isLayoutRequested) {
            removeOnLayoutChangeListener(gradientOnLayout)
            addOnLayoutChangeListener(gradientOnLayout)
        } else {
            makeGradientFor(this)
        }
    }

    private fun makeGradientFor(textView: GradientTextView) {
        val colors = intArrayOf(
            Color.parseColor("#0FE0FE"),
            Color.parseColor("#147DFA"),
            Color.parseColor("#FF54C0"),
            Color.parseColor("#FF3C5A"),
            Color.parseColor("#FFC82D")
        )

        // The gradient runs diagonally from top-left to bottom-right. CLAMP fills the last 10% of
        // the diagonal, past the 0.9 stop, with the final colour.
        val listener = LinearGradient(
            0F,
            0F, /* left, top */
            textView.width.toFloat(), /* right */
            textView.height.toFloat(),/* bottom */
            colors,
            floatArrayOf(0f, .21f, .41f, 0.55f, 0.9f),
            Shader.TileMode.CLAMP
        )


        // The shader replaces the paint's solid text colour for every glyph drawn afterwards.
        textView.paint.shader = listener
        invalidate()
    }

    private companion object {
        // Shared by every view, so it is there while TextView's constructor sets the first text.
        val gradientOnLayout = View.OnLayoutChangeListener { v: View, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int ->
            (v as GradientTextView).makeGradientFor(v)
        }
    }
}
