/*
 * A LinearLayout that inflates lite_view_growth into itself when built and adds no other
 * behaviour.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.quaralio.R

class GrowthView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    init {
        inflate(context, R.layout.lite_view_growth, this )
    }
}
