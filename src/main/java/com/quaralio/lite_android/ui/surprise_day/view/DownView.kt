/*
 * Inflates a two-arrow layout and loops an animation on the first arrow. The arrow slides 60 px
 * down while fading out over 400 ms, then alignArrows puts it back on the second arrow at full
 * opacity and the end action starts the next pass.
 */
package com.quaralio.lite_android.ui.surprise_day.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaralio.R
import kotlinx.android.synthetic.main.lite_view_arrow_back.view.*

class DownView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {


    init {
        inflate(context, R.layout.lite_view_arrow_back, this)
    }

    // Holds the latest pass, so a caller can cancel the loop.
    var arrowAnimator: ViewPropertyAnimator? = null

    fun alignArrows() {
        view_back_arrow1.alpha = 1f
        view_back_arrow1.y = view_back_arrow2.y
    }

    fun startArrowAnimation() {
        this.arrowAnimator =
            view_back_arrow1.animate().translationY(60f).alpha(0f)
                .setInterpolator(AccelerateInterpolator()).setDuration(400).withEndAction {
                    alignArrows()
                    startArrowAnimation()
                }
        this.arrowAnimator?.start()
    }
}
