/*
 * A FrameLayout that combines a video player, a scrolling strip of thumbnail frames and a range
 * seek bar for choosing a trim window. Scrolling the strip turns its pixel offset into a time
 * offset, which is added to the seek bar's min and max values to give selectedStartMs and
 * selectedEndMs; the player then seeks to that start. The play button toggles playback and runs a
 * ValueAnimator that moves a progress icon across the seek bar over the remaining selected time,
 * while progressUpdater is posted on the shared handler. Listener classes built in init receive
 * this view and call back through the companion functions.
 */
package com.quaralio.lite_android.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.feed.ProgressIconAnimatorListener
import app.model.feed.VideoTrimmerClickListener
import app.model.feed.VideoTrimmerCompletionListener
import app.model.feed.VideoTrimmerPlaybackRunnable
import app.model.feed.VideoTrimmerPreparedListener
import app.model.feed.VideoTrimmerRangeListener
import app.model.feed.VideoTrimmerScrollListener
import app.ui.util.FileDownloadCallback
import thumbs.ThumbAdapter
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.VideoTrimmerUtil
import com.quaralio.lite_android.ui.view.core.RangeSeekBarView
import kotlinx.android.synthetic.main.lite_view_crop_video.view.*
import java.util.concurrent.TimeUnit

class VideoTrimmerView(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet, 0) {
    private val videoThumbAdapterLazy = lazy { ThumbAdapter(context) }
    private val videoThumbAdapter: ThumbAdapter by videoThumbAdapterLazy
    @JvmField var videoUri :Uri? = null
    @JvmField var rangeSeekBar: RangeSeekBarView? = null
    private var lastScrollOffset = 0
    @JvmField var videoDuration = 0f
    @JvmField var scrollTimeMs = 0L
    @JvmField var selectedStartMs = 0L
    @JvmField var selectedEndMs = 0L
    var mOnTrimVideoListener: FileDownloadCallback? = null
    @JvmField var restoreState = false
    @JvmField var thumbWidth = 0
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view, so posted
     * runnables run on that thread.
     */
    @JvmField val handler = Handler()
    private var progressAnimator: ValueAnimator? = null
    @JvmField var currentPositionMs = 0L
    /**
     * Icon x position saved whenever the progress animation stops, so the next play can resume
     * from it.
     */
    private var progressIconX = 0f
    @JvmField var scrollStep = 0

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.lite_view_crop_video, this, true)

        rvVideoFrames.adapter = videoThumbAdapter
        rvVideoFrames.addOnScrollListener(VideoTrimmerScrollListener(this))
        videoView.setOnPreparedListener(VideoTrimmerPreparedListener(this))
        videoView.setOnCompletionListener(VideoTrimmerCompletionListener(this))
        ivPlayBtn.setOnClickListener(VideoTrimmerClickListener(this))
    }

    fun setVideoUri(uri:Uri?){
        // rangeSeekBar is dropped for each new video, so the selection falls back to zero until a
        // seek bar is assigned again.
        rangeSeekBar = null
        videoView.setVideoURI(null)
        videoThumbAdapter.apply {
            // Old thumbnails are cleared and the strip is redrawn empty, so frames from the
            // previous video never stay visible.
            videoThumbAdapter.bitmaps.clear()
            notifyDataSetChanged()
        }
        videoUri = uri
        videoView.setVideoURI(videoUri)
        videoView.requestFocus()
    }

    // Recomputes the selected time range from the scroll position of the frame strip
    fun onVideoFramesScrolled() {
        val layoutManager = rvVideoFrames.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        val firstVisibleChild = layoutManager.findViewByPosition(position)
        val scrollX = if (firstVisibleChild != null) {
            // Pixel scroll offset, assuming equal-width items; for example, a width of 100 at
            // position 3 with left -20 gives 300 + 20 = 320.
            firstVisibleChild.width * position - firstVisibleChild.left
        } else {
            0
        }
        if (Math.abs(lastScrollOffset - scrollX) >= 0) {
            val sidePadding = VideoTrimmerUtil.getSidePadding(context)
            val frameWidth = VideoTrimmerUtil.getFrameWidth(context)
            // At the strip's starting offset only the scroll time is reset, and the selection is
            // left as it was.
            if (scrollX == -sidePadding) {
                scrollTimeMs = 0L
            } else {
                // For example, a videoDuration of 10000, sidePadding 50, scrollX 150 and
                // frameWidth 1000 give 10000 * 200 / 1000 = 2000 ms.
                scrollTimeMs = (videoDuration * (sidePadding + scrollX) / frameWidth).toLong()
                selectedStartMs = (rangeSeekBar?.selectedMinValue ?: 0L) + scrollTimeMs
                selectedEndMs = (rangeSeekBar?.selectedMaxValue ?: 0L) + scrollTimeMs
                currentPositionMs = selectedStartMs
                if (videoView.isPlaying) {
                    videoView.pause()
                    setPlayPauseViewIcon(false)
                }
                // Moving the window ends playback and hides the progress icon until play is
                // pressed again.
                progressIcon.visibility = View.GONE
                seekTo(selectedStartMs)
                checkSelection(selectedStartMs, selectedEndMs)
                rangeSeekBar?.invalidate()
            }
            lastScrollOffset = scrollX
        }
    }

    fun playVideoOrPause() {
        currentPositionMs = videoView.currentPosition.toLong()
        if (videoView.isPlaying) {
            videoView.pause()
            stopProgressAnimation()
        } else {
            videoView.start()
            stopProgressAnimation()
            if (progressIcon.visibility == View.GONE) {
                progressIcon.visibility = View.VISIBLE
            }
            val params = progressIcon.layoutParams as FrameLayout.LayoutParams
            // Resume from the last icon position only while playback is inside the selection
            val resume = selectedStartMs + 1L <= currentPositionMs && currentPositionMs < selectedEndMs
            val startCoord = if (resume) {
                progressIconX.toInt()
            } else {
                rangeSeekBar?.leftCoord ?: 0
            }
            val animator = ValueAnimator.ofInt(startCoord, rangeSeekBar?.rightCoord ?: 0)
            // This matches the animation time to the playback time left; resuming at 5000 with an
            // end of 8000 runs for 3000 ms.
            animator.duration = selectedEndMs - (if (resume) currentPositionMs else selectedStartMs)
            animator.interpolator = LinearInterpolator()
            animator.addUpdateListener(ProgressIconAnimatorListener(this, params))
            animator.start()
            progressAnimator = animator
            // progressUpdater runs alongside the animator and is removed again in
            // stopProgressAnimation and onDetachedFromWindow.
            handler.post(progressUpdater)
        }
        // isPlaying is read after start or pause, so the icon shows the new state.
        setPlayPauseViewIcon(videoView.isPlaying)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the posted runnable and the animator, so neither keeps running for a view that is
        // off screen.
        handler.removeCallbacks(progressUpdater)
        progressAnimator?.cancel()
    }

    fun onVideoCompleted() {
        seekTo(selectedStartMs)
        setPlayPauseViewIcon(false)
    }

    private fun setPlayPauseViewIcon(isPlaying: Boolean) {
        val resource = if (isPlaying) R.drawable.lite_ic_pause_cropped_video_button else R.drawable.lite_ic_play_cropped_video_button
        ivPlayBtn.setImageResource(resource)
    }

    fun pausePlayback() {
        if (videoView.isPlaying) {
            seekTo(selectedStartMs)
            videoView.pause()
            setPlayPauseViewIcon(false)
            progressIcon.visibility = View.GONE
        }
    }

    fun stopProgressAnimation() {
        progressIconX = progressIcon.x
        progressIcon.clearAnimation()
        if (progressAnimator != null && progressAnimator!!.isRunning) {
            // The runnable is removed only while the animator is still running.
            handler.removeCallbacks(progressUpdater)
            progressAnimator?.cancel()
        }
    }

    /**
     * The value is narrowed to Int because VideoView.seekTo takes int milliseconds.
     */
    fun seekTo(ms: Long) {videoView.seekTo(ms.toInt())}

    /**
     * These are initialized after the init block because they are declared below it, so init must
     * not reference them.
     */
    @JvmField val rangeSeekListener = VideoTrimmerRangeListener(this)

    @JvmField val progressUpdater: Runnable = VideoTrimmerPlaybackRunnable(this)

    fun checkSelection(start: Long, end: Long) {
        // This holds whole seconds, truncated; 90500 ms gives 90, shown as 90 % 60 = 30, while
        // exactly 60 stays 60.
        val durationMs = TimeUnit.MILLISECONDS.toSeconds(end - start)
        val displaySeconds = if (durationMs == 60L) {
            durationMs
        } else {
            durationMs % 60
        }
    }

    fun setRestoreState(fromRestore: Boolean) {
        restoreState = fromRestore
    }

    fun findCachedView(id: Int): View? = findViewById(id)

    companion object {
        const val MIN_SCROLL_DELTA = 0

        // The listeners of app.model.feed reach the view through these.
        @JvmStatic fun togglePlayback(view: VideoTrimmerView) = view.playVideoOrPause()
        @JvmStatic fun onPlaybackCompleted(view: VideoTrimmerView) = view.onVideoCompleted()
        @JvmStatic fun onFrameScrolled(view: VideoTrimmerView) = view.onVideoFramesScrolled()
        // Gives the feed listeners access to the private thumbnail adapter.
        @JvmStatic fun adapterOf(view: VideoTrimmerView) = view.videoThumbAdapter
    }
}
