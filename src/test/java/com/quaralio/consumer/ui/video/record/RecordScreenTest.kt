package com.quaralio.consumer.ui.video.record

import android.Manifest
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.video.clip.VideoClip
import com.quaralio.R
import com.quaralio.consumer.ui.video.preview.PreviewFragment
import com.quaralio.consumer.ui.video.send.send_to.SendToFragment
import com.quaralio.consumer.watch.VideoListScreenTest
import com.quaralio.consumer.watch.newMember
import com.quaralio.consumer.watch.untilDone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Jobs 1 and 4 of the record part from the screen, and the send flow they lead to: the record
 * screen (camera and microphone granted) merges the clips its camera hands over and opens the
 * preview, whose "next" opens the send flow's receiver screen on the same draft.
 */
@RunWith(RobolectricTestRunner::class)
class RecordScreenTest {

    @After
    fun tearDown() {
        VideoListScreenTest.closeActivities()
        stopKoin()
    }

    private val backend = newMember()
    private val activity = VideoListScreenTest.start(VideoListScreenTest.Host::class.java)

    /** The screen the navigation host shows. */
    private fun shown(): Fragment? =
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** Records a clip on the record screen and goes on from its preview; gives the receiver screen then shown. */
    private fun recordAndGoOnToSend(): SendToFragment {
        shadowOf(backend.context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val record = activity.open(R.navigation.nav_graph_record) as RecordVideoFragment
        untilDone { record.viewModel.draftLiveData.value?.videoDraft != null }
        // what the camera view hands over once recording stops: the clip it wrote
        record.onClipsRecorded(listOf(VideoClip(3000, File(backend.context.cacheDir, "take.mp4").apply { writeText("take") }.path, null)), true, 15000)
        fun preview() = shown() as? PreviewFragment
        untilDone { preview()?.view != null && preview()!!.getViewModel().recordDraftLiveData.value?.videoDraft?.mergedVideoPath != null }
        preview()!!.requireView().findViewById<View>(R.id.btnNext).performClick()
        untilDone { shown() is SendToFragment }
        assertEquals(record.draftId, (shown() as SendToFragment).draftId)
        return shown() as SendToFragment
    }

    @Test
    fun recordedClipsOpenThePreviewWhoseNextOpensTheSendToScreen() {
        assertEquals(R.id.sendToScreen, recordAndGoOnToSend().findNavController().currentDestination?.id)
    }
}
