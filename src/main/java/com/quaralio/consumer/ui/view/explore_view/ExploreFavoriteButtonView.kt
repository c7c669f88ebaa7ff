/*
 * A favorite button whose selected state and label follow the favorite property: each assignment
 * stores the value and calls setState, which sets isSelected and shows either the
 * added-to-favorites or the add-to-favorite string.
 */
package com.quaralio.consumer.ui.view.explore_view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.getString
import com.quaralio.R
import kotlinx.android.synthetic.main.explore_favorite_button_view.view.*

class ExploreFavoriteButtonView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    init {
        inflate(context, R.layout.explore_favorite_button_view, this)
    }

    var favorite = false
        set(value) {
            field = value
            setState(value)
        }

    private fun setState(isFavorite: Boolean) {
        isSelected = isFavorite
        textView.text = getString(if (isFavorite) R.string.added_to_favorites else R.string.add_to_favorite)
    }
}
