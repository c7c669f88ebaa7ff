/*
 * Plays a video attachment or URI in an inflated PlayerView, using an ExoPlayer instance that the
 * caller owns and passes in. Each play call first swaps the player through setPlayer and then
 * prepares a source through prepareSource, which binds the player to the view and either plays or
 * pauses every registered player. A shared PlayerEventListener shows the loader only while
 * playback is requested and the player is buffering. Sound toggling is coordinated across all
 * players held by PlayerRegistry.
 */
package com.quaralio.lite_android.ui.view.core

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.video.edit.style.NoOpPlaybackListener
import app.common.play
import app.common.setSoundEnabled as setPlayerSoundEnabled
import app.isCached
import app.cache.gif.PlainGifCache
import d.a.a.r.result.PlayerRegistry
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.PlaybackStatsListener
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader
import com.quaralio.lite_android.commonToMainProject.domainmodels.feed.Attachment
import androidx.core.view.isVisible

class VideoPlaybackView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : FrameLayout(context, attributeSet, defStyleAttr) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    enum class ResizeMode { FIT, FIXED_WIDTH, FIXED_HEIGHT, FILL, ZOOM }

    /**
     * The caller supplies this player through playAttachment or playUri. Until then, prepareSource
     * and setSoundEnabled do nothing.
     */
    private var player: SimpleExoPlayer? = null
    private val sessionListener = PlaybackStatsListener(false, NoOpPlaybackListener.INSTANCE)
    private val playerListener = PlayerEventListener()

    init {
        View.inflate(context, R.layout.lite_view_video_playback, this)
        // The loader stays hidden until PlayerEventListener reports buffering while play is
        // requested.
        findViewById<SurpriseLoader>(R.id.fullscreenVideoLoader).visibility = View.GONE
    }

    /**
     * The default data source factory reads local file URIs as well as network ones, so cached
     * files and plain URIs share this path.
     */
    fun createMediaSource(uri: Uri): MediaSource = ProgressiveMediaSource.Factory(
        DefaultDataSourceFactory(context, userAgent)
    ).createMediaSource(uri)

    fun playAttachment(
        player: SimpleExoPlayer,
        attachment: Attachment,
        feedInstanceId: Int?,
        shouldStartPlaying: Boolean
    ) {
        setPlayer(player)

        // The optimized URL is preferred, and it is also the key used for the cache lookup below.
        val uri = attachment.fileOptimizedUrl ?: attachment.fileUrl

        // Cached file first, then the HLS stream, then the plain file over HTTP
        val mediaSource: MediaSource = if (PlainGifCache.isCached(context, uri)) {
            val sourceFile = PlainGifCache.getFile(context, uri)
            createMediaSource(Uri.fromFile(sourceFile))
        } else attachment.fileStreamUrl?.let { url ->
            HlsMediaSource.Factory(DefaultHttpDataSourceFactory(userAgent))
                .setAllowChunklessPreparation(true)
                .createMediaSource(Uri.parse(url))
        } ?: ProgressiveMediaSource.Factory(
            DefaultHttpDataSourceFactory(userAgent)
        ).createMediaSource(Uri.parse(uri))

        prepareSource(mediaSource, shouldStartPlaying)

        // Only whether the id is present matters, since its value is not passed on. The same stats
        // listener is added for every attachment played in this view.
        feedInstanceId?.let {
            player.addAnalyticsListener(sessionListener)
        }
    }

    /**
     * This call always starts playback, and the URI may be either local or remote.
     */
    fun playUri(player: SimpleExoPlayer, uri: Uri) {
        setPlayer(player)
        prepareSource(createMediaSource(uri), true)
    }

    // Only this view's player gets the requested state, every other registered player the opposite
    fun setSoundEnabled(isEnabled: Boolean) {
        // Nothing happens if no player has been set, and registry entries whose get() returns null
        // are skipped.
        player?.let { selectedPlayer ->
            selectedPlayer.setPlayerSoundEnabled(isEnabled)
            PlayerRegistry.players.values
                .forEach { player ->
                    player.get()?.let { anotherPlayer ->
                        if (anotherPlayer == selectedPlayer) {
                            anotherPlayer.setPlayerSoundEnabled(isEnabled)
                        } else {
                            anotherPlayer.setPlayerSoundEnabled(isEnabled != true)
                        }
                    }
                }
        }
    }

    private val userAgent: String
        get() = Util.getUserAgent(context, "video-app.example")

    /**
     * Moves the buffering listener from the old player to the new one, so the loader follows only
     * the current player.
     */
    private fun setPlayer(player: SimpleExoPlayer?) {
        this.player?.removeListener(playerListener)
        this.player = player
        player?.addListener(playerListener)
    }

    /**
     * The player is bound to the PlayerView only after prepare. When playback should not start,
     * this calls PlayerRegistry.pauseAll rather than merely skipping play.
     */
    fun prepareSource(mediaSource: MediaSource, shouldStartPlaying: Boolean) {
        player?.let { selectedPlayer ->
            selectedPlayer.prepare(mediaSource)
            findViewById<PlayerView>(R.id.fullscreenVideoView).player = selectedPlayer
            if (shouldStartPlaying) {
                selectedPlayer.play()
            } else {
                PlayerRegistry.pauseAll()
            }
        }
    }

    /**
     * Re-adds the listener removed on detach, so a reattached view with the same player keeps
     * tracking buffering.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        player?.addListener(playerListener)
    }

    /**
     * Detaching stops state updates to this view, but the player itself is neither cleared nor
     * released here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player?.removeListener(playerListener)
    }

    fun setResizeMode(mode: ResizeMode) {
        val resizeMode = when (mode) {
            ResizeMode.FIT -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            ResizeMode.FIXED_WIDTH -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            ResizeMode.FIXED_HEIGHT -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            ResizeMode.FILL -> AspectRatioFrameLayout.RESIZE_MODE_FILL
            ResizeMode.ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
        findViewById<PlayerView>(R.id.fullscreenVideoView).resizeMode = resizeMode
    }

    inner class PlayerEventListener : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            findViewById<SurpriseLoader>(R.id.fullscreenVideoLoader)?.let { loader ->
                loader.isVisible = playWhenReady && playbackState == Player.STATE_BUFFERING
            }
        }
    }
}
