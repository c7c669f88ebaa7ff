/*
 * A base video view that pairs an ExoPlayer with a playback view, a loader animation and an
 * optional play button. start hands the attachment's stream to the playback view and listens for
 * player events. The listener swaps the loader for the video once ready, or shows the play button
 * on error. pause stops the player and detaches the listener, returning to the play-button state.
 */
package app.ui.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader
import com.quaralio.lite_android.commonToMainProject.domainmodels.feed.Attachment
import com.quaralio.lite_android.ui.view.core.VideoPlaybackView

import app.BindingAdapters
import app.navigation.core.ui.Playable
import app.ui.util.PlayerRegistry

abstract class BaseVideoPlaybackView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs), Playable {

    var player: SimpleExoPlayer? = null
    protected var videoPlaybackView: VideoPlaybackView? = null
    protected var attachment: Attachment? = null
    protected var surpriseLoader: SurpriseLoader? = null
    var playButton: ImageView? = null

    /**
     * Reacts only to the ready state; buffering or ended states change no views.
     */
    private val playerListener: Player.EventListener = object : Player.EventListener {

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                surpriseLoader?.stopAnimation()
                videoPlaybackView?.isVisible = true
                playButton?.isVisible = false
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            showPlayButton()
        }
    }

    /**
     * Builds a 48dp icon centred on viewId's four edges; the caller must add it, and it is kept as
     * playButton only when isIconForPlayback is true.
     */
    protected fun createPlayButton(viewId: Int, isIconForPlayback: Boolean = false): ImageView {
        return ImageView(context).apply {
            id = View.generateViewId()
            layoutParams = LayoutParams(BindingAdapters.dpToPixels(48), BindingAdapters.dpToPixels(48)).apply {
                startToStart = viewId
                endToEnd = viewId
                topToTop = viewId
                bottomToBottom = viewId
            }
            setImageResource(R.drawable.lite_ic_play_video)
        }.also {
            if (isIconForPlayback) {
                playButton = it
            }
        }
    }

    fun getCurrentPosition(): Long {
        // A paused or missing player reports 0, not its last position.
        return if (player?.isPlaying == true) {
            player?.currentPosition ?: 0
        } else {
            0
        }
    }

    protected fun showPlayButton() {
        surpriseLoader?.stopAnimation()
        videoPlaybackView?.isVisible = false
        playButton?.isVisible = true
    }

    override fun start() {
        player?.apply {
            // Does nothing unless both a player and an attachment are set; the listener is added
            // before playback so the ready state is seen.
            attachment?.let {
                addListener(playerListener)
                videoPlaybackView?.playAttachment(this, it.fixStreamUrl(), null, true)
                surpriseLoader?.startAnimation()
                playButton?.isVisible = false
                PlayerRegistry.register(this)
            }
        }
    }

    override fun pause() {
        player?.apply {
            showPlayButton()
            // stop(true) also resets the player; removing the listener keeps later player events
            // from changing this view.
            stop(true)
            removeListener(playerListener)
        }
    }
}
