package com.quaralio.consumer.ui.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.client.core.isCached
import app.common.pausePlayer
import app.common.setPlayerViewResizeMode
import app.client.core.setSoundEnabled
import app.common.startPlayer
import app.feature.common.PlayerRegistry
import app.media.cache.RawUrlCache
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.quaralio.R
import com.quaralio.consumer.io.model.Attachment
import d.h.a.b.b1.r
import d.h.a.b.b1.u
import d.h.a.b.e1.g
import d.h.a.b.f1.n
import d.h.a.b.f1.p
import d.h.a.b.f1.q
import d.h.a.b.g1.z
import d.h.a.b.q0
import d.h.a.b.x0.a_2
import d.h.a.b.y0.e

/**
 * Plays a video attachment.
 */
class VideoPlaybackView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet, 0) {

    private var player: q0? = null

    init {
        // The layout is inflated into this view, so every findViewById below searches this view's
        // own children.
        View.inflate(context, R.layout.view_video_playback, this)
    }

    private fun getUserAgent(): String = z.s(context, "mediaclient.example")

    private fun createUriMediaSource(uri: Uri): r {
        return u(
            uri,
            n(
                context,
                getUserAgent()
            ),
            e(),
            a_2.a,
            q(),
            null,
            1048576,
            null
        )
    }

    /**
     * The source is picked in this order: a cached local copy, then the stream URL, then the
     * remote file. The player is stored so that preparePlayer and setSoundEnabled can act on it.
     */
    fun loadAttachment(player: q0, attachment: Attachment, shouldStartPlaying: Boolean) {

        val view = findViewById<PlayerView>(R.id.fullscreenVideoView)
        player.setPlayerViewResizeMode(view)
        this.player = player

        // The optimized URL wins, and fileUrl is used only when it is null. The same URL is the
        // key for the cache lookup.
        val videoUrl = attachment.fileOptimizedUrl ?: attachment.fileUrl

        // A cached copy is read from local storage even when a stream URL exists.
        val videoMediaSource: r = if (RawUrlCache.isCached(context, videoUrl)) {

            val videoUri = Uri.fromFile(RawUrlCache.getFileByUrl(context, videoUrl))
            createUriMediaSource(videoUri)

        } else if (attachment.fileStreamUrl != null) {
            val factory = HlsMediaSource.Factory(
                p(getUserAgent(), null)
            )
            // Allows chunkless preparation; only valid before a source was created.
            g.g(!factory.j)
            factory.h = true
            factory.createMediaSource(
                Uri.parse(attachment.fileStreamUrl)
            )
        } else {

            u(
                Uri.parse(videoUrl),
                p(getUserAgent(), null),
                e(),
                a_2.a,
                q(),
                null,
                1048576,
                null
            )
        }

        preparePlayer(videoMediaSource, shouldStartPlaying)
    }

    /**
     * A URI loaded this way always starts playing straight away.
     */
    fun loadUri(player: q0, uri: Uri) {

        val view = findViewById<PlayerView>(R.id.fullscreenVideoView)
        player.setPlayerViewResizeMode(view)
        this.player = player

        val videoMediaSource = createUriMediaSource(uri)

        preparePlayer(videoMediaSource, true)
    }

    /**
     * This does nothing until a player has been loaded. Registered players get the opposite
     * setting, so turning sound on here mutes every other registered player.
     */
    fun setSoundEnabled(isEnabled: Boolean) {
        player?.let { player ->
            player.setSoundEnabled(isEnabled)
            PlayerRegistry.players.forEach {
                // Entries whose get() returns null are skipped.
                it.value.get()?.run {
                    if (this == player) {
                        this.setSoundEnabled(isEnabled)
                    } else {
                        this.setSoundEnabled(!isEnabled)
                    }
                }
            }
        }
    }

    /**
     * This is a no-op while no player is stored. The source is set on the player before it is
     * attached to the view. When shouldStartPlaying is false, the player is paused explicitly
     * rather than left in its previous state.
     */
    fun preparePlayer(mediaSource: r, shouldStartPlaying: Boolean) {
        player?.let { player ->
            player.I(mediaSource)
            val view = findViewById<PlayerView>(R.id.fullscreenVideoView)
            view.player = player
            if (shouldStartPlaying) {
                player.startPlayer()
            } else {
                player.pausePlayer()
            }
        }
    }
}
