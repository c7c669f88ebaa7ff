/*
 * Provides a single-line login text field with black text, a silver hint, fixed padding, and a
 * background drawable that errorEnabled switches between normal and error styles. Disabling the
 * field grays its text, and showVerified locks the field with a given value and a green check
 * icon.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.quaralio.R

class ConsumerLoginInputView(context: Context, attrs: AttributeSet?)
    : AppCompatEditText(context, attrs, 0) {

    var errorEnabled = false
        set(value) {
            field = value
            // Setting false restores the same drawable that init applies.
            setBackgroundResource(if (errorEnabled) R.drawable.bg_consumer_login_input_error else R.drawable.bg_consumer_login_input)
        }

    init {
        setLines(1)
        maxLines = 1
        isFocusableInTouchMode = true
        setTextColor(Color.BLACK)
        setHintTextColor(context.getColor(R.color.silver))
        textSize = 16f

        setPadding(
            context.resources.getDimensionPixelSize(R.dimen.dim_16_dp),
            context.resources.getDimensionPixelSize(R.dimen.dim_10_dp),
            context.resources.getDimensionPixelSize(R.dimen.dim_16_dp),
            context.resources.getDimensionPixelSize(R.dimen.dim_10_dp))

        setBackgroundResource(R.drawable.bg_consumer_login_input)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Text is black when enabled and alto gray when disabled.
        setTextColor(if (enabled) Color.BLACK else context.getColor(R.color.alto))
    }

    /**
     * Setting isEnabled goes through the setEnabled override, so the verified text turns gray. The
     * check icon is placed in the right compound-drawable slot.
     */
    fun showVerified(text: String) {
        setText(text)
        isEnabled = false
        isFocusableInTouchMode = false
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle_green, 0)
    }
}
