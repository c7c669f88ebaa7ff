/*
 * Shows a sticker's image and name and draws a gradient ring around the image on this view's own
 * canvas. After layout, a pre-draw callback sets the ring bounds to the image rectangle grown by
 * 1.5dp on each side, and onDraw strokes those bounds with fully rounded corners.
 */
package com.quaralio.consumer.ui.view_surprise.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.core.view.doOnPreDraw
import app.common.dpToPxFloat
import coil.load
import com.quaralio.R
import com.quaralio.consumer.ui.video.send.prize_categories.Sticker
import kotlinx.android.synthetic.main.circle_prize_view.view.*

/**
 * Displays a prize with an outline.
 */
class CirclePrizeView(
  context: Context,
  attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet) {

  init {
    inflate(context, R.layout.circle_prize_view, this)
    // ViewGroups skip onDraw by default, so without this the ring is never painted.
    setWillNotDraw(false)
    // Fires once, after layout and before the first draw, so the image's edges hold real positions
    // when the bounds are computed.
    prizeIV.doOnPreDraw {
      BoundsUpdater(it, this)()
    }
  }

  fun bindSticker(sticker: Sticker) {
    prizeIV.load(sticker.imageUrl ?: "") {
      placeholder(R.drawable.ic_sticker_top)
    }
    prizeName.text = sticker.prize.name ?: ""
  }

  // The shader reads progressBounds only when the paint is first used in onDraw, which comes after
  // the pre-draw callback has filled them.
  private val circleProgressPaintLazy = lazy {
    Paint(Paint.ANTI_ALIAS_FLAG).apply {
      style = Paint.Style.STROKE
      strokeWidth = this@CirclePrizeView.dpToPxFloat(3f)
      shader = LinearGradient(
        progressBounds.left, progressBounds.top,
        progressBounds.right, progressBounds.bottom,
        intArrayOf(
          "#0FE0FE".toColorInt(),
          "#147DFA".toColorInt(),
          "#FF54C0".toColorInt(),
          "#FF3C5A".toColorInt(),
          "#FFC82D".toColorInt()
        ),
        floatArrayOf(0f, 0.22f, 0.49f, 0.76f, 1f),
        Shader.TileMode.CLAMP
      )
    }
  }

  private val circleProgressPaint: Paint by circleProgressPaintLazy
  private val progressBounds = RectF()

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // A corner radius of half the width turns square bounds into a circle. For example, a 100px
    // image with 3px padding at 2x density gives bounds 106px wide and a radius of 53.
    val radius = progressBounds.width() / 2f
    canvas.drawRoundRect(progressBounds, radius, radius, circleProgressPaint)
  }

  // Sets the outline bounds to the prize image bounds expanded by a small padding.
  private class BoundsUpdater(val v: View, val prizeView: CirclePrizeView) {
    operator fun invoke() {
      val padding = prizeView.dpToPxFloat(1.5f)
      prizeView.progressBounds.set(
        v.left - padding, v.top - padding,
        v.right + padding, v.bottom + padding
      )
    }
  }
}
