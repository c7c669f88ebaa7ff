package com.quaralio.lite_android.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * A span which changes the [Typeface] of the text it's applied to. This is useful to apply
 * bold and italic [Typeface]s to a text.
 *
 * @property newType the [Typeface] to be applied to the content of this span
 */
class CustomTypefaceSpan(family: String?, private val newType: Typeface) : TypefaceSpan(family) {

    companion object {

        /**
         * Use specified typeface
         *
         * @param paint given paint
         * @param typeface typeface to use
         */
        fun applyStyle(paint: Paint, typeface: Typeface) {

            val old = paint.typeface
            // A paint without a typeface draws the default one, whose style is normal.
            val oldStyle = old?.style ?: Typeface.NORMAL
            val typefaceStyle = typeface.style

            // These are the style bits the old typeface has but the new one lacks, which are
            // faked. Example: old BOLD_ITALIC (3) and new ITALIC (2) give 3 and not 2 = 1, so bold
            // is faked.
            val fake = oldStyle and typefaceStyle.inv()

            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                // A negative skew slants glyphs rightward to imitate italic.
                paint.textSkewX = -0.25f
            }

            paint.typeface = typeface
        }
    }

    override fun updateDrawState(ds: TextPaint) = applyStyle(ds, newType)

    override fun updateMeasureState(paint: TextPaint) = applyStyle(paint, newType)
}
