/*
 * Tests, under Robolectric, the surprise day prize map and prize collection view models against
 * the server, plus a bitmap loader and a collection whose sources fail. Each server test signs in
 * by building a LiteFeedSession, takes a view model from Koin or builds one, and observes its
 * LiveData with an empty observer so it stays active. It then waits with awaitMain until the
 * wanted value arrives before asserting on it.
 */
package com.quaralio.lite_android.ui.surprise_day

import app.animation.Result2
import app.dorvora.DorvoRaHintSource
import app.dorvora.DorvoRaPrizeCollectionSource
import app.dorvora.map.DorvoRaMapViewModel
import app.model2.GeoPoint
import app.network.api.ProfileApi
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.interactors.dorvora.DorvoRaPrizeCollectionItem
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import com.quaralio.lite_android.ui.surprise_day.map.DorvoRaUserPrizesViewModel
import com.quaralio.lite_android.ui.surprise_day.prizecollection.DorvoRaPrizeCollectionViewModel
import com.quaralio.lite_android.utils.BitmapLoader
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

/** Surprise day's prize map and prize collection, as dorvoRaModule wires their view models to the server. */
@RunWith(RobolectricTestRunner::class)
class DorvoRaPrizesTest {
    init {
        // JUnit makes a new instance for each test method, so this runs before every test.
        loadKoinModules(allModules) // as LiteActivity does
    }

    @Test
    fun theMapPlacesBenAndListsHisStickers() {
        val session = LiteFeedSession("ben@northwind.example") // signs in; the session is kept in the app's preferences
        // runBlocking waits until the server has stored Ben's location, so the map reads the new
        // point.
        runBlocking { session.api<ProfileApi>().updateProfile(mapOf("latitude" to 39.78, "longitude" to -89.65)) }
        // as dorvoRaModule builds it; the signed-in profile is the session's (the app keeps it in its own database)
        val map = DorvoRaMapViewModel(KoinContextHandler.get().get(), session.profileRepository)
        map.users.observeForever { }
        // The list can arrive before it holds the signed-in member, so the wait holds until an
        // entry marked isCurrentUser appears.
        awaitMain { map.users.value!!.any { it.isCurrentUser } }
        // single fails the test if no entry, or more than one, is marked as the current user.
        val ben = map.users.value!!.single { it.isCurrentUser }
        // The coordinates must come back exactly as they were sent in updateProfile.
        assertEquals(GeoPoint(39.78, -89.65), ben.location)

        val prizes = KoinContextHandler.get().get<DorvoRaUserPrizesViewModel>()
        prizes.prizes.observeForever { }
        // The observer is attached first, so the loaded value reaches an active LiveData.
        prizes.loadPrizesForUser(ben.id)
        awaitMain { prizes.prizes.value != null }
        assertTrue(prizes.prizes.value!!.any { it.isSticker && it.name == "Cup" })
    }

    @Test
    fun theCollectionListsPrizesByCategoryAndSearch() {
        LiteFeedSession("ben@northwind.example")
        val collection = KoinContextHandler.get().get<DorvoRaPrizeCollectionViewModel>()
        collection.itemsLiveData.observeForever { }
        awaitMain { collection.itemsLiveData.value != null }
        // Categories are read only after items have come, and their order is asserted.
        assertEquals(listOf("Food", "Experiences"), collection.categoriesLiveData.value)

        // The keyword is set before loadInitial reloads, so the wait is for a list of exactly one
        // item.
        collection.searchKeyword = "coffee"
        collection.loadInitial()
        awaitMain { collection.itemsLiveData.value!!.size == 1 }
        // The cast is needed because the list holds items of a wider type.
        assertEquals("Bean There", (collection.itemsLiveData.value!!.single() as DorvoRaPrizeCollectionItem).providedBy)
    }

    /** A member's sticker that the map cannot load is given up after a few tries. */
    @Test
    fun aStickerThatCannotLoadIsGivenUp() {
        val url = "https://backend.example/api/v1/missing.png"
        // Channel.BUFFERED gives the channel the default buffer size rather than none.
        val loader = BitmapLoader(MainScope(), Channel(Channel.BUFFERED))
        loader.loadBitmap(RuntimeEnvironment.getApplication(), url)
        // getValue throws if no job was recorded for the URL; the test ends once that job is
        // complete, whatever its result.
        awaitMain { loader.urlToJobRequests.getValue(url).isCompleted }
    }

    /** With no network the collection shows its error state, and its retry, in place of the list. */
    @Test
    fun aCollectionThatCannotLoadShowsItsErrorState() {
        // Fake sources stand in for the server, so no request is made.
        val collection = DorvoRaPrizeCollectionViewModel(
            object : DorvoRaPrizeCollectionSource {
                // Every fetch fails, whatever the category, cursor or page.
                override suspend fun fetchPrizeCollectionItems(categoryName: String?, subCategory: String?, cursor: Long?, page: Int?) =
                    Result2.Error(IOException("no network"))
            },
            object : DorvoRaHintSource {
                override suspend fun fetchDorvoRaHints() = Result2.Success(listOf("Food"))
            })
        collection.itemsLiveData.observeForever { }
        awaitMain { collection.itemsLiveData.value != null }
        // On failure the items become an empty list rather than staying null, which ends the wait
        // above.
        assertEquals(emptyList<Any>(), collection.itemsLiveData.value)
        assertEquals(true, collection.errorStateLiveData.value)
    }
}
