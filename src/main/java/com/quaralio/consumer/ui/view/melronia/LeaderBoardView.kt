/*
 * Shows one leader board entry: a surprise preview, an info view, reaction counters, a views
 * amount and an abbreviated total score. During init the view passes itself to the preview's
 * LeaderBoardClickListener and to the info view's setLeaderInfoListener. As a SelectionCallback,
 * its select forwards the user id to the optional PageCallback. bindCounters and animateReaction
 * take their data as a parameter rather than reading the feedInstance property. Every call looks
 * its child views up again by id.
 */
package com.quaralio.consumer.ui.view.melronia

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.feature.common.NumberAbbreviator
import app.time.format.LeaderBoardClickListener
import app.time.format.SelectionCallback
import app.ui.drawing.PageCallback
import com.quaralio.R
import com.quaralio.consumer.ui.melronia.models.LeaderBoardFeedInstance
import com.quaralio.consumer.ui.view.ViewsAmount

/**
 *
 * LeaderBoardView class
 *
 * <p>Leader board entry with surprise preview, reaction counters and total score.<br>
 *
 */
class LeaderBoardView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet), SelectionCallback {

    init {
        inflate(
            context,
            R.layout.view_leader_board, this
        )
        findViewById<LeaderSurprisePreview>(R.id.leaderSurprisePreview).also { preview ->
            preview.setOnClickListener(LeaderBoardClickListener(this))
        }

        findViewById<LeaderSurpriseInfoView>(R.id.surpriseInfoView).setLeaderInfoListener(this)
    }

    /**
     * Reading this before a caller assigns it throws UninitializedPropertyAccessException, and
     * this class never reads it itself.
     */
    lateinit var feedInstance: LeaderBoardFeedInstance
    /**
     * It is null by default, and in that case select does nothing.
     */
    var listener: PageCallback? = null

    /**
     * Play the reaction animation when the feed instance requests it
     *
     * @param feedInstance leader board data
     */
    fun animateReaction(feedInstance: LeaderBoardFeedInstance) {
        // Only data flagged isAnimate starts an animation; otherwise the reaction view is left
        // untouched.
        if (feedInstance.isAnimate) {
            findViewById<AnimatedReactionView>(R.id.animatedReactionView)
                .animateReaction(feedInstance.animationType)
        }
    }

    override fun select(userId: Int) {
        // The selected user id is passed unchanged as the argument to onScrolled.
        listener?.onScrolled(userId)
    }

    /**
     * Bind social counters data to view
     *
     * @param feedInstance feed data
     */
    fun bindCounters(feedInstance: LeaderBoardFeedInstance) {
        findViewById<ReactionCounterView>(R.id.likesCounter).also { view ->
            view.setCounter(feedInstance.likesCount)
        }
        findViewById<ReactionCounterView>(R.id.commentsCounter).also { view ->
            view.setCounter(feedInstance.commentsCount)
        }
        findViewById<ReactionCounterView>(R.id.sharesCounter).also { view ->
            view.setCounter(feedInstance.sharesCount)
        }
        findViewById<ViewsAmount>(R.id.leaderBoardVideoViewsAmount).also { view ->
            view.setViewAmount(feedInstance.viewsCount.toString())
        }
        findViewById<AppCompatTextView>(R.id.totalScoreTv).text =
            NumberAbbreviator.format(feedInstance.score)
    }
}
