/*
 * Runs the record flow on Robolectric. A RecordVideoViewModel works over a RecordVideoInteractor
 * that shares the test's database. It merges clip files into the draft, or leaves the draft
 * without a video when a clip is missing. Each test builds a draft and waits for it to load before
 * calling processVideo, then reads the stored draft back through the same interactor. The last
 * test loads the effect picker's list through the config API. After every test the database is
 * closed and Koin stopped.
 */
package com.quaralio.consumer.ui.video.record

import app.database.DatabaseHolder
import app.prefs2.SurprisePreferences
import app.video.clip.VideoClip
import com.quaralio.consumer.ui.chart_list.charts.SoundItem
import com.quaralio.consumer.watch.onMain
import com.quaralio.consumer.watch.untilDone
import app.effect.picker.EffectsPickerViewModel
import app.moderation.interactor.ModerationInteractor
import app.net.api.ConfigApi
import app.video.preview.effects.filter.EffectsModerationHolder
import com.otaliastudios.cameraview.filter.Filter
import com.quaralio.consumer.ui.video.preview.effect_picker.data.filters.CustomFilters
import com.quaralio.consumer.watch.ConsumerBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Clips recorded with a song and effects become one merged video on the record draft. */
@RunWith(RobolectricTestRunner::class)
class RecordVideoTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = DatabaseHolder(context).database
    /**
     * The interactor works on the same database that close() shuts after each test, so drafts are
     * read back from what it stored.
     */
    private val interactor = RecordVideoInteractor(context, database, SurprisePreferences(context))

    @After
    fun close() {
        database.close()
        stopKoin()
    }

    /**
     * Each clip file holds its own name as text, so reading a merged file back tells which clip's
     * bytes it carries; every clip lasts 3000 ms.
     */
    private fun clip(name: String, effect: EffectData?) =
        VideoClip(3000, File(context.cacheDir, name).apply { writeText(name) }.absolutePath, effect)

    private fun recordDraft(song: SoundItem?): RecordVideoViewModel {
        val viewModel = RecordVideoViewModel("draft-1", interactor)
        viewModel.initDraft(null, song)
        // The observer keeps the LiveData active so its value is filled while the test waits on
        // it.
        viewModel.draftLiveData.observeForever { }
        untilDone { viewModel.draftLiveData.value?.videoDraft != null }
        return viewModel
    }

    @Test
    fun clipsWithASongAndEffectsAreMergedIntoTheDraft() {
        val song = SoundItem("1001", "", "Paper Lanterns", "The Quiet Hours", songUrl = "https://backend.example/media/song-1001.wav")
        val viewModel = recordDraft(song)
        var saved = false

        // The first clip has the sepia effect and the second none; only the first one's effect is
        // expected in the draft's effect list.
        viewModel.processVideo(listOf(clip("a.mp4", EffectData(1, "sepia")), clip("b.mp4", null)), 30000, true, { saved = true }, { })
        untilDone { saved }

        val draft = onMain { interactor.getRecordVideoDraft() }
        assertTrue(draft.applyMusic)
        assertEquals("Paper Lanterns", draft.soundDraftInfo.songName)
        assertEquals(listOf(EffectData(1, "sepia")), draft.effectData)
        assertEquals(2, draft.videoClips.size)
        assertEquals(30000L, draft.maxTime)
        // The merged file reads "a.mp4", the text of the first clip.
        assertEquals("a.mp4", File(draft.mergedVideoPath!!).readText())
    }

    @Test
    fun aFailedMergeLeavesTheDraftWithoutAVideo() {
        val viewModel = recordDraft(null)
        var failed = false

        // The first clip points at a path that does not exist, so the failure callback runs
        // instead of the success one.
        viewModel.processVideo(listOf(VideoClip(3000, "/missing/a.mp4", null), clip("b.mp4", null)), 30000, true, { }, { failed = true })
        untilDone { failed }

        val draft = onMain { interactor.getRecordVideoDraft() }
        assertEquals(null, draft.mergedVideoPath)
        // After the failed merge the draft does not keep the 30000 passed to processVideo: it
        // holds 15000.
        assertEquals(15000L, draft.maxTime)
    }

    @Test
    fun theEnabledEffectsOfTheAppConfigAreOfferedWithTheirCameraFilters() {
        val backend = ConsumerBackend(null)
        val picker = EffectsPickerViewModel(EffectsModerationHolder(ModerationInteractor(backend.noAuthApi<ConfigApi>(), backend.preferences)))
        // The effects stay null until the config answer has arrived.
        untilDone { picker.effects.value != null }

        val effects = picker.effects.value!!
        assertEquals(listOf("sepia", "pixelate", "wave"), effects.map { it.imageKey })
        assertEquals(listOf(1, 2, 3), effects.map { it.order })
        // Entry 1 is pixelate; its filter class is instantiated and must be an instance of the
        // class CustomFilters.PIXELATE names.
        val pixelate: Filter = effects[1].effectItem.filter.newInstance()
        assertTrue(CustomFilters.PIXELATE.filterClass.isInstance(pixelate))
    }
}
