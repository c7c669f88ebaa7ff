/*
 * Builds a Retrofit with PaginationInterceptor, ResultListConverterFactory ahead of Gson, and
 * ErrorHandlingCallAdapterFactory, then feeds it fixed bodies through a fake interceptor. The
 * tests cover three response shapes. The first is a bare array with Has-More-Page and Total-Count
 * headers. The second is an object with data, has_more_page and total_count. The third is a bare
 * array read by getEvents. Plain list methods receive just the items, while getRecentWinners
 * receives the paged wrapper with its counts.
 */
package app.network

import app.network.api.FeedApi
import app.network.api.SurpriseBoxApi
import app.network.calladapter.ErrorHandlingCallAdapterFactory
import app.network.converter.ResultListConverterFactory
import app.network.interceptor.PaginationInterceptor
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The lite paging rules: a list comes from a PagedList body or from a bare array with the page headers; @NoUnwrap keeps the array. */
@RunWith(RobolectricTestRunner::class)
class PagingRulesTest {

    /**
     * PaginationInterceptor is added before the fake server, so it sees the server's response and
     * its headers on the way back.
     */
    private fun retrofit(body: String, vararg headers: Pair<String, String>): Retrofit {
        val client = OkHttpClient.Builder()
            .addInterceptor(PaginationInterceptor())
            .addInterceptor(Interceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .apply { headers.forEach { header(it.first, it.second) } }
                    .body(body.toResponseBody("application/json".toMediaType())).build()
            }).build()
        // Retrofit offers each body type to its converter factories in the order they were added,
        // so ResultListConverterFactory gets the first chance and Gson handles whatever it
        // declines.
        return Retrofit.Builder().baseUrl("https://backend.example/").client(client)
            .addConverterFactory(ResultListConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(Gson()))
            .build()
    }

    @Test
    fun pageHeadersWrapABareArray() = runBlocking {
        // The same two headers are sent with both calls.
        val headers = arrayOf("Has-More-Page" to "true", "Total-Count" to "40")

        // getEventComments returns a plain list, so the headers are dropped and the items come
        // through as ids 1 and 2.
        val comments = retrofit("""[{"id":1},{"id":2}]""", *headers).create(FeedApi::class.java)
            .getEventComments(9, null, null, 2)
        // getRecentWinners returns the wrapper, and its hasMorePage and totalCount come from the
        // headers: true and 40.
        val winners = retrofit("""[{"id":5}]""", *headers).create(SurpriseBoxApi::class.java)
            .getRecentWinners(null, null, 1)

        assertEquals(listOf(1L, 2L), comments.map { it.id })
        assertEquals(listOf(5L), winners.data.map { it.id })
        assertEquals(true, winners.hasMorePage)
        assertEquals(40, winners.totalCount)
    }

    @Test
    fun aPagedListBodyIsUnwrappedToItsData() = runBlocking {
        // No headers are sent here, because the counts travel in the body; the list method still
        // gets only data.
        val comments = retrofit("""{"data":[{"id":3}],"has_more_page":false,"total_count":1}""")
            .create(FeedApi::class.java).getEventComments(9, null, null, 20)

        assertEquals(listOf(3L), comments.map { it.id })
    }

    @Test
    fun noUnwrapKeepsTheArray() = runBlocking {
        // Neither headers nor a wrapper are present, and ids 7 and 8 come back in their original
        // order.
        val events = retrofit("""[{"id":7},{"id":8}]""").create(FeedApi::class.java).getEvents("all")

        assertEquals(listOf(7L, 8L), events.map { it.id })
    }
}
