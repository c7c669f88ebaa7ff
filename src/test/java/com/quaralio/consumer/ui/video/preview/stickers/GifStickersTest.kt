package com.quaralio.consumer.ui.video.preview.stickers

import app.giphy.model.GiphyViewModel
import app.net.api.StickerApi
import app.prefs2.SurprisePreferences
import com.quaralio.consumer.watch.onMain
import com.quaralio.consumer.watch.untilDone
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer

/** Job 4: the sticker sheet shows trending GIF stickers, then those a search finds. */
@RunWith(RobolectricTestRunner::class)
class GifStickersTest {

    @Test
    fun trendingStickersGiveWayToSearchResults() {
        StandInServer.startOnce()
        val api = Retrofit.Builder().baseUrl("https://api.giphy.com/v1/").addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient()).build().create(StickerApi::class.java)
        val viewModel = GiphyViewModel(GiphyDataSource(api, SurprisePreferences(RuntimeEnvironment.getApplication())))
        untilDone { viewModel.gifs.value != null }
        val trending = viewModel.gifs.value!!.size

        onMain { SearchGiphy(viewModel, "happy")() }

        assertEquals(3, trending)
        assertEquals(listOf("gs1", "gs3").map { "https://api.giphy.com/media/$it-200w.gif" }, viewModel.gifs.value!!.map { it.url })
    }
}
