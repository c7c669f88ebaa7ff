/*
 * Text view whose glyphs are painted with a horizontal five-stop gradient spanning its width,
 * rebuilt whenever the layout changes.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class GradientTextView(context: Context, attr: AttributeSet?) : AppCompatTextView(context, attr, -1) {

    val colors = arrayListOf<Int>().apply {
        add(Color.parseColor("#0FE0FE"))
        add(Color.parseColor("#147DFA"))
        add(Color.parseColor("#FF54C0"))
        add(Color.parseColor("#FF3C5A"))
        add(Color.parseColor("#FFC82D"))
    }.toIntArray()

    /**
     * One position per color, rising from 0 to 1. LinearGradient requires both arrays to have the
     * same length.
     */
    val positions = arrayListOf<Float>().apply {
        add(0.0f)
        add(0.22f)
        add(0.49f)
        add(0.76f)
        add(1.0f)
    }.toFloatArray()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The shader depends on width, so it is rebuilt only when the bounds change. CLAMP holds
        // the end colors outside the 0 to width range.
        if (changed) {
            paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, colors, positions, Shader.TileMode.CLAMP)
        }
    }
}
