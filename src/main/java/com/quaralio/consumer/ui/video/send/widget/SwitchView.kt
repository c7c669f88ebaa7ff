/*
 * Shows a labeled switch row: it inflates its layout, reads the label and a left icon from XML
 * attributes, and forwards every checked change to switchCheckedListener.
 */
package com.quaralio.consumer.ui.video.send.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.media.dpToPx
import com.quaralio.R
import kotlinx.android.synthetic.main.switch_view.view.*

class SwitchView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {

    var switchCheckedListener: ((isAnon: Boolean) -> Unit)? = null

    init {
        inflate(context, R.layout.switch_view, this)
        val attrs = R.styleable.SwitchView
        if (attributeSet != null) {
            val array = this.context.obtainStyledAttributes(attributeSet, attrs, 0, 0)
            try {
                // Index 1 of the SwitchView styleable holds the label and index 0 holds the icon.
                val label = array.getResourceId(1, 0)
                val drawable = array.getResourceId(0, 0)
                switchLabel.setText(label)
                // icon shown to the left of the label
                val leftDrawable = ContextCompat.getDrawable(switchLabel.context, drawable)
                // setCompoundDrawables uses the bounds set here, so the icon is drawn 28dp square
                // whatever its own size.
                leftDrawable?.setBounds(0, 0, switchLabel.dpToPx(28F), switchLabel.dpToPx(28F))
                switchLabel.setCompoundDrawables(leftDrawable, null, null, null)
            } finally {
                array.recycle()
            }
        }
        switchView.setOnCheckedChangeListener { _, isChecked ->
            switchCheckedListener?.invoke(isChecked)
        }
    }

    fun setChecked(isChecked: Boolean) {
        // Unlike PremiumSurpriseSwitcher.setChecked, the listener stays attached, so a change made
        // here also reaches switchCheckedListener.
        switchView.isChecked = isChecked
    }
}
