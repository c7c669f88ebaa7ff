/*
 * Inflates a tooltip layout and shows a message in its label, taken from the styled attribute at
 * creation or passed later to setToolTip.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.quaralio.R

class ToolTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_tool_tip, this)

        // Without attributes, the label keeps whatever text the layout gives it.
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.ToolTipView, 0, 0).also { typeArray ->
                try {
                    // Index 0 of R.styleable.ToolTipView is the message.
                    val message = typeArray.getString(0)
                    findViewById<TextView>(R.id.label).text = message
                } finally {
                    // Recycling in finally releases the typed array even if reading it throws.
                    typeArray.recycle()
                }
            }

        }
    }

    fun setToolTip(toolTip: String) {
        findViewById<TextView>(R.id.label).text = toolTip
    }

}
