package com.quaralio.lite_android.ui.video.record

import com.quaralio.lite_android.data_source.AppConfigDataSourceImpl
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.io.enums.ReactionParentType
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import video.clip.VideoClip

/** Recording a reaction: the recorded clips merged onto the record draft, with the config's hints. */
@RunWith(RobolectricTestRunner::class)
class RecordVideoTest {
    init {
        loadKoinModules(allModules) // as LiteActivity does: lite_db's converters take its Gson
    }

    private val context = RuntimeEnvironment.getApplication()
    private val session = LiteFeedSession("ben@northwind.example")
    private val interactor = RecordVideoInteractor(context, session.database.recordVideoDraftDao(),
        AppConfigDataSourceImpl(session.api(), session.preferences))
    private val viewModel = VideoRecordViewModel(interactor)

    private fun clip(name: String, bytes: ByteArray) =
        VideoClip(2000, File(context.cacheDir, name).apply { writeBytes(bytes) }.absolutePath)

    @Test
    fun recordedClipsAreMergedOntoTheDraft() {
        viewModel.recordDraftLiveData.observeForever { }
        viewModel.createDraft()
        awaitMain { viewModel.recordDraftLiveData.value != null }
        viewModel.loadReactionHints(ReactionParentType.MISSION)
        awaitMain { viewModel.reactionHints.value != null }
        assertEquals(listOf("Say thanks!"), viewModel.reactionHints.value)

        val clips = listOf(clip("a.mp4", byteArrayOf(1, 2, 3)), clip("b.mp4", byteArrayOf(4, 5)))
        var merged = false
        viewModel.processVideo(clips, 30_000, true, { merged = true }, { })
        awaitMain { merged && viewModel.recordDraftLiveData.value!!.maxTime == 30_000L }

        val draft = viewModel.recordDraftLiveData.value!!
        assertEquals(clips, draft.videoClips)
        assertEquals(true, draft.isFront)
        // the device stand-in's merge keeps the first clip
        assertArrayEquals(byteArrayOf(1, 2, 3), File(draft.mergedVideoPath).readBytes())
    }

    @Test
    fun aFailedMergeLeavesTheDraftWithoutAVideo() {
        viewModel.createDraft()
        awaitMain { runBlocking { interactor.getRecordVideoDraft() } != null }
        var failed = false
        viewModel.processVideo(listOf(VideoClip(1000, "/missing.mp4"), VideoClip(1000, "/gone.mp4")), 15_000, false, { }, { failed = true })
        awaitMain { failed }
        assertNull(runBlocking { interactor.getRecordVideoDraft() }!!.mergedVideoPath)
    }
}
