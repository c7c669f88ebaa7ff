package com.quaralio.consumer.ui.view.melronia

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.feature.common.NumberAbbreviator

/**
 * A reaction count beside its icon (the layout's drawableStart), abbreviated from a thousand up.
 */
class ReactionCounterView(context: Context, attributeSet: AttributeSet?) :
    AppCompatTextView(context, attributeSet) {

    fun setCounter(count: Int) {
        text = NumberAbbreviator.format(count)
    }
}
