package com.quaralio.consumer.ui.video.send.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaralio.R
import kotlinx.android.synthetic.main.premium_switcher_view.view.*

class PremiumSurpriseSwitcher(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {

    // Receives the switch's checked state.
    var switchCheckedListener: ((isAnon: Boolean) -> Unit)? = null

    init {
        inflate(context, R.layout.premium_switcher_view, this)
        // Forwards each checked change. Changes before a listener is set are dropped.
        switchView.setOnCheckedChangeListener { _, isChecked ->
            switchCheckedListener?.invoke(isChecked)
        }
    }

    fun setChecked(isChecked: Boolean) {
        // A state shown (the draft's) is no change of the user's: not handed to the listener, which would save it again.
        val listener = switchCheckedListener
        switchCheckedListener = null
        switchView.isChecked = isChecked
        switchCheckedListener = listener
    }
}
