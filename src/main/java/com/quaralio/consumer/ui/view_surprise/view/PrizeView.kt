/*
 * Inflates the prize layout and exposes its prize image view as image so callers can load into it
 * or change it, with layout changes inside the view animated.
 */
package com.quaralio.consumer.ui.view_surprise.view

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaralio.R
import kotlinx.android.synthetic.main.prize_view.view.*

/**
 * Component that renders a prize.
 */
class PrizeView(
  context: Context,
  attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet) {

  val image: ImageView
    get() = prizeIV

  init {
    inflate(context, R.layout.prize_view, this)
    layoutTransition = LayoutTransition()
  }
}
