/*
 * Coupon entry field with an apply button. Tapping apply reads the field's text at that moment and
 * passes it to onApplyCouponClicked; nothing happens while the listener is null. The error state
 * shows only as a swapped background drawable on the edit text, which starts with the normal
 * background when the view is inflated.
 */
package com.quaralio.consumer.ui.video.send.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.getDrawable
import com.quaralio.R

class CouponView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {
    var onApplyCouponClicked: ((String)->Unit)? = null

    init {
        inflate(context, R.layout.coupon_view, this)
        // This has to come after inflate because it looks up couponEt in the inflated layout.
        applyBackground(false)
        findViewById<AppCompatTextView>(R.id.applyBtn).setOnClickListener {
            var editText = findViewById<AppCompatEditText>(R.id.couponEt)
            // An empty field still calls the listener, with an empty string.
            onApplyCouponClicked?.invoke(editText.text.toString())
        }
    }

    fun applyBackground(isError: Boolean) {
        var et = findViewById<AppCompatEditText>(R.id.couponEt)
        var backgroundId = if(isError) R.drawable.bg_coupone_error else R.drawable.bg_coupone
        var background = getDrawable(backgroundId)
        et.background = background
    }

    fun setErrorEnabled(isEnabled:Boolean){
        applyBackground(isEnabled)
    }

}
