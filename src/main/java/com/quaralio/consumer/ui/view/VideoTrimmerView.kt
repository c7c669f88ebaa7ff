/*
 * Shows a video in an ExoPlayer view above a horizontal strip of thumbnail frames and a range seek
 * bar, and tracks the trim range as startMs and endMs in milliseconds. Scrolling the strip leads
 * to onVideoFramesScrolled, which shifts the range by a scroll offset, pauses playback and seeks
 * to the new start. Play/pause toggles the player and animates a progress icon to the seek bar's
 * right coordinate over the time left in the range. The view builds its own player in init and
 * releases it when detached from the window.
 */
package com.quaralio.consumer.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.pausePlayer
import app.common.startPlayer
import app.video.edit.SaveCallback
import app.video.edit.ThumbnailAdapter
import app.ui.widgets.ProgressIconAnimatorListener
import app.ui.widgets.RangeSeekChangeHandler
import app.ui.widgets.TrimmerPlayerListener
import app.ui.widgets.TrimmerPositionRunnable
import app.ui.widgets.TrimmerScrollListener
import app.media.gone
import app.media.visible
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.quaralio.R
import com.quaralio.lite_android.ui.view.core.RangeSeekBarView
import java.util.concurrent.TimeUnit

class VideoTrimmerView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {

    var onTrimVideoListener: SaveCallback? = null

    /**
     * Milliseconds that one thumbnail width stands for in the scroll-offset formula.
     */
    @JvmField var videoDurationMs = 0f
    /**
     * Milliseconds skipped by scrolling the strip. Adding this to the seek bar's selected values
     * gives startMs and endMs.
     */
    @JvmField var scrollOffsetMs = 0L
    @JvmField var startMs = 0L
    @JvmField var endMs = 0L
    @JvmField var totalDurationMs = 0L
    @JvmField var thumbsWidth = 0

    var lastScrollX = 0
    @JvmField var isPlayingBeforeScroll = false
    /**
     * Playback position saved on play/pause, or set to startMs after a scroll. Comparing it with
     * startMs and endMs decides where the progress animation begins.
     */
    @JvmField var selectedStartMs = 0L
    @JvmField var isRestoreState = false
    private var isSeeking = false
    @JvmField var videoUri: Uri? = null
    @JvmField var player: SimpleExoPlayer? = null
    @JvmField var rangeSeekBar: RangeSeekBarView? = null
    private var progressAnimator: ValueAnimator? = null
    /**
     * Icon x saved by stopProgressAnimation and reused as the animation start when playback
     * resumes mid-range.
     */
    private var progressIconX = 0f

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Created on first access. ThumbCoverCallback appends bitmaps to this adapter.
     */
    internal val videoThumbAdapter by lazy {
        ThumbnailAdapter(context)
    }

    /**
     * Uses the main looper, so the posted progress runnable runs on the UI thread.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())

    @JvmField val progressRunnable: Runnable = TrimmerPositionRunnable(this)

    init {
        LayoutInflater.from(context).inflate(R.layout.video_trimmer_view, this, true)

        findViewById<RecyclerView>(R.id.rvVideoFrames).apply {
            adapter = videoThumbAdapter
            addOnScrollListener(TrimmerScrollListener(this@VideoTrimmerView))
        }

        findViewById<RelativeLayout>(R.id.linearVideo).run {
            setOnClickListener {
                onPlayPauseClicked()
            }
        }

        findViewById<ImageView>(R.id.icRotate).run {
            setOnClickListener {
                resetToStart()
            }
        }

        // Built here and released in onDetachedFromWindow, so this view owns the player's
        // lifetime.
        val newPlayer = SimpleExoPlayer.Builder(context).build()
        val listener = TrimmerPlayerListener(this)
        newPlayer.addListener(listener)
        player = newPlayer
    }

    /**
     * Kotlin runs initializers in declaration order, so this listener exists only after the init
     * block has finished.
     */
    @JvmField val rangeSeekBarListener: RangeSeekBarView.RangeSeekBarListener = RangeSeekChangeHandler(this)

