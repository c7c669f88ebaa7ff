package com.quaralio.consumer.ui.view.melronia

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.quaralio.R

/**
 * Floats the icon of a leaderboard entry's newest reaction up and out: 1 a like, 2 a share, 3 a
 * comment; any other type shows nothing.
 */
class AnimatedReactionView(context: Context, attributeSet: AttributeSet?) :
    AppCompatImageView(context, attributeSet) {

    fun animateReaction(type: Int) {
        val icon = when (type) {
            1 -> R.drawable.ic_reaction_heart
            2 -> R.drawable.ic_reaction_share
            3 -> R.drawable.ic_reaction_comment
            else -> return
        }
        setImageResource(icon)
        animate().cancel()
        translationY = 0f
        alpha = 1f
        animate().translationY(-height.toFloat()).alpha(0f).setDuration(1000L).start()
    }
}
