package com.quaralio.consumer.ui.view.melronia

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.time.format.SelectionCallback
import com.quaralio.R
import com.quaralio.consumer.ui.melronia.models.LeaderBoardFeedInstance
import unnamed.LeaderSurpriseInfoClickListener

/**
 * Who sent a leaderboard surprise and to whom, and its latest comment. A tap on the sender or the
 * receiver reports that user's id to the leader info listener.
 */
class LeaderSurpriseInfoView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    lateinit var feedInstance: LeaderBoardFeedInstance

    private var leaderInfoListener: SelectionCallback? = null

    fun getLeaderInfoListener(): SelectionCallback? = leaderInfoListener

    fun setLeaderInfoListener(listener: SelectionCallback?) {
        leaderInfoListener = listener
    }

    /**
     * Shows the instance's latest comment, or hides the comment when it has none.
     */
    var latestComment: LeaderBoardFeedInstance
        get() = feedInstance
        set(value) {
            val commentView = findViewById<LatestCommentView>(R.id.latestCommentView)
            val comment = value.latestComment
            commentView.visibility = if (comment == null) View.GONE else View.VISIBLE
            comment?.let(commentView::bindComment)
        }

    /**
     * Binds the sender, the receiver (hidden when the surprise has none) and the latest comment.
     */
    var surpriseInfo: LeaderBoardFeedInstance
        get() = feedInstance
        set(value) {
            feedInstance = value
            findViewById<AppCompatTextView>(R.id.surpriseSenderTv).text = value.sender.fullName
            val receiverName = value.receiverName
            findViewById<AppCompatTextView>(R.id.surpriseReceiverTv).apply {
                text = receiverName
                visibility = if (receiverName.isEmpty()) View.GONE else View.VISIBLE
            }
            findViewById<View>(R.id.andTv).visibility =
                if (receiverName.isEmpty()) View.GONE else View.VISIBLE
            latestComment = value
        }

    init {
        inflate(context, R.layout.view_leader_surprise_info, this)
        findViewById<View>(R.id.surpriseSenderTv).setOnClickListener(LeaderSurpriseInfoClickListener(0, this))
        findViewById<View>(R.id.surpriseReceiverTv).setOnClickListener(LeaderSurpriseInfoClickListener(1, this))
    }
}
