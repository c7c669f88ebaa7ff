/*
 * Lets the user pick a time window of a video using a VideoView, a horizontally scrolling
 * thumbnail strip and a range seek bar, keeping the window as startTime and endTime in
 * milliseconds. Scrolling the strip turns the scrolled pixels into scrollOffset, which shifts both
 * ends of the seek bar's range. Starting playback runs a ValueAnimator that moves a progress icon
 * from its resume point to the seek bar's right edge, with progressRunnable posted on the same
 * handler. The companion functions take the view as an argument, so shown helpers like
 * VideoThumbCallback can reach its private state.
 */
package com.quaralio.lite_android.ui.video.upload.edit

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
import app.ui.bindings.gone
import app.ui.bindings.visible
import app.ui.util.FileDownloadCallback
import app.video.picker.edit.OnCompletionHandler
import app.video.picker.edit.OnPreparedHandler
import app.video.picker.edit.ProgressIconListener
import app.video.picker.edit.RangeSeekListener
import app.video.picker.edit.ScrollListener
import app.video.picker.edit.ThumbAdapter
import app.video.picker.edit.TrimmerProgressRunnable
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.VideoTrimmerUtil
import com.quaralio.lite_android.ui.view.core.RangeSeekBarView
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.android.synthetic.main.lite_video_trimmer_view.view.*
import unnamed.VideoTrimmerClickListener

class VideoTrimmerView : FrameLayout {

    /**
     * The adapter is first built when the constructor binds it to rvVideoFrames, and adapterOf
     * hands out that same instance.
     */
    private val thumbAdapterLazy = lazy { ThumbAdapter(context) }
    private val videoThumbAdapter: ThumbAdapter by thumbAdapterLazy

    private var videoUri: Uri? = null
    private var rangeSeekBar: RangeSeekBarView? = null
    /**
     * handleScroll sets startTime and endTime to the seek bar's selected min and max plus
     * scrollOffset.
     */
    private var startTime = 0L
    private var endTime = 0L
    private var progressAnimator: ValueAnimator? = null
    /**
     * This holds the icon x saved when the animation stops, and togglePlayback resumes from it
     * when playback is still inside the window.
     */
    private var progressStartX = 0f
    private var thumbCount = 0
    private var currentPosition = 0L
    private var scrollPosition = 0
    private var frameWidth = 0
    private var scrollOffset = 0L
    private var restoreState = false
    /**
     * handleScroll multiplies this by the scrolled pixels and divides by one frame width to get
     * milliseconds.
     */
    private var msPerPixel = 0f
    /**
     * This Handler uses the constructing thread's looper, and stopProgressAnimation removes
     * progressRunnable from it.
     */
    private val handler: Handler = Handler()
    var mOnTrimVideoListener: FileDownloadCallback? = null

    private val rangeChangeListener = RangeSeekListener(this)
    private val progressRunnable: Runnable = TrimmerProgressRunnable(this)

    /**
     * The layout is inflated into this view first, because the synthetic references such as
     * rvVideoFrames and videoView only resolve after it. The two click listeners are told apart by
     * 0 and 1.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.lite_video_trimmer_view, this, true)
        rvVideoFrames.adapter = videoThumbAdapter
        rvVideoFrames.addOnScrollListener(ScrollListener(this))
        videoView.setOnPreparedListener(OnPreparedHandler(this))
        videoView.setOnCompletionListener(OnCompletionHandler(this))
        linearVideo.setOnClickListener(VideoTrimmerClickListener(0, this))
        icRotate.setOnClickListener(VideoTrimmerClickListener(1, this))
    }

    private fun setPlayPauseViewIcon(isPlaying: Boolean) {
        if (isPlaying) playView.gone() else playView.visible()
    }

    /**
     * Rewinding to startTime before pausing makes the next play begin at the window start. Nothing
     * happens when the video is not playing.
     */
    fun pauseIfPlaying() {
        if (videoView.isPlaying) {
            seekTo(startTime)
            videoView.pause()
            setPlayPauseViewIcon(false)
            progressIcon.gone()
        }
    }

    fun stopProgressAnimation() {
        // The icon position is saved before anything is cancelled so that a later resume can start
        // from it.
        progressStartX = progressIcon.x
        progressIcon.clearAnimation()
        progressAnimator?.let {
            if (it.isRunning) {
                handler.removeCallbacks(progressRunnable)
                it.cancel()
            }
        }
    }

    /**
     * VideoView takes int milliseconds, so the Long is narrowed.
     */
    fun seekTo(msec: Long) =
        videoView.seekTo(msec.toInt())


