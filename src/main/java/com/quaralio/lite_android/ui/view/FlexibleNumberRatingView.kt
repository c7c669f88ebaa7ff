/*
 * Numeric input with minus and plus buttons around an edit field, inflated from a layout. Both
 * buttons and the text watcher are given this view, and findCachedView exposes lookups by id.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.quaralio.R

import app.model.feed.FlexibleRatingTextWatcher

import kotlinx.android.synthetic.main.lite_view_flexible_number.view.*

import unnamed.RatingStepClickListener

class FlexibleNumberRatingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    @JvmField var minValue = 0
    @JvmField var maxValue = 100
    internal var initialValue = 10
    /**
     * Copied from initialValue once, at construction. Changing initialValue later does not update
     * value.
     */
    @JvmField var value = initialValue

    init {
        inflate(context, R.layout.lite_view_flexible_number, this)
        ivMinus.setOnClickListener(RatingStepClickListener(0, this))
        ivPlus.setOnClickListener(RatingStepClickListener(1, this))
        edInput.addTextChangedListener(FlexibleRatingTextWatcher(this))

        // Set after the watcher is attached, so the watcher also sees this initial text.
        edInput.text = SpannableStringBuilder(initialValue.toString())
    }

    fun findCachedView(id: Int): View? = findViewById(id)
}
