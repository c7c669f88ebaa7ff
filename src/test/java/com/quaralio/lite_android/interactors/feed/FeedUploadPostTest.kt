/*
 * Both tests build SendPostInteractorImpl by hand from a LiteFeedSession's api and daos, with an
 * attachment cache over memberDao. The first wraps it so the created item is held until the upload
 * flow is collected, runs FeedUploadPostInteractorImpl.uploadPost, and checks the last update and
 * the feed repository. The second seeds the cache with an uploaded clip under its uri and checks
 * that send.loadFeedItem returns a post with one attachment.
 */
package com.quaralio.lite_android.interactors.feed

import android.net.Uri
import app.feed.model.CreatedNominationItem
import app.feed.model.CreatedPost
import app.feed.model.FileData
import app.feed.model.PostAttachment
import app.feed.usecase.FeedItemLoader
import com.quaralio.lite_android.data_source.CategoriesDataSourceImpl
import com.quaralio.lite_android.data_source.CreatedReactionDataSourceImpl
import com.quaralio.lite_android.data_source.PostAttachmentsCacheDataSourceImpl
import com.quaralio.lite_android.data_source.PostDataSourceImpl
import com.quaralio.lite_android.data_source.ProfileDataSourceImpl
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.io.model.feed.ParentPost
import com.quaralio.lite_android.io.model.gallery_items.ImageItem
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A post written in the composer is sent to the server and comes back as the user's feed event. */
@RunWith(RobolectricTestRunner::class)
class FeedUploadPostTest {

    @Test
    fun aNewPostIsSentAndEndsAsItsFeedEvent() {
        val ava = LiteFeedSession("ava@northwind.example")
        val cache = PostAttachmentsCacheDataSourceImpl(ava.database.memberDao())
        val send = SendPostInteractorImpl(RuntimeEnvironment.getApplication(), PostDataSourceImpl(ava.api()), cache,
            CategoriesDataSourceImpl(ava.api(), ava.api()),
            CreatedReactionDataSourceImpl(ava.database.mediaDao(), ava.api(),
                ProfileDataSourceImpl(ava.api(), ava.database.profilesDao(), ava.preferences, ava.database.teamMemberDao())))
        // The upload starts at once, and its channel keeps nothing for a collector that comes after it
        // closed: the server's answer is held until this test collects, as the feed does before it ends.
        val collecting = CountDownLatch(1)
        // Delegation with by forwards every FeedItemLoader member to send except loadFeedItem.
        val held = object : FeedItemLoader by send {
            // The real call runs first, then its thread blocks up to ten seconds on the latch; if
            // nothing collects in that time, the result is returned anyway.
            override suspend fun loadFeedItem(createdNominationItem: CreatedNominationItem, callback: (Int) -> Unit) =
                send.loadFeedItem(createdNominationItem, callback).also { collecting.await(10, TimeUnit.SECONDS) }
        }
        val upload = FeedUploadPostInteractorImpl(ava.profileRepository, cache, held)

        val post = CreatedPost().apply { message = "Demo day on Friday" }
        // onStart runs before the upstream flow is collected, so the held result is let go as
        // collection begins, and toList keeps every update until the flow completes.
        val updates = runBlocking { upload.uploadPost(post).onStart { collecting.countDown() }.toList() }

        // Each update is a pair, and the feed event is the second part of the last one.
        val event = updates.last().second as FeedEventPost
        assertEquals("Demo day on Friday", event.parent.message)
        // The event must also be in the feed repository under the same parent id.
        assertTrue(runBlocking { ava.feedRepository.getAllEvents() }.any { it is FeedEventPost && it.parent.id == event.parent.id })
    }

    @Test
    fun aClipUploadedByAnEarlierTryIsSentFromTheCache() {
        loadKoinModules(allModules) // as LiteActivity does: lite_db's converters take its Gson
        val ava = LiteFeedSession("ava@northwind.example")
        val cache = PostAttachmentsCacheDataSourceImpl(ava.database.memberDao())
        val send = SendPostInteractorImpl(RuntimeEnvironment.getApplication(), PostDataSourceImpl(ava.api()), cache,
            CategoriesDataSourceImpl(ava.api(), ava.api()),
            CreatedReactionDataSourceImpl(ava.database.mediaDao(), ava.api(),
                ProfileDataSourceImpl(ava.api(), ava.database.profilesDao(), ava.preferences, ava.database.teamMemberDao())))
        // The upload finished before the send failed, so the clip waits in the cache under its uri.
        val clip = Uri.fromFile(File.createTempFile("clip", ".mp4")).toString()
        // The cache entry is keyed by the clip's uri string, the same one the post uses below.
        runBlocking { cache.submitApproval(PostAttachment(FileData("seed-clip-1.mp4"), clip, 0)) }

        // ImageItem takes the same uri string, so the send can find the cached entry.
        val post = CreatedPost().apply { message = "Demo clip"; galleryItems.add(ImageItem(1, clip)) }
        // withTimeout cancels the send after ten seconds; the progress callback is ignored.
        val sent = runBlocking { withTimeout(10_000) { send.loadFeedItem(post) { } } } as ParentPost

        // The temp file is empty, so the expected single attachment is the one seeded in the
        // cache.
        assertEquals(1, sent.attachments.size)
    }
}
