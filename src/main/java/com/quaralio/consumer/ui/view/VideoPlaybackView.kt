/*
 * Hosts a PlayerView and attaches a SimpleExoPlayer that the caller supplies, building an
 * ExoPlayer media source for the video. loadAttachment picks a source in this order: a locally
 * cached file, then an HLS stream, then a progressive HTTP download. loadUri plays any Uri through
 * the local data source. Both store the player before calling preparePlayer, because preparePlayer
 * does nothing while player is null. preparePlayer then prepares the source, binds the view and
 * either starts or pauses playback. setSoundEnabled applies a sound state to this player and the
 * opposite state to every other registered player.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.isCachedFile
import app.common.pausePlayer
import app.common.setPlayerViewResizeMode
import app.common.setSoundEnabled
import app.common.startPlayer
import app.feature.common.PlayerRegistry
import app.media.cache.RawUrlCache
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.quaralio.R
import com.quaralio.consumer.io.model.Attachment
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.Util

/**
 * Plays a video attachment.
 */
class VideoPlaybackView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet, 0) {

    /**
     * Set by loadAttachment or loadUri. This view neither builds nor releases the player.
     */
    var player: SimpleExoPlayer? = null
        private set

    init {
        View.inflate(context, R.layout.view_video_playback, this)
    }

    private fun getUserAgent(): String = Util.getUserAgent(context, "mediaclient.example")

    /**
     * Uses a progressive source over DefaultDataSourceFactory, so file and content Uris load
     * locally. The continue-loading check runs every 1048576 bytes (1 MiB).
     */
    private fun createUriMediaSource(uri: Uri): MediaSource {
        return ProgressiveMediaSource.Factory(
            DefaultDataSourceFactory(
                context,
                getUserAgent()
            ),
            DefaultExtractorsFactory()
        ).setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
            .setContinueLoadingCheckIntervalBytes(1048576)
            .createMediaSource(MediaItem.fromUri(uri))
    }

    fun loadAttachment(player: SimpleExoPlayer, attachment: Attachment, shouldStartPlaying: Boolean) {

        val view = findViewById<PlayerView>(R.id.fullscreenVideoView)
        player.setPlayerViewResizeMode(view)
        this.player = player

        // The optimized rendition is preferred, and the original URL is used only when
        // fileOptimizedUrl is null.
        val videoUrl = attachment.fileOptimizedUrl ?: attachment.fileUrl

        // A cached copy wins over both network options, so a cached video plays from disk even
        // when a stream URL also exists.
        val videoMediaSource: MediaSource = if (RawUrlCache.INSTANCE.isCachedFile(context, videoUrl)) {

            val videoUri = Uri.fromFile(RawUrlCache.INSTANCE.getCacheFile(context, videoUrl))
            createUriMediaSource(videoUri)

        } else if (attachment.fileStreamUrl != null) {
            // Reached only when nothing is cached and a stream URL exists. HLS segments are
            // fetched over HTTP with the app user agent.
            val factory = HlsMediaSource.Factory(
                DefaultHttpDataSourceFactory(getUserAgent(), null)
            )
            // Allows chunkless preparation; only valid before a source was created.
            factory.setAllowChunklessPreparation(true)
            factory.createMediaSource(
                MediaItem.fromUri(Uri.parse(attachment.fileStreamUrl))
            )
        } else {

            // Fallback when nothing is cached and there is no stream URL: a progressive HTTP
            // download of videoUrl, using the same 1 MiB check interval as local sources.
            ProgressiveMediaSource.Factory(
                DefaultHttpDataSourceFactory(getUserAgent(), null),
                DefaultExtractorsFactory()
            ).setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
                .setContinueLoadingCheckIntervalBytes(1048576)
                .createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)))
        }

        preparePlayer(videoMediaSource, shouldStartPlaying)
    }

    /**
     * Unlike loadAttachment, this always starts playback once the player is prepared.
     */
    fun loadUri(player: SimpleExoPlayer, uri: Uri) {

        val view = findViewById<PlayerView>(R.id.fullscreenVideoView)
        player.setPlayerViewResizeMode(view)
        this.player = player

        val videoMediaSource = createUriMediaSource(uri)

        preparePlayer(videoMediaSource, true)
    }

    fun setSoundEnabled(isEnabled: Boolean) {
        player?.let { player ->
            player.setSoundEnabled(isEnabled)
            // Entries whose reference returns null are skipped. The matching player gets isEnabled
            // and every other player gets the opposite, so enabling sound here mutes all the
            // others.
            PlayerRegistry.players.forEach {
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
     * Does nothing until loadAttachment or loadUri has stored a player. The player is prepared
     * before it is bound to the view and before the start or pause call.
     */
    fun preparePlayer(mediaSource: MediaSource, shouldStartPlaying: Boolean) {
        player?.let { player ->
            player.setMediaSource(mediaSource)
            player.prepare()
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
