/*
 * Shows one leaderboard entry below the top spot: the attachment preview, a rank badge, avatars, a
 * names line and the abbreviated score. bindWinner stores the Winner in a lateinit field and fills
 * each part through private helpers. The click listeners set up in init read that field, so
 * bindWinner must run before any tap is handled. A tap on the preview reports the feed instance id
 * through onSelected, and a tap on an avatar reports a user id through onScrolled.
 */
package com.quaralio.consumer.ui.view.melronia

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.OneShotPreDrawListener
import app.common.addRoundedCorners
import app.common.applyAvatarWithPlaceholder
import app.feature.common.NumberAbbreviator
import app.common.loadGif
import app.media.getColor
import app.media.getDrawable
import app.media.getString
import app.ui.drawing.PageCallback
import coil.load
import com.quaralio.R
import com.quaralio.consumer.ui.melronia.models.LeaderBoardFeedInstance
import com.quaralio.consumer.ui.melronia.models.Winner
import com.quaralio.consumer.ui.view.CircleOutlineImageView

class WinnerView(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr) {

    /**
     * Set only by bindWinner and read by the click listeners.
     */
    private lateinit var viewWinner: Winner
    var leaderBoardClickListener: PageCallback? = null

    init {
        inflate(context, R.layout.view_winner, this)
        findViewById<AppCompatImageView>(R.id.winnerSurprisePreview).setOnClickListener {
            leaderBoardClickListener?.onSelected(viewWinner.feedInstance.id)
        }
        findViewById<CircleOutlineImageView>(R.id.senderAvatarIv).setOnClickListener {
            leaderBoardClickListener?.onScrolled(viewWinner.feedInstance.sender.id)
        }
        findViewById<CircleOutlineImageView>(R.id.receiverAvatarIv).setOnClickListener {
            // The receiver avatar only reports a click when the surprise has a receiver user with
            // an id.
            viewWinner.feedInstance.surprise?.receiverUser?.id?.let { leaderBoardClickListener?.onScrolled(it) }
        }
        val surprisePreview = findViewById<AppCompatImageView>(R.id.winnerSurprisePreview)
        // Runs the corner rounding once, right before the next draw, after the preview has been
        // measured and laid out.
        OneShotPreDrawListener.add(surprisePreview, WinnerCornerRunnable(surprisePreview, surprisePreview))
    }

    private fun setUsersImages(leaderBoardFeedInstance: LeaderBoardFeedInstance) {
        with(findViewById<CircleOutlineImageView>(R.id.senderAvatarIv)) {
            applyAvatarWithPlaceholder(
                leaderBoardFeedInstance.sender.profileUrl ?: "",
                leaderBoardFeedInstance.sender.initials,
                14f
            )
        }
        // A mystery receiver gets a fixed icon faded in; any other receiver gets its profile URL,
        // or an empty string, with initials as the placeholder.
        leaderBoardFeedInstance.surprise?.receiverUser?.run {
            if (isMysteryUser()) {
                findViewById<CircleOutlineImageView>(R.id.receiverAvatarIv)
                    .load(R.drawable.ic_mystery_user) { crossfade(true) }
            } else {
                findViewById<CircleOutlineImageView>(R.id.receiverAvatarIv)
                    .applyAvatarWithPlaceholder(profileUrl ?: "", initials, 14f)
            }
        }
        // The whole receiver group follows whether a receiver user exists, so binding an entry
        // without one hides anything left from an earlier bind.
        findViewById<Group>(R.id.receiverGroup).visibility =
            if (leaderBoardFeedInstance.surprise?.receiverUser != null) View.VISIBLE else View.GONE
    }

    fun bindWinner(winner: Winner) {
        viewWinner = winner
        with(findViewById<AppCompatImageView>(R.id.winnerSurprisePreview)) {
            with(winner.feedInstance.attachment) {
                if (fileGifUrl != null) loadGif(fileGifUrl)
                else load(fileThumbnailUrl)
            }
        }
        // Rank 1 gets the crown; any other rank gets a RankDrawable built with the rank and 0f,
        // unlike the 34 dp used in TopWinnerView.
        findViewById<AppCompatImageView>(R.id.winnerRankIv).run {
            setImageDrawable(
                if (winner.rank == 1) getDrawable(R.drawable.mid_crown)
                else RankDrawable(context, winner.rank, 0f)
            )
        }
        setUsersImages(winner.feedInstance)
        setReceiverText(winner.feedInstance)
        setTotalScore(winner)
    }

    private fun setReceiverText(leaderBoardFeedInstance: LeaderBoardFeedInstance) {
        findViewById<AppCompatTextView>(R.id.surpriseForMessageTv).text = buildSpannedString {
            color(getColor(R.color.black)) { bold { append("${leaderBoardFeedInstance.sender.fullName} ") } }
            // With an empty receiverName only the sender is shown, for example "Ann "; otherwise
            // the text becomes "Ann <and> Bo".
            if (leaderBoardFeedInstance.receiverName.isNotEmpty()) {
                append("${getString(R.string.and)} ")
                color(getColor(R.color.black)) {
                    bold { append(leaderBoardFeedInstance.receiverName) }
                }
            }
        }
    }

    private fun setTotalScore(winner: Winner) {
        // Writes the score through NumberAbbreviator, not as the raw number.
        this@WinnerView.findViewById<AppCompatTextView>(R.id.winnerScoreTv).text =
            NumberAbbreviator.format(winner.score)
    }

    // Rounds the preview corners once the view is about to be drawn
    class WinnerCornerRunnable(
        private val view: View,
        private val imageView: AppCompatImageView
    ) : Runnable {

        override fun run() {
            // Uses a radius of 8, smaller than the 12 used for the top winner preview.
            imageView.addRoundedCorners(8f)
        }
    }
}
