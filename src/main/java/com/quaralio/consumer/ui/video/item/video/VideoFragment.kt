/*
 * Plays one looping video from its arguments, counts completed plays and copies the playback
 * position into a progress bar. The player is built in onCreate and bound in onViewCreated, paused
 * in onPause, released in onStop, then rebuilt and rebound in onResume if it is missing. Each
 * resume resets watchState, rewinds and attaches a fresh stats listener. That listener bumps the
 * play count, restarts the progress timer and notifies a parent that implements VideoInfoCallback.
 * The duration arrives later, from the view model.
 */
package com.quaralio.consumer.ui.video.item.video

import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.PlaybackStatsListener
import com.quaralio.R
import app.analytics.events.VideoStatisticData
import com.quaralio.consumer.io.model.Attachment
import app.common.pausePlayer
import app.common.startPlayer
import app.common.stopAndRelease
import app.media.setVisibility
import app.moderation.info.VideoInfoCallback
import com.quaralio.consumer.ui.view.VideoPlaybackView
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoFragment : Fragment(R.layout.fragment_video) {

    /**
     * These lazy values read the arguments bundle, and each is null when the fragment has no
     * arguments. When both sources are set, attachment wins over videoUri.
     */
    private val attachment by lazy { arguments?.getParcelable<Attachment>("attachment") }
    private val videoUri by lazy { arguments?.getParcelable<Uri>("video_uri") }
    val feedInstanceId by lazy { arguments?.getInt(FEED_INSTANCE_ID) }
    private val showProgressBar by lazy { arguments?.getBoolean(DO_SHOW_VIDEO_PROGRESS_BAR) }

    var player: SimpleExoPlayer? = null
    var watchState: VideoStatisticData? = null
    private var playerListener: PlaybackStatsListener? = null
    val viewModel: VideoFragmentViewModel by viewModel()
    /**
     * Stays 0 until the view model reports the duration; onResume restarts the progress timer only
     * once it is nonzero.
     */
    private var duration = 0L
    private var progressTimer: CountDownTimer? = null

    /**
     * Detaching the listener here pairs with onResume, which attaches a new listener; keeping the
     * old one would count each finished run twice. The rewind waits for onResume, so a parent
     * pausing after this still reads how far the video played.
     */
    override fun onPause() {
        player?.let {
            it.pausePlayer()

            playerListener?.let { listener ->
                it.removeAnalyticsListener(listener)
            }
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Starts fresh counts on every resume. It stays null when no feed id was passed, so the
        // listener's copy step then does nothing.
        watchState = feedInstanceId?.let { id -> VideoStatisticData(id, 0, 0, 0) }

        // The player is null here only after onStop has released it; the player from onCreate is
        // bound in onViewCreated instead.
        if (player == null) {
            createPlayer()
            bindPlaybackSource()
        }
        // Each resume plays from the start.
        player?.seekTo(0L)

        // Called each time a playback ends, so every finished run counts as another view
        val listener = PlaybackStatsListener(false) { _, _ ->
            watchState = watchState?.let { state -> VideoStatisticData(state.surpriseId, state.playBackCount + 1, state.duration, state.currentDuration) }

            // If the duration is still 0, this hides the bar and the zero-length timer finishes at
            // once.
            updateProgress(duration)
            (parentFragment as? VideoInfoCallback)?.onVideoInfoReady()
        }

        playerListener = listener
        player?.run {
            addAnalyticsListener(listener)
        }

        player?.startPlayer()

        if (duration != 0L) {
            updateProgress(duration)
        }
    }

    private fun updateProgress(duration: Long) {
        // Only videos of at least 10,000 ms show the bar: 8,000 hides it and 12,000 shows it,
        // overriding the flag applied in onViewCreated.
        val visibility = duration >= 10_000f
        view?.findViewById<ProgressBar>(R.id.horizontalVideoProgressBar)?.setVisibility(visibility)
        view?.findViewById<ProgressBar>(R.id.horizontalVideoProgressBar)?.max = duration.toInt()

        progressTimer?.cancel()
        // Runs for one video length at 50 ms ticks, and each tick copies the player's actual
        // position rather than the time left.
        progressTimer = object : CountDownTimer(duration, 50L) {
            override fun onTick(millisUntilFinished: Long) {
                val currentPos = player?.currentPosition ?: 0L
                view?.findViewById<ProgressBar>(R.id.horizontalVideoProgressBar)?.progress = currentPos.toInt()
            }

            override fun onFinish() {}
        }.start()
    }

    override fun onStop() {
        player?.let { p ->
            p.stopAndRelease()
            player = null
        }

        progressTimer?.cancel()

        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createPlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val videoPlaybackView = requireView().findViewById<VideoPlaybackView>(R.id.videoPlaybackView)
        // Uses the feed id as the shared-element transition name; without an id this becomes the
        // string "null".
        videoPlaybackView.transitionName = feedInstanceId.toString()

        bindPlaybackSource()

        val shouldDisplayProgressBar = (showProgressBar == true)
        requireView().findViewById<ProgressBar>(R.id.horizontalVideoProgressBar)?.setVisibility(shouldDisplayProgressBar)

        if (shouldDisplayProgressBar) {
            // Prefers the optimized file URL and skips the duration request when neither URL is
            // set.
            val url = attachment?.fileOptimizedUrl ?: attachment?.fileUrl
            if (url != null) {
                viewModel.getVideoDuration(url) {
                    duration = it
                    updateProgress(duration)
                }
            }
        }
    }

    fun resetPlayback() {
        val playbackView = view?.findViewById<VideoPlaybackView>(R.id.videoPlaybackView)
        // Does nothing before the view exists or after onStop has nulled the player.
        playbackView?.apply {
            player?.apply {
                seekTo(0L)
                startPlayer()
            }
        }
    }

    private fun bindPlaybackSource() {
        player?.let { p ->
            attachment?.let {
                // An attachment source returns from the function. If this chain yields null, for
                // example when there is no view yet, control falls through to the URI.
                view?.findViewById<VideoPlaybackView>(R.id.videoPlaybackView)?.loadAttachment(
                    p, it, shouldStartPlaying = false
                ) ?: return@let null
                return
            }

            videoUri?.let { videoUri ->
                view?.findViewById<VideoPlaybackView>(R.id.videoPlaybackView)
                    ?.loadUri(p, videoUri)
            }
        }
    }

    private fun createPlayer(): SimpleExoPlayer = SimpleExoPlayer.Builder(requireContext()).build().apply {
        repeatMode = Player.REPEAT_MODE_ONE
        // The builder also stores the player in the field, so callers need not use the return
        // value.
        player = this
    }

    companion object {

        private const val DO_SHOW_VIDEO_PROGRESS_BAR = "do_show_video_progress_bar"
        private const val FEED_INSTANCE_ID = "feed_instance_id"
    }
}
