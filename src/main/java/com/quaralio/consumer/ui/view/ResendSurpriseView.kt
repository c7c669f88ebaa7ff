package com.quaralio.consumer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.quaralio.R

/**
 * The banner shown over the screen after a surprise failed to upload: its cover (coverImage) with a
 * resend (ivResend) and a delete (ivDelete) button, wired by the activity that shows it.
 */
class ResendSurpriseView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    init {
        inflate(context, R.layout.view_resend_surprise, this)
    }
}
