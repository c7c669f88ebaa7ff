/*
 * A comment's like button that inflates a heart icon and a count, and redraws them whenever liked
 * or likesCount is set. A tap changes the icon and count at once, animates the icon, then calls
 * onLikeClick. Further taps are ignored until liked is assigned again.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.AnimationFactory
import app.BindingAdapters.runOnView as runLikeAnimation
import app.ui.bindings.startXmlAnimation
import com.quaralio.R

class CommentLikeView @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : ConstraintLayout(context, attrs, 0) {

    /**
     * Set on a tap and cleared only by the liked setter, so a caller must assign liked to
     * re-enable clicks.
     */
    private var likeInProgress = false

    var liked: Boolean = false
    set(value) {
        field = value
        likeInProgress = false
        findViewById<ImageView>(R.id.ivCommentLike).apply {
            this.setImageResource(
                    if (field) R.drawable.lite_heart_47 else R.drawable.lite_ic_like_grey)
        }
    }

    var likesCount: Int = 0
        set(value) {
            field = value
            findViewById<TextView>(R.id.tvLikesCount).apply { text = field.toString() }
            findViewById<TextView>(R.id.tvLikesCount).apply {
                // A count of zero uses INVISIBLE, which keeps the view's layout space.
                visibility = if (field == 0) View.INVISIBLE else View.VISIBLE
            }
        }

    init {
        inflate(context, R.layout.lite_view_comment_like, this)
        setOnClickListener {
            if (likeInProgress) {
                return@setOnClickListener
            }
            likeInProgress = true

            val ivCommentLike = findViewById<ImageView>(R.id.ivCommentLike).apply {
                // Unliking: the grey icon, the decrement and the callback all wait for the
                // animation's block.
                if (liked) {
                    this?.startXmlAnimation(R.anim.lite_scale_down_up_animation) {
                        setImageResource(R.drawable.lite_ic_like_grey)
                        --likesCount
                        onLikeClick?.invoke()
                    }
                } else {
                    // Liking: the icon and the count change before the animation, and only the
                    // callback waits for it. The tap never assigns liked itself.
                    setImageDrawable(AnimationFactory.createInitialAnimation(context))
                    ++likesCount
                    runLikeAnimation(this) {
                        onLikeClick?.invoke()
                    }
                }
            }
        }
    }

    /**
     * Declared after init, but it is read only when a click happens.
     */
    var onLikeClick: (() -> Unit)? = null
}
