/*
 * Starts a LiteFeedSession and then replaces the running Koin with one module that binds the
 * FeedEvent qualifier to a FeedEventModelAdapter. That adapter sits over a use case and a data
 * source built on the session's ShareApi. ShareViewModel is asked to share FeedEventShareModel(1)
 * to OTHER, and the test waits until resultLiveData is set. It then checks the result's
 * destination, its link text and the loading flag, and Koin is stopped after each test.
 */
package com.quaralio.lite_android.commonToMainProject.share

import app.share.ShareProvider
import app.share.api.ShareApi
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.share.data.GetShareUrlDataSourceImpl
import com.quaralio.lite_android.commonToMainProject.share.domain.content.FeedEventModelAdapter
import com.quaralio.lite_android.commonToMainProject.share.domain.content.FeedEventShareModel
import com.quaralio.lite_android.commonToMainProject.share.domain.content.ShareableModelAdapterRegistry
import com.quaralio.lite_android.commonToMainProject.share.domain.usecase.GetFeedEventShareUrlUseCase
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import share.content.ShareContent2
import share.content.ShareableProcessor

/** Share a feed event: the share sheet's view model fetches the event's link through ShareApi. */
@RunWith(RobolectricTestRunner::class)
class ShareViewModelTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun sharingAnEventGivesItsLinkAsText() {
        // The session comes first because the module's factory below captures ava to reach its
        // ShareApi.
        val ava = LiteFeedSession("ava@northwind.example")
        stopKoin() // the Application's own Koin gives way to the module under test
        startKoin {
            modules(module {
                // The binding is keyed by both the type ShareableProcessor<*> and the FeedEvent
                // qualifier, and the factory builds a new adapter for each lookup.
                factory<ShareableProcessor<*>>(named(ShareableModelAdapterRegistry.Qualifiers.FeedEvent)) {
                    FeedEventModelAdapter(GetFeedEventShareUrlUseCase(GetShareUrlDataSourceImpl(ava.api<ShareApi>())))
                }
            })
        }
        val viewModel = ShareViewModel(FeedEventShareModel(1), ava.profileRepository)

        viewModel.handleProvider(ShareProvider(ShareDestination.OTHER, R.string.lite_share_text, 0))
        // awaitMain holds the test until the view model has published a result.
        awaitMain { viewModel.resultLiveData.value != null }

        val content = viewModel.resultLiveData.value!!.content as ShareContent2.TextContent
        assertEquals(ShareDestination.OTHER, viewModel.resultLiveData.value!!.destination)
        // The link ends in the event id 1 that was passed to FeedEventShareModel.
        assertEquals("https://backend.example/sharing/event/1", content.text)
        // The check wants false and not null, so the loading flag must have been set and then
        // cleared.
        assertEquals(false, viewModel.loadingLiveData.value)
    }
}
