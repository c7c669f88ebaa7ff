/*
 * Tests the camera recording view hosted alone in a plain activity, with the max time set to 15000
 * and the recorded callback storing clips in a field. recordFor toggles the record button on,
 * advances the main looper by the given seconds and toggles it off. The progress view's intervals
 * then show where each pause fell. Saving hands the clips on only when enough has been recorded,
 * and discarding drops the last interval and moves the progress back to the previous interval's
 * time.
 */
package com.quaralio.lite_android.ui.video.record.view

import android.view.View
import android.widget.ImageView
import com.quaralio.R
import com.quaralio.lite_android.ui.view.core.RecordingProgressView
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import video.clip.VideoClip

/** The record screen's camera view: clips recorded with the record button, saved or discarded. */
@RunWith(RobolectricTestRunner::class)
class CameraRecordingViewTest {
    private val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
    private val view = CameraRecordingView(activity, null).also { activity.setContentView(it) }
    private val progress = view.findViewById<RecordingProgressView>(R.id.progress)
    private var recorded: List<VideoClip>? = null

    init {
        view.onVideoRecorded = { clips, _ -> recorded = clips }
        view.setMaxRecordingTime(15_000)
    }

    private fun recordFor(seconds: Long) {
        val button = view.findViewById<RecordZoomView>(R.id.recordZoomView)
        button.toggleRecording() // starts a clip and its countdown
        // Idling the main looper for that time runs the countdown's scheduled work without real
        // waiting.
        ShadowLooper.idleMainLooper(seconds, SECONDS)
        button.toggleRecording() // pauses: the clip ends where the progress stands
    }

    @Test
    fun clipsPastThreeSecondsAreHandedOnWhenSavedAndTheLastCanBeDiscarded() {
        recordFor(2)
        recordFor(2)
        val (first, second) = progress.intervals
        // The ranges allow for a last tick missed before each pause. Two seconds leaves the first
        // interval between 1500 and 2000, and four seconds in all leaves the second between 3500
        // and 4000, so interval times are cumulative.
        assertTrue(first.time in 1500..2000 && second.time in 3500..4000) // where each pause left the progress
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btnDiscard).visibility)

        view.findViewById<ImageView>(R.id.btnSave).performClick()
        // The callback is expected to receive a list equal to the intervals the progress view
        // holds.
        assertEquals(progress.intervals, recorded)

        view.findViewById<ImageView>(R.id.btnDiscard).performClick()
        assertEquals(listOf(first), progress.intervals)
        // After the discard, the progress equals the remaining interval's time, here between 1500
        // and 2000.
        assertEquals(first.time.toInt(), progress.progress)
    }

    @Test
    fun aRecordingOfThreeSecondsOrLessIsNotHandedOn() {
        // Three seconds leaves the progress at 3000 or less, which the save does not hand on:
        // recorded stays null and the seconds label is shown.
        recordFor(3)
        view.findViewById<ImageView>(R.id.btnSave).performClick()
        assertNull(recorded)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.labelRecordSeconds).visibility)
    }
}
