/*
 * Inflates the waiting layout into a ConstraintLayout and applies one 16 dp value, converted to
 * pixels once, as padding on all four sides. It has no methods, so its content comes entirely from
 * the layout.
 */
package com.quaralio.consumer.ui.view.melronia

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.dpToPx
import com.quaralio.R

class DailyDrawingWaitingView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    init {
        inflate(
            context,
            R.layout.view_melronia_waiting, this
        )
        dpToPx(16f).let {
            setPadding(
                it,
                it,
                it,
                it
            )
        }
    }

}
