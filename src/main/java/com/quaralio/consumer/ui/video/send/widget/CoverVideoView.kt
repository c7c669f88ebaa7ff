/*
 * Plays a muted preview video that keeps jumping back to one start position, so it acts as a
 * moving cover. The player is built on first access to videoPlayer and cached in createdPlayer.
 * onDetachedFromWindow releases and clears it, so the next access builds a new player. playVideo
 * prepares a progressive media source from the URI, binds it to the PlayerView and picks the
 * resize mode. It then starts a repeat loop that runs as a child of job on the main dispatcher.
 */
package com.quaralio.consumer.ui.video.send.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.quaralio.R
import app.common.ioCoroutineContext
import app.common.setPlayerViewResizeMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CoverVideoView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet), CoroutineScope {
    private val job = SupervisorJob()
    /**
     * job parents every coroutine launched here, so cancelling its children on detach also stops the repeat
     * loop.
     */
    override val coroutineContext: CoroutineContext
        get() = ioCoroutineContext(job)
    private var createdPlayer: SimpleExoPlayer? = null
    /**
     * Because a rebuilt player gets repeat-one, autoplay and zero volume here, nothing needs
     * resetting after a release.
     */
    private val videoPlayer: SimpleExoPlayer
        get() = createdPlayer ?: SimpleExoPlayer.Builder(context).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
            volume = 0f
        }.also { createdPlayer = it }
    private var repeatJob: Job? = null
    init {
        inflate(context, R.layout.view_video_cover, this)
    }

    fun playVideo(videoUri :String , startPosition : Long, isFullScreenCover : Boolean){

        var dataSourceFactory = DefaultDataSourceFactory(context,"SAD")
        var extractorToUseDef = DefaultExtractorsFactory()
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorToUseDef)
            .createMediaSource(Uri.parse(videoUri))
        videoPlayer.prepare(mediaSource)
        findViewById<PlayerView>(R.id.videoPlayerView).player = videoPlayer

        if (isFullScreenCover) {
            findViewById<PlayerView>(R.id.videoPlayerView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        } else {
            // For covers that are not full screen, the resize mode comes from the
            // setPlayerViewResizeMode extension rather than a fixed zoom.
            videoPlayer.setPlayerViewResizeMode(findViewById(R.id.videoPlayerView))
        }
        startRepeat(startPosition)
    }

    // Jumps back to the start position every second so only that moment keeps playing
    fun startRepeat(startPosition: Long) {
        // For example, with startPosition 2000 playback runs from 2000 ms to about 3000 ms and is
        // then sent back, over and over.
        videoPlayer.seekTo(videoPlayer.currentWindowIndex, startPosition)
        // Cancelling the earlier loop keeps two loops from seeking the same player when this is
        // called again.
        repeatJob?.apply {
            cancel()
        }
        // This uses Main instead of the scope's IO context because the player is built and used on
        // the main thread.
        repeatJob = launch(Dispatchers.Main) {
            delay(1000)
            while (true) {
                videoPlayer.seekTo(startPosition)
                delay(1000)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the loop before release so it never seeks a released player; the scope stays
        // active, so a later playVideo creates a new player and loop.
        job.cancelChildren()
        findViewById<PlayerView>(R.id.videoPlayerView).player = null
        createdPlayer?.release()
        createdPlayer = null
    }
}
