/*
 * Draws a song as a row of random bars and moves a cyan highlight along it as playback advances.
 * Before it is first drawn after attach, the view records its parent's width. loadWaveform turns
 * that width and the video length into a bars-per-second step, fills amplitudes with one random
 * value per bar, and asks for a new layout. onMeasure then makes the view one bar spacing wide per
 * amplitude. startPlayback and seekToOffset move firstPartNum on the main thread, and onDraw
 * colours the bars before that index cyan and the rest white.
 */
package com.quaralio.consumer.ui.chart_list.trim_song

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import app.draft.SongDraftInfo
import app.common.ioCoroutineContext
import com.quaralio.R
import java.util.LinkedList
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs

class SongWaveformView(context: Context, attrs: AttributeSet?): View(context, attrs), CoroutineScope {

    override val coroutineContext: CoroutineContext get() = ioCoroutineContext(coroutineScope)
    /**
     * Parent job of the coroutines launched from this view; onDetachedFromWindow cancels it, which
     * stops the playback loop.
     */
    private val coroutineScope = SupervisorJob()

    private val strokeWidth = 5
    private val barSpacing = 10

    private val amplitudes: ArrayList<Int> = arrayListOf()
    private val highlightPaint: Paint = Paint()
    private val whitePaint: Paint = Paint()

    /**
     * Width of the parent, not of this view, copied in by the pre-draw runnables; it stays zero
     * until then.
     */
    private var viewWidth: Int = 0

    /**
     * Bar index that seekToOffset sets and that the playback loop jumps back to.
     */
    private var startPartNum = 0
    /**
     * Number of leading bars drawn in the highlight colour; onDraw clamps it to the bar count.
     */
    var firstPartNum = 0

    /**
     * Bars per second of song, set in loadWaveform; each playback tick waits 1000 / stepDuration
     * ms.
     */
    private var stepDuration: Long = 0
    private var job: Job? = null

    /**
     * Arranges for viewWidth to be taken from the parent once, just before the parent next draws,
     * either now or after the view is attached.
     */
    init{
        if(isAttachedToWindow){
            val parent: View = this.parent as View
            OneShotPreDrawListener.add(parent, LayoutWidthRunnable(parent, this@SongWaveformView))
        }else{
            addOnAttachStateChangeListener(AttachStateListener(this, this@SongWaveformView))
        }
    }

    fun loadWaveform(songDraftInfo: SongDraftInfo, videoDuration: Long){
        val list = LinkedList<Int>()
        val songSeconds = songDraftInfo.songDuration / 1000
        val videoSeconds = videoDuration / 1000

        // Chosen so that the video's length spans the parent width, in integer division: 1080 px
        // and 30 000 ms give 1080 / 30 / 10 = 3.
        stepDuration = (viewWidth / videoSeconds / barSpacing).toLong()
        // The range is inclusive, so a 180 s song at 3 bars per second gives 541 amplitudes in
        // -50..50.
        for(i in 0..(songSeconds * stepDuration)){
            val x = Random().nextInt(101) - 50
            list.add(x)
        }
        setListWithData(list)
        // A new layout is needed because onMeasure takes the width from the bar count.
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        highlightPaint.strokeWidth = strokeWidth.toFloat()
        highlightPaint.color = context.getColor(R.color.cyan)
        whitePaint.strokeWidth = strokeWidth.toFloat()
        whitePaint.color = context.getColor(R.color.white)

        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        if (amplitudes.isNotEmpty()) {
            val size = amplitudes.size
            val points = FloatArray(size *4)

            for (i in 0 until size) {
                val amplitude = amplitudes[i]

                val startX = i * barSpacing
                // Each bar is a vertical line centred in the view, and amplitude 50 reaches both
                // edges: height 200 and amplitude -30 give 60, so the line runs from y 40 to y
                // 160.
                val stopY =
                    -abs(amplitude * canvas.height / 100) + canvas.height / 2
                val startY =
                    abs(amplitude * canvas.height / 100) + canvas.height / 2


                // drawLines reads four floats per segment, the x and y of each end.
                points[i * 4] = startX.toFloat()
                points[i * 4 + 1] = stopY.toFloat()
                points[i * 4 + 2] = startX.toFloat()
                points[i * 4 + 3] = startY.toFloat()
            }

            // Keeps the drawLines ranges inside points.
            if(firstPartNum > size) firstPartNum = size

            // Counts are in floats, so 4 * firstPartNum covers the first firstPartNum bars and the
            // second call draws the rest.
            canvas.drawLines(points, 0, 4 * firstPartNum, highlightPaint)
            canvas.drawLines(points, 4 * firstPartNum, 4 * (size-firstPartNum), whitePaint)
        }
    }

    private fun setListWithData(amplitudeList: List<Int>) {
        amplitudes.clear()
        amplitudes.addAll(amplitudeList)
    }

    fun startPlayback(){
        // Cancelling first keeps a seek from leaving two loops advancing firstPartNum.
        job?.cancel()
        // Without a step there is no tick to wait for.
        if (stepDuration <= 0L) return
        // Runs on the main thread, so invalidate and the firstPartNum updates happen on the UI
        // thread.
        job = launch(Dispatchers.Main) {
            delay(1000/stepDuration)
            while (true){
                // Jump back to the start once the highlight has run past the visible width
                if(firstPartNum*barSpacing > startPartNum*barSpacing + viewWidth){
                    // With a 1080 px parent and 10 px bars, this fires once firstPartNum passes
                    // startPartNum + 108.
                    firstPartNum = startPartNum
                }
                firstPartNum++
                invalidate()
                delay(1000/stepDuration)
            }
        }
    }

    fun seekToOffset(offset: Float){
        // offset is a percent of the bar count: 541 bars at 25 give bar 135.
        startPartNum = (amplitudes.size * offset / 100).toInt()
        firstPartNum = startPartNum
        startPlayback()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        coroutineScope.cancel()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is forced to exactly one spacing per bar, whatever the parent allows; the
        // height spec passes through unchanged.
        val w = MeasureSpec.makeMeasureSpec(barSpacing * amplitudes.size, MeasureSpec.EXACTLY)
        super.onMeasure(w, heightMeasureSpec)
    }

    /**
     * Removes itself on attach, then adds a one-shot pre-draw listener on the parent that copies
     * the parent's width into viewWidth.
     */
    class AttachStateListener(
        private val host: View,
        private val waveform: SongWaveformView
    ): View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(v: View) {
            host.removeOnAttachStateChangeListener(this)
            val view = v.parent as View
            OneShotPreDrawListener.add(view, AttachLayoutRunnable(view, this))
        }

        override fun onViewDetachedFromWindow(v: View) {}

        class AttachLayoutRunnable(
            private val view: View,
            private val listener: AttachStateListener
        ): Runnable {

            override fun run() {
                listener.waveform.viewWidth = view.width
            }
        }

    }

    /**
     * Copies the given view's width into viewWidth; init passes the parent here.
     */
    class LayoutWidthRunnable(
        private val view: View,
        private val waveform: SongWaveformView
    ): Runnable {

        override fun run() {
            waveform.viewWidth = view.width
        }
    }

}
