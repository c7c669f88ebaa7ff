/*
 * A hash-tag row with a favorite button and a views label that owners can show or hide; clicking
 * the button sends the requested state to listener, which is cleared on detach.
 */
package com.quaralio.consumer.ui.view.explore_view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.setVisibility
import app.settings.flags.SoundListener
import com.quaralio.R
import kotlinx.android.synthetic.main.explore_hash_tag_view.view.*

class ExploreHashTagView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var listener: SoundListener? = null

    init {
        inflate(context, R.layout.explore_hash_tag_view, this)
        favoriteBtn.setOnClickListener {
            // Passes the opposite of the current selection; the selection itself is not changed
            // here.
            listener?.onFlagChanged(!it.isSelected)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        listener = null
    }

    fun setFavoriteButtonVisibility(isVisible: Boolean) {
        favoriteBtn.setVisibility(isVisible)
    }

    fun setViewsVisibility(isVisible: Boolean) {
        hashViewsTv.setVisibility(isVisible)
    }
}
