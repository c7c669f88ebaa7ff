/*
 * Serves a fixed JSON array of three events to FeedDataSourceImpl through an OkHttp interceptor,
 * so no request leaves the test. Retrofit tries ResultListConverterFactory before Gson. The data
 * source is built over FeedApi, a DorvoRaDataSourceImpl on SurpriseBoxApi, preferences, a profile
 * repository for user 7, and Gson. getAllEvents is expected to turn the Nomination and Post events
 * into typed items in server order and leave out the Reaction event.
 */
package com.quaralio.lite_android.data_source

import app.network.api.FeedApi
import app.network.api.SurpriseBoxApi
import app.network.converter.ResultListConverterFactory
import app.profile.data.ProfileRepository
import com.google.gson.Gson
import com.quaralio.lite_android.database.entity.Profile
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.providers.PreferencesProviderImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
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
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The team feed: the server's events become the feed items the lite feed shows, one kind per parent type. */
@RunWith(RobolectricTestRunner::class)
class FeedDataSourceTest {
    /**
     * Author 7 matches the profile's id, while author 8 does not; the Reaction's own parent_type
     * is "None".
     */
    private val events = """[
        {"id":1,"author":{"id":7,"full_name":"Ann Lee"},"created_at":100,"likes_count":2,"parent_type":"Nomination",
         "parent":{"id":11,"message":"Great work","nominator_full_name":"Ann Lee","sub_categories":[{"id":3,"name":"Teamwork"}]}},
        {"id":2,"author":{"id":8,"full_name":"Bo Ek"},"created_at":200,"parent_type":"Post",
         "parent":{"id":12,"message":"Hello","attachments":[{"id":5,"file_url":"u","resource_type":"photo"}]}},
        {"id":3,"author":{"id":8},"parent_type":"Reaction","parent":{"id":13,"parent_type":"None"}}
    ]"""

    /** The signed-in user, id 7. */
    private val me = object : ProfileRepository {
        // No profile is ever emitted, so only fetchProfile's answer is used.
        override fun observeProfile(): Flow<Profile> = emptyFlow()
        // The first argument, 7, is the id the editable check is expected to compare with the
        // author.
        override suspend fun fetchProfile() = Profile(7, 3, "", "", "", "Ann Lee", "", "AL", "user", "", null, null, null,
            null, null, null, false, null, null, null, null)
    }

    @Test
    fun theTeamFeedMapsEachEventByItsParent() = runBlocking {
        // Every request gets this same body whatever its path, including any call made through
        // SurpriseBoxApi.
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(events.toResponseBody("application/json".toMediaType())).build()
        }).build()
        // Retrofit uses the first converter factory that accepts a type, so the order here
        // matters; the base url is required but never reached.
        val retrofit = Retrofit.Builder().baseUrl("https://backend.example/").client(client)
            .addConverterFactory(ResultListConverterFactory()).addConverterFactory(GsonConverterFactory.create()).build()
        val preferences = PreferencesProviderImpl(RuntimeEnvironment.getApplication(), Gson())
        val feed = FeedDataSourceImpl(retrofit.create(FeedApi::class.java),
            DorvoRaDataSourceImpl(retrofit.create(SurpriseBoxApi::class.java), preferences, Gson()), preferences, me, Gson())

        val items = feed.getAllEvents()

        // Three events in and two items out: the Reaction is dropped.
        assertEquals(2, items.size)
        val nomination = items[0] as FeedEventNomination
        // created_at 100 becomes 100_000, which is the value multiplied by 1000.
        assertEquals(100_000L, nomination.createdAt)
        // The nomination's author 7 is the signed-in user, so it is editable, while the post's
        // author 8 gives false.
        assertEquals(true, nomination.isEditable)
        assertEquals("Teamwork", nomination.parent.subCategories.single().name)
        val post = items[1] as FeedEventPost
        assertEquals(false, post.isEditable)
        // "file_url":"u" ends one level down, under the attachment's attachment.
        assertEquals("u", post.parent.attachments.single().attachment.fileUrl)
    }
}
