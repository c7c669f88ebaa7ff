/*
 * Draws a post's like, comment and share buttons with their counters and turns taps into
 * callbacks. A like tap changes the local count first, animating it unless it crosses zero, then
 * plays an icon animation and calls onLikeClicked only when that animation ends. likeClickPending
 * blocks repeated like taps until the owner calls setLiked or setLikeClicked(false). The styled
 * attributes read in init set whether the counters are shown, and setLikesCount and commentsCount
 * only toggle visibility when their flags allow.
 */
package com.quaralio.lite_android.ui.view.feed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.StyleableIds
import app.animation.AnimationFactory
import app.ui.bindings.startXmlAnimation
import app.lite.core.playDrawableAnimation
import app.core.common.toPx
import app.ui.video.LikeCountEndListener
import app.ui.video.LikeCountStartListener
import com.quaralio.R
import com.quaralio.lite_android.ui.view.PostLikeView

class FeedActionButtonsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Read on each like tap to pick the like or unlike branch; setLike and setLiked change it,
     * while the tap itself does not.
     */
    private var liked: Boolean = false

    /**
     * Set on a tap and never cleared by the view itself, so it stays set until setLiked or
     * setLikeClicked(false) is called.
     */
    private var likeClickPending = false

    var commentsCount: Int = 0
        set(value) {
            field = value
            // With commentsVisible false the counter's visibility is left alone, yet its text is
            // still updated.
            if (commentsVisible) {
                findViewById<TextView>(R.id.tvCommentsCount).isVisible = value > 0
            }

            findViewById<TextView>(R.id.tvCommentsCount).text = String.format(
                context.getString(R.string.lite_text_feed_comments),
                value
            )
        }

    private  var likesCount: Int = 0

    var onLikeClicked: (() -> Unit)? = null
    var onCommentClicked: (() -> Unit)? = null
    var onShareClicked: (() -> Unit)? = null
    var onLikesCountClicked: (() -> Unit)? = null
    var onPrepareAnimation: (()->Unit)? = null
    private var commentsVisible = false;
    private var likesVisible = false;

    init {
        View.inflate(context, R.layout.lite_view_item_feed_actions, this)

        findViewById<PostLikeView>(R.id.tvLike).setOnClickListener {
            if (likeClickPending) return@setOnClickListener
            likeClickPending = true
            onPrepareAnimation?.invoke()
            val iv = findViewById<ImageView>(R.id.ivPostLike)
            if (liked) {
                //dislike
                val newCount = likesCount - 1
                // Going to zero skips the slide animation: 1 -> 0 calls setLikesCount(0), which
                // hides the row when likesVisible is true, while 5 -> 4 animates instead.
                if (newCount == 0) {
                    setLikesCount(likesCount - 1)
                } else {
                    likesCount = newCount
                    animateLikesCount(this, likesCount, false)
                }

                if (iv != null) {
                    // onLikeClicked fires only after the shrink animation ends, once the grey icon
                    // and its padding are restored.
                    iv.startXmlAnimation(R.anim.lite_scale_down_up_animation) {
                        val padding = 4.toPx()
                        iv.setPadding(padding, padding, padding, padding)
                        iv.setImageResource(R.drawable.lite_ic_like_grey)
                        onLikeClicked?.invoke()
                    }
                }
            } else {

                val newCount = likesCount + 1
                // Reaching one like, 0 -> 1 goes through setLikesCount so a hidden row appears
                // without sliding; 3 -> 4 animates.
                if (newCount == 1) {
                    setLikesCount(likesCount + 1)
                } else {
                    likesCount = newCount
                    animateLikesCount(this, likesCount, true)
                }

                if (iv != null) {
                    iv.setPadding(0, 0, 0, 0)
                    val initialDrawable = AnimationFactory.createInitialAnimation(context)
                    iv.setImageDrawable(initialDrawable)

                    iv.playDrawableAnimation {
                        onLikeClicked?.invoke()
                    }
                }
            }
        }

        findViewById<TextView>(R.id.tvComment).setOnClickListener {
            onCommentClicked?.invoke()
        }

        findViewById<TextView>(R.id.tvShare).setOnClickListener {
            onShareClicked?.invoke()
        }

        findViewById<ConstraintLayout>(R.id.llLikeCount).setOnClickListener {
            onLikesCountClicked?.invoke()
        }

        // Index 2 sets showCounts, 0 sets commentsVisible and 1 sets likesVisible, each defaulting
        // to true; recycle runs even if reading fails.
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableIds.sliderAttrs,
            0, 0).apply {

            try {
                val showCounts = getBoolean(2, true)
                commentsVisible = getBoolean(0, true)
                likesVisible = getBoolean(1, true)
                // These visibilities can be changed later, because setLikesCount and commentsCount
                // toggle the same views when their flags are true.
                findViewById<View>(R.id.vDivider).isVisible = showCounts
                findViewById<ConstraintLayout>(R.id.llLikeCount).isVisible = showCounts
                findViewById<TextView>(R.id.tvCommentsCount).isVisible = if (showCounts) true else false
            } finally {
                recycle()
            }
        }
    }

    /**
     * Only stores the flag; the icon and the pending state are untouched, unlike setLiked.
     */
    fun setLike(like: Boolean) {
        liked = like
    }

    /**
     * Sets likeClickPending directly: true blocks like taps, false allows them.
     */
    fun setLikeClicked(enabled: Boolean) {
        likeClickPending = enabled
    }

    /**
     * Shows the final icon without animation and clears likeClickPending, so the next tap is
     * accepted.
     */
    fun setLiked(like: Boolean) {
        liked = like
        val iv = findViewById<ImageView>(R.id.ivPostLike)
        val padding = if (like) 0 else 4.toPx()
        iv.setPadding(padding, padding, padding, padding)
        if(like) {
            findViewById<ImageView>(R.id.ivPostLike).setImageResource(R.drawable.lite_heart_47)
        } else {
            findViewById<ImageView>(R.id.ivPostLike).setImageResource(R.drawable.lite_ic_like_grey)
        }

        likeClickPending = false
    }

    fun setLikesCount(count: Int) {
        likesCount = count
        if (likesVisible) {
            findViewById<ConstraintLayout>(R.id.llLikeCount).isVisible = count > 0
        }
        findViewById<TextView>(R.id.tvLikesCount).text = count.toString()
        findViewById<TextView>(R.id.tvLikesCount2).text = count.toString()

    }

     companion object {
        /**
         * Slides tvLikesCount out and tvLikesCount2 in over 300 ms, each by half the row height.
         * With a row 40 px high and isAdded true, from is -20 and to is 20, so the second text
         * starts 20 px below and moves to 0 while the first moves up to -20; a removal reverses
         * both directions. Because of integer division, a 41 px row also gives 20.
         */
        fun animateLikesCount(view : FeedActionButtonsView, count: Int, isAdded: Boolean) {
            val direction = if (isAdded)  1 else - 1
            val from = view.findViewById<ConstraintLayout>(R.id.llLikeCount)
                .height / 2 * -1 * direction
            val to = view.findViewById<ConstraintLayout>(R.id.llLikeCount)
                .height / 2 * 1 * direction
            view.findViewById<TextView>(R.id.tvLikesCount2).translationY =
                to.toFloat()

            val firstAnimator = ObjectAnimator.ofFloat(
                view.findViewById<TextView>(R.id.tvLikesCount),
                View.TRANSLATION_Y,
                from.toFloat()
            )
            firstAnimator.duration = 300

            // Second Animator: slide the 'to' view back to 0 (center)
            val secondAnimator = ObjectAnimator.ofFloat(
                view.findViewById<TextView>(R.id.tvLikesCount2),
                View.TRANSLATION_Y,
                0f
            )
            secondAnimator.duration = 300

            secondAnimator.addListener(LikeCountStartListener(view, count))

            // Play both animations together
            AnimatorSet().apply {
                this.playTogether(firstAnimator, secondAnimator)
                this.addListener(
                    LikeCountEndListener(
                        view,
                        firstAnimator,
                        secondAnimator,
                        count
                    )
                )
                start()
            }
        }
    }

    /** The like-count listeners look their texts up through this. */
    fun findCachedView(id: Int): View? = findViewById(id)
}
