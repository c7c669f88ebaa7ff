package com.quaralio.lite_android.interactors.notifications

import api.request.CreateCommentRequestBody
import app.animation.Result2
import app.network.api.FeedApi
import com.quaralio.lite_android.data_source.NotificationDataSourceImpl
import com.quaralio.lite_android.database.repo.NotificationRepoImpl
import com.quaralio.lite_android.io.enums.NotificationType
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The notifications job: a teammate's comment reaches the post owner's unread count and list, and
 * the first page is kept in lite_db for the next start.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @Test
    fun aTeammatesCommentIsCountedListedAndKept() = runBlocking {
        val ava = LiteFeedSession("ava@northwind.example")
        val remote = NotificationDataSourceImpl(ava.api(), ava.preferences)
        val local = NotificationRepoImpl(ava.database.challengeDao())
        val list = GetNotificationsInteractorImpl(remote, local)
        // Listing marks what is shown as seen, so only the comment below is unread afterwards.
        list.getNotificationList(20, null)

        val ben = LiteFeedSession("ben@northwind.example")
        ben.api<FeedApi>().commentOnEvent(1, CreateCommentRequestBody("Great launch, Ava", null))

        assertEquals(Result2.Success(1), UpdateNotificationsUnreadInteractorImpl(remote).getUnreadCount())
        val page = (list.getNotificationList(20, null) as Result2.Success).data
        val newest = page.first()
        assertEquals("<b>Ben Okafor</b> commented: Great launch, Ava", newest.body)
        assertEquals(NotificationType.EVENT_COMMENT, newest.notificationType)
        assertEquals("Ben Okafor", newest.senderName)
        assertEquals(page.map { it.id }.toSet(), GetCachedNotificationsInteractorImpl(local).getNotifications().map { it.id }.toSet())
    }
}
