/*
 * A custom ConstraintLayout that shows a winner reaction's like state and count, its comment count
 * and an optional message. Taps on these are passed on to callbacks set by the owner. The init
 * block inflates the layout and tints the message with a theme colour. It also registers the view
 * as the message view's mention callback. setData must run to bind values and attach the like and
 * comment click listeners.
 */
package com.quaralio.lite_android.ui.surprise_day.winners_feed.actions

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.view.VideoMessageView
import app.BindingAdapters.getColorCompat
import app.ui.bindings.gone
import app.ui.bindings.visible
import com.quaralio.lite_android.io.model.feed.Mention
import com.quaralio.lite_android.io.model.surprise_day.WinnerReaction
import kotlinx.android.synthetic.main.lite_view_winners_feed_actions.view.*

class WinnersFeedActionsView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, DEFAULT_STYLE),
    VideoMessageView.MentionCallback {
    var onLikeClickCallback: (() -> Unit)? = null
    var onCommentClickCallback: (() -> Unit)? = null
    var onUserMentionClick: ((mention: Mention) -> Unit)? = null

    private companion object {
        const val DEFAULT_STYLE = 0
    }

    init {
        inflate(context, R.layout.lite_view_winners_feed_actions, this)

        // Only index 0 of rippleAttrs is read; when it is absent the message colour falls back to
        // white.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.rippleAttrs, 0, 0)
        try {
            setTitlesColor(
                typedArray.getColor(0, getColorCompat(context, R.color.white))
            )
        } finally {
            // Recycling in finally releases the TypedArray even if the colour lookup throws.
            typedArray.recycle()
        }

        // Mention taps in the message reach onMentionClick, which forwards them to
        // onUserMentionClick.
        tvMessage.callback = this
    }

    fun setData(data: WinnerReaction) {
        setCommentsCount(data.commentsCount)
        setLikeAction(data.liked, data.likesCount)

        setMessageText(data.description)

        // Each setData call replaces the previous listeners, so rebinding does not stack handlers.
        ivComment.setOnClickListener {
            onCommentClickCallback?.invoke()
        }
    }

    private fun setCommentsCount(count: Int) {
        ivComment.text = count.toString()
    }

    private fun setLikeAction(isLiked: Boolean, likesCount: Int) {
        ivLike.icon = if (isLiked) R.drawable.lite_heart_47 else R.drawable.lite_heart_0
        ivLike.text = likesCount.toString()
        // isLiked is captured at bind time. If the view was bound with liked true, every tap sets
        // the empty heart until setData runs again. The count text is left unchanged until the
        // next bind.
        ivLike.setOnClickListener {
            // Unliking resets the heart icon before notifying the callback
            if (isLiked) ivLike.icon = R.drawable.lite_heart_0
            onLikeClickCallback?.invoke()
        }
    }

    private fun setMessageText(message: String) {
        // Whitespace-only text counts as blank and hides the view completely.
        if (message.isNotBlank()) {
            tvMessage.visible()
            // No mentions are passed, so the message is set without any mention data.
            tvMessage.setTextWithMentions(message, emptyList())
        } else {
            tvMessage.gone()
        }
    }

    override fun onMentionClick(mention: Mention) {
        onUserMentionClick?.invoke(mention)
    }

    fun setTitlesColor(color: Int) {
        tvMessage.setTextColor(color)
    }
}
