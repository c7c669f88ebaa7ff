/*
 * Provides a five-star rating picker inflated from a layout. Tapping star n runs updateStars,
 * which highlights the first n stars, notifies onItemSelected and stores n in value.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.quaralio.R

class StarsReviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * Holds the five star views in order, so list index i is star i+1.
     */
    private lateinit var stars: List<ImageView>

    /**
     * Changes only through updateStars; it is 0 until a star is tapped.
     */
    var value: Int = 0
        private set

    var onItemSelected: ((Int) -> Unit)? = null

    init {
        View.inflate(context, R.layout.lite_view_stars, this)
        stars = listOf(
            findViewById<ImageView>(R.id.ivFirstStar),
            findViewById<ImageView>(R.id.ivSecondStar),
            findViewById<ImageView>(R.id.ivThirdStar),
            findViewById<ImageView>(R.id.ivFourthStar),
            findViewById<ImageView>(R.id.ivFifthStar)
        )
        findViewById<ImageView>(R.id.ivFirstStar).setOnClickListener { updateStars(this, 1) }
        findViewById<ImageView>(R.id.ivSecondStar).setOnClickListener { updateStars(this, 2) }
        findViewById<ImageView>(R.id.ivThirdStar).setOnClickListener { updateStars(this, 3) }
        findViewById<ImageView>(R.id.ivFourthStar).setOnClickListener { updateStars(this, 4) }
        findViewById<ImageView>(R.id.ivFifthStar).setOnClickListener { updateStars(this, 5) }
    }

    companion object {

        fun updateStars(starsReview: StarsReviewView, position: Int) {
            starsReview.stars.forEachIndexed { index, imageView ->
                imageView.isSelected = index < position
            }
            // The callback runs before value is updated, so a listener that reads value still sees
            // the previous rating.
            starsReview.onItemSelected?.invoke(position)
            starsReview.value = position
        }
    }

}
