/*
 * Exercises ModerationViewModel, built on a ConfigApi from the backend's noAuthApi, for reporting
 * and for saving a video. A report is judged by the loading and errors LiveData: an accepted id
 * leaves loading true, while a refused one sets it false and posts an error. The save test writes
 * 16 zero bytes into the cache directory, named after the last path segment of the attachment URL.
 * It then reads the insert recorded by Robolectric's shadow content resolver.
 */
package com.quaralio.consumer.watch

import app.moderation.interactor.ModerationInteractor
import app.moderation2.ModerationViewModel
import android.provider.MediaStore
import app.net.api.ConfigApi
import app.net.api.SurpriseService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A video is reported through the share sheet's view model to moderation_requests, and saved. */
@RunWith(RobolectricTestRunner::class)
class ReportVideoTest {

    @After
    fun tearDown() = stopKoin()

    private fun viewModel(backend: ConsumerBackend) =
        ModerationViewModel(backend.context, ModerationInteractor(backend.noAuthApi<ConfigApi>(), backend.preferences))

    @Test
    fun aReportedVideoTurnsLoadingOnForTheThanksDialog() {
        val viewModel = viewModel(ConsumerBackend())

        viewModel.report(1)
        // The wait accepts any non-null loading value, and the assertion that follows then tells
        // an accepted report from a refused one.
        untilDone { viewModel.loading.value != null }

        assertEquals(true, viewModel.loading.value)
        assertNull(viewModel.errors.value)
    }

    @Test
    fun aRefusedReportTurnsLoadingOffAndReportsTheError() {
        val viewModel = viewModel(ConsumerBackend())
        var error: Exception? = null
        viewModel.errors.observeForever { if (it != null) error = it }

        viewModel.report(999)
        untilDone { error != null }

        assertEquals(false, viewModel.loading.value)
        assertNotNull(error)
    }

    @Test
    fun aSavedVideoGoesToTheDevicesVideoCollection() {
        val backend = ConsumerBackend()
        val viewModel = viewModel(backend)
        val feed = onMain { backend.api<SurpriseService>().getFeedInstance(1) }
        // The optimized URL is used when present, otherwise the plain one, and only its last
        // segment names the cached file.
        val url = feed.attachment.fileOptimizedUrl ?: feed.attachment.fileUrl
        File(backend.context.cacheDir, url.substringAfterLast("/")).writeBytes(ByteArray(16))
        val resolver = shadowOf(backend.context.contentResolver)

        viewModel.saveToDevice(feed.attachment)
        untilDone { resolver.insertStatements.isNotEmpty() }

        val saved = resolver.insertStatements.single()
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("video/mp4", saved.contentValues.getAsString(MediaStore.Video.Media.MIME_TYPE))
    }
}
