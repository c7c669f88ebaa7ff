/*
 * Shows one top-ranked leaderboard entry: the attachment preview, a rank badge, sender and
 * receiver avatars, an optional names line, the abbreviated score and a prize image. bindWinner
 * stores the Winner and fills every part. The avatar click listeners set up in init read that
 * stored Winner later and pass user ids to leaderBoardClickListener.onScrolled. The same view can
 * be bound again, so the receiver avatar and prize image are cleared before new content is loaded.
 */
package com.quaralio.consumer.ui.view.melronia

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.OneShotPreDrawListener
import app.common.addRoundedCorners
import app.common.applyAvatarWithPlaceholder
import app.feature.common.NumberAbbreviator
import app.common.loadGif
import app.common.dpToPxFloat
import app.media.getColor
import app.media.getDrawable
import app.media.getString
import app.media.gone
import app.media.visible
import app.common.setPrizeImage
import app.ui.drawing.PageCallback
import coil.load
import com.quaralio.R
import com.quaralio.consumer.ui.melronia.models.Winner
import com.quaralio.consumer.ui.view.CircleOutlineImageView
import coil.clear

class TopWinnerView(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Null until the first bindWinner; the click handlers read it with safe calls, so taps before
     * binding do nothing.
     */
    private var winner: Winner? = null
    /**
     * Receives user ids from avatar taps through onScrolled.
     */
    var leaderBoardClickListener: PageCallback? = null

    init {
        inflate(context, R.layout.view_top_winner, this)
        val surprisePreview = findViewById<AppCompatImageView>(R.id.surprisePreview)
        // OneShotPreDrawListener runs the runnable once, just before the next draw, after the
        // image view has been laid out, and then removes itself.
        OneShotPreDrawListener.add(surprisePreview, TopWinnerCornerRunnable(surprisePreview, surprisePreview))
        findViewById<CircleOutlineImageView>(R.id.senderAvatarIv).setOnClickListener {
            winner?.feedInstance?.sender?.id?.let { leaderBoardClickListener?.onScrolled(it) }
        }
        findViewById<CircleOutlineImageView>(R.id.receiverAvatarIv).setOnClickListener {
            // The receiver avatar only reports a click when the surprise has a receiver user with
            // an id.
            winner?.feedInstance?.surprise?.receiverUser?.id?.let { leaderBoardClickListener?.onScrolled(it) }
        }
    }

    fun bindWinner(winner: Winner, displayUsersText: Boolean) {
        this.winner = winner
        // A GIF URL takes precedence; otherwise the static thumbnail is loaded through Coil.
        with(findViewById<AppCompatImageView>(R.id.surprisePreview)) {
            with(winner.feedInstance.attachment) {
                if (fileGifUrl != null) loadGif(fileGifUrl)
                else load(fileThumbnailUrl)
            }
        }
        // Rank 1 gets the crown drawable; any other rank gets a RankDrawable built from the rank
        // and 34 dp converted to pixels.
        findViewById<AppCompatImageView>(R.id.winnerRankIv).run {
            setImageDrawable(
                if (winner.rank == 1) getDrawable(R.drawable.mid_crown)
                else RankDrawable(context, winner.rank, dpToPxFloat(34f))
            )
        }
        with(winner.feedInstance) {
            findViewById<CircleOutlineImageView>(R.id.senderAvatarIv)
                .applyAvatarWithPlaceholder(sender.profileUrl ?: "", sender.initials, 14f)
            // The receiver avatar is cleared first and only set when a receiver user exists, so it
            // does not keep whatever an earlier bind put there.
            findViewById<CircleOutlineImageView>(R.id.receiverAvatarIv).clear()
            findViewById<CircleOutlineImageView>(R.id.receiverAvatarIv).setImageDrawable(null)
            surprise?.receiverUser?.run {
                // A mystery receiver gets a fixed icon faded in; any other receiver gets its
                // profile URL, or an empty string, with initials as the placeholder.
                if (isMysteryUser()) {
                    findViewById<CircleOutlineImageView>(R.id.receiverAvatarIv)
                            .load(R.drawable.ic_mystery_user) { crossfade(true) }
                } else
                    findViewById<CircleOutlineImageView>(R.id.receiverAvatarIv)
                        .applyAvatarWithPlaceholder(profileUrl ?: "", initials, 14f)
            }
            // When displayUsersText is false, the text and the visibility of the receiver avatar
            // and label keep whatever they had before.
            if (displayUsersText) {
                if (surprise != null) {
                    findViewById<AppCompatTextView>(R.id.surpriseForMessageTv).text =
                        buildSpannedString {
                            // The text reads "<sender> <and> <receiver>", with a space after each
                            // of the first two parts.
                            color(getColor(R.color.black)) { bold { append("${sender.fullName} ") } }
                            append("${getString(R.string.and)} ")
                            color(getColor(R.color.black)) { bold { append(receiverName) } }
                        }
                    findViewById<CircleOutlineImageView>(R.id.receiverAvatarIv).visible()
                    findViewById<AppCompatImageView>(R.id.surpriseLabelIv).visible()
                }
                // This check runs after the surprise branch, so when both surprise and story are
                // set, the sender-only text and hidden receiver views win.
                if (story != null) {
                    findViewById<AppCompatTextView>(R.id.surpriseForMessageTv).text =
                        buildSpannedString {
                            color(getColor(R.color.black)) { bold { append(sender.fullName) } }
                        }
                    findViewById<CircleOutlineImageView>(R.id.receiverAvatarIv).gone()
                    findViewById<AppCompatImageView>(R.id.surpriseLabelIv).gone()
                }
            }
        }
        setTotalScore(winner)
        setPrize(winner)
    }

    private fun setPrize(winner: Winner) {
        // Removes the earlier entry's image and its pending load first, so a winner without a
        // prize shows an empty slot.
        findViewById<AppCompatImageView>(R.id.prizeImage).setImageDrawable(null)
        findViewById<AppCompatImageView>(R.id.prizeImage).clear()
        if (winner.prize != null) {
            findViewById<AppCompatImageView>(R.id.prizeImage).setPrizeImage(winner.prize)
        }
    }

    private fun setTotalScore(winner: Winner) {
        // Writes the score through NumberAbbreviator, not as the raw number.
        this@TopWinnerView.findViewById<AppCompatTextView>(R.id.winnerScoreTv).text =
            NumberAbbreviator.format(winner.score)
    }

    // Rounds the preview corners once the view is about to be drawn
    class TopWinnerCornerRunnable(private val view: View, private val imageView: AppCompatImageView) : Runnable {

        /**
         * Rounds the preview with a radius of 12 through addRoundedCorners; init passes the same
         * image view for both constructor arguments.
         */
        override fun run() {
            imageView.addRoundedCorners(12f)
        }
    }
}