    /**
     * Recomputes the selected range after the frame strip was scrolled.
     */
    fun onVideoFramesScrolled() {
        val layoutManager = findViewById<RecyclerView>(R.id.rvVideoFrames).layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition)
        // The scroll position is the first visible index times its width, minus that frame's left.
        // This assumes every frame has the same width.
        val scrollX = if (firstVisibleView != null) {
            firstVisibleView.width * firstVisiblePosition - firstVisibleView.left
        } else {
            0
        }
        if (Math.abs(lastScrollX - scrollX) >= 0) {
            val sidePadding = context.resources.getDimensionPixelSize(R.dimen.video_frames_side_padding)
            val screenWidth = context.resources.displayMetrics.widthPixels
            // Ten frames fill the screen width between the side paddings.
            val thumbWidth = (screenWidth - context.resources.getDimensionPixelSize(R.dimen.video_frames_side_padding) * 2) / 10
            // A scroll position of minus the side padding means the strip is at its start. In that
            // case only the offset resets, and the range and player are left as they are.
            if (scrollX == -sidePadding) {
                scrollOffsetMs = 0L
            } else {
                // Example: a 1080 px screen with 40 px padding gives a thumbWidth of 100. Then
                // scrollX 60 gives (40+60)/100 = 1 frame, which times a videoDurationMs of 1000
                // makes an offset of 1000 ms.
                scrollOffsetMs = (videoDurationMs * (sidePadding + scrollX) / thumbWidth).toLong()
                startMs = (rangeSeekBar?.selectedMinValue ?: 0L) + scrollOffsetMs
                endMs = (rangeSeekBar?.selectedMaxValue ?: 0L) + scrollOffsetMs
                selectedStartMs = startMs
                if (player?.isPlaying == true) {
                    player?.pausePlayer()
                    setPlayPauseViewIcon(false)
                }
                findViewById<ImageView>(R.id.progressIcon).gone()
                seekPlayerTo(startMs)
                updateSelectedTime(startMs, endMs)
                rangeSeekBar?.invalidate()
            }
            lastScrollX = scrollX
        }
    }

    /**
     * Toggles playback and animates the progress icon over the selected range.
     */
    fun onPlayPauseClicked() {
        val isPlaying = player?.isPlaying == true
        // The position is captured before toggling, because it decides below whether the icon
        // resumes mid-range.
        player?.let { selectedStartMs = it.currentPosition }
        if (isPlaying) {
            player?.pausePlayer()
            stopProgressAnimation()
        } else {
            player?.startPlayer()
            stopProgressAnimation()
            val progressIcon = findViewById<ImageView>(R.id.progressIcon)
            if (progressIcon.visibility == GONE) {
                progressIcon.visible()
            }
            val params = progressIcon.layoutParams as FrameLayout.LayoutParams
            // Example with range 2000–8000: a selectedStartMs of 2000 restarts at the left and
            // lasts 6000 ms. A selectedStartMs of 5000 resumes from the saved x and lasts 3000 ms.
            val restartAtLeft = startMs + 1L > selectedStartMs || endMs <= selectedStartMs
            val startX = if (restartAtLeft) {
                rangeSeekBar?.leftCoord ?: 0
            } else {
                progressIconX.toInt()
            }
            progressAnimator = ValueAnimator.ofInt(startX, rangeSeekBar?.rightCoord ?: 0).apply {
                duration = endMs - (if (restartAtLeft) startMs else selectedStartMs)
                interpolator = LinearInterpolator()
                addUpdateListener(ProgressIconAnimatorListener(this@VideoTrimmerView, params))
                start()
            }
            // Posts the position runnable. stopProgressAnimation and onDetachedFromWindow remove
            // it again.
            handler.post(progressRunnable)
        }
        // The play icon hides when playback has just started and shows when it has just paused.
        setPlayPauseViewIcon(!isPlaying)
    }

    fun resetToStart() {
        seekPlayerTo(startMs)
        setPlayPauseViewIcon(false)
    }

    /**
     * The runnable and animator are stopped before the release. Nulling player makes every later
     * player?. call skip.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(progressRunnable)
        progressAnimator?.cancel()
        player?.playWhenReady = false
        player?.release()
        player = null
    }

    /**
     * The view is bound and seeked to 0 even for a null Uri. In that case the player keeps
     * whatever source it already had.
     */
    fun setVideoUri(videoUri: Uri?) {
        this.videoUri = videoUri
        this.videoUri?.let { videoUri ->
            val videoMediaSource = ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(
                    context,
                    getUserAgent()
                )
            ).createMediaSource(MediaItem.fromUri(videoUri))

            player?.setMediaSource(videoMediaSource)
            player?.prepare()
        }

        val view = findViewById<PlayerView>(R.id.videoView)
        view.setPlayer(player)

        seekPlayerTo(0)
    }

    private fun getUserAgent(): String {
        return Util.getUserAgent(context, "mediaclient.example")
    }

    private fun setPlayPauseViewIcon(isPlaying: Boolean) {
        if (isPlaying) {
            findViewById<ImageView>(R.id.playView).gone()
        } else {
            findViewById<ImageView>(R.id.playView).visible()
        }
    }

    /**
     * Acts only while playing. It rewinds to startMs before pausing, so the next play begins at
     * the range start.
     */
    fun pausePlayback() {

        player?.let { player ->
            if (player.isPlaying) {
                seekPlayerTo(startMs)
                player.pausePlayer()
                setPlayPauseViewIcon(false)
                findViewById<ImageView>(R.id.progressIcon).gone()
            }
        }
    }

    /**
     * Stop any current progress animation
     */
    fun stopProgressAnimation() {
        // The icon's x is read before cancelling, so onPlayPauseClicked can resume the animation
        // from that point.
        progressIconX = findViewById<ImageView>(R.id.progressIcon).x
        findViewById<ImageView>(R.id.progressIcon).clearAnimation()

        progressAnimator?.let {
            if (it.isRunning) {
                handler.removeCallbacks(progressRunnable)
                it.cancel()
            }
        }
    }

    /**
     * Shows the length of the selected range in seconds.
     */
    fun updateSelectedTime(start: Long, end: Long) {

        // Whole seconds, truncated, so 59999 ms gives 59. Exactly 60 s shows 60, while other
        // values wrap modulo 60, so 75 s shows 15.
        val duration = TimeUnit.MILLISECONDS.toSeconds(end-start)
        val selectedTime = if (duration != 60L) {
            duration % 60
        } else {
            duration
        }

        findViewById<TextView>(R.id.tvSelectedTime).run {
            text = context.getString(R.string.time_selected_format, selectedTime.toFloat())
        }
    }

    /**
     * Seeks the player to the provided position.
     */
    fun seekPlayerTo(sec: Long) {
        // Seeks within the current window. The value is a millisecond position, which is why
        // callers pass startMs.
        player?.let { player ->
            player.seekTo(player.currentWindowIndex, sec)
        }
    }

    fun setRestoreState(isRestoreState: Boolean) {
        this.isRestoreState = isRestoreState
    }
}
