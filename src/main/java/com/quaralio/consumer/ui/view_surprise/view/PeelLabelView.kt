/*
 * Inflates the peel label layout into this ConstraintLayout on construction and adds nothing else;
 * all content comes from that layout.
 */
package com.quaralio.consumer.ui.view_surprise.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaralio.R

class PeelLabelView(
  context: Context,
  attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet) {
  init {
    inflate(context, R.layout.peel_label_view, this)
  }
}
