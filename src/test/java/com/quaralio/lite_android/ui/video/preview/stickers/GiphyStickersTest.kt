/*
 * Checks the sticker sheet's model resolved from the Koin graph. After StandInServer.startOnce()
 * the model loads trending stickers without being asked, and searchGiphy replaces that list with
 * the search's results. Each wait polls giphyList until the expected state is reached, and the
 * URLs are then compared in order.
 */
package com.quaralio.lite_android.ui.video.preview.stickers

import app.preview.stickers.GiphyViewModel
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** The preview's sticker sheet model: trending GIF stickers first, then a search's, from Giphy. */
@RunWith(RobolectricTestRunner::class)
class GiphyStickersTest {
    init {
        loadKoinModules(allModules) // as LiteActivity does
    }

    @Test
    fun trendingStickersThenASearchsReplaceThem() {
        // This runs before the model is resolved, because the model starts its first load on its
        // own, as the wait below relies on.
        StandInServer.startOnce()
        val viewModel = get(GiphyViewModel::class.java) // from videoModule
        awaitMain { viewModel.giphyList.value != null }
        assertEquals(
            listOf("gs1", "gs2", "gs3").map { "https://api.giphy.com/media/$it-200w.gif" },
            viewModel.giphyList.value!!.map { it.url })

        viewModel.searchGiphy("happy")
        // The search result is recognised by its size of two, so the wait relies on the trending
        // list having another size, here three.
        awaitMain { viewModel.giphyList.value!!.size == 2 }
        assertEquals(
            listOf("gs1", "gs3").map { "https://api.giphy.com/media/$it-200w.gif" },
            viewModel.giphyList.value!!.map { it.url })
    }
}