    /**
     * For example, 5000 to 35000 gives 30 s, which shows as 30. An exact 60 s span shows 60, while
     * 90 s becomes 90 % 60 = 30.
     */
    fun updateSelectedTime(start: Long, end: Long) {
        val duration = TimeUnit.MILLISECONDS.toSeconds(end - start)
        val formattedTime = if (duration != 60L) duration % 60 else duration
        this@VideoTrimmerView.tvSelectedTime.text =
            context.getString(R.string.lite_time_selected_format, formattedTime.toFloat())
    }

    fun setRestoreState(fromRestore: Boolean) {
        restoreState = fromRestore
    }


    companion object {
        const val INITIAL_STATE = 0

        fun handleScroll(view: VideoTrimmerView) {
            val layoutManager = view.rvVideoFrames.layoutManager as LinearLayoutManager
            val pos = layoutManager.y1()
            val firstVisibleChildView = layoutManager.F(pos)
            // The scroll distance is the first visible child's width times pos, minus that child's
            // left edge. It is 0 when no child is found.
            val scrollX = if (firstVisibleChildView != null) firstVisibleChildView.width * pos - firstVisibleChildView.left else 0
            if (abs(view.scrollPosition - scrollX) >= INITIAL_STATE) {
                view.scrollPosition = scrollX
                val paddingSide = VideoTrimmerUtil.getSidePadding(view.context)
                val thumbWidth = VideoTrimmerUtil.getFrameWidth(view.context)
                // When the strip is at its padded start, the offset is zero and startTime and
                // endTime are not recomputed.
                if (scrollX == -paddingSide) {
                    view.scrollOffset = 0
                } else {
                    // Convert the scrolled distance of the thumbnail strip into a time offset
                    val adjustedScrollX = scrollX + paddingSide
                    // For example, with msPerPixel 1000, scrollX + padding = 240 and thumbWidth
                    // 120, this gives 1000 × 240 / 120 = 2000 ms.
                    view.scrollOffset =
                        (view.msPerPixel * adjustedScrollX / thumbWidth).toLong()
                    // Both ends shift by the same offset, so the window length is kept. A null
                    // seek bar counts as 0.
                    view.startTime = (view.rangeSeekBar?.selectedMinValue ?: 0L) + view.scrollOffset
                    view.endTime = (view.rangeSeekBar?.selectedMaxValue ?: 0L) + view.scrollOffset
                    view.currentPosition = view.startTime
                    if (view.videoView.isPlaying) {
                        view.videoView.pause()
                        view.setPlayPauseViewIcon(false)
                    }
                    view.progressIcon.gone()
                    view.seekTo(view.startTime)
                    view.updateSelectedTime(view.startTime, view.endTime)
                    view.rangeSeekBar?.invalidate()
                }
            }
        }

        fun togglePlayback(view: VideoTrimmerView) =
            with(view) {
                // The position is read before pausing or starting, so the resume check and the
                // animation duration both use it.
                currentPosition = videoView.currentPosition.toLong()
                if (videoView.isPlaying) {
                    videoView.pause()
                    stopProgressAnimation()
                } else {
                    videoView.start()
                    stopProgressAnimation()
                    if (progressIcon.visibility == View.GONE)
                        progressIcon.visible()
                    val layoutParams = progressIcon.layoutParams as FrameLayout.LayoutParams
                    val startPosition =
                        if (startTime + 1 <= currentPosition && endTime > currentPosition) {
                            progressStartX.toInt()
                        } else
                            (rangeSeekBar?.leftCoord ?: 0)
                    val endPosition = rangeSeekBar?.rightCoord ?: 0

                    progressAnimator = ValueAnimator.ofInt(startPosition, endPosition).apply {
                        // The duration is the time left in the window. For example, endTime 30000
                        // and currentPosition 12000 gives 18000 ms.
                        duration = endTime - currentPosition
                        interpolator = LinearInterpolator()
                        addUpdateListener(ProgressIconListener(view, layoutParams))
                        start()
                    }
                    handler.post(progressRunnable)
                }
                // The icon follows videoView.isPlaying as it is after the call.
                setPlayPauseViewIcon(videoView.isPlaying)
            }


        /**
         * This only seeks and updates the icon, and it does not pause playback.
         */
        fun resetToStart(view: VideoTrimmerView) =
            with(view) {
                seekTo(startTime)
                setPlayPauseViewIcon(false)
            }

        fun adapterOf(view: VideoTrimmerView): ThumbAdapter = view.videoThumbAdapter
    }
}
