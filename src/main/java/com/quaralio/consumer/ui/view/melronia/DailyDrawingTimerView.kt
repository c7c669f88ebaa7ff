package com.quaralio.consumer.ui.view.melronia

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaralio.R

/**
 * This view only inflates its layout, so its content is defined entirely by
 * view_melronia_timer.
 */
class DailyDrawingTimerView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.view_melronia_timer, this)
    }

}
