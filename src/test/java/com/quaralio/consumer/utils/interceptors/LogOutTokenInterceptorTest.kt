package com.quaralio.consumer.utils.interceptors

import app.net.api.GoldApi
import com.quaralio.consumer.watch.ConsumerBackend
import com.quaralio.consumer.watch.onMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogOutTokenInterceptorTest {
    /** A call of the session's Retrofit that the server refuses (401) logs the session out: the token goes and the user id becomes the -401 marker. */
    @Test
    fun aRefusedSessionTokenLogsOut() {
        val session = ConsumerBackend(null).preferences
        session.preferences.edit().putString("consumer_token", "expired").commit()
        session.saveUserId(4)
        onMain { runCatching { KoinContextHandler.get().get<GoldApi>().getGoldBalance() } }
        assertFalse(session.isLoggedIn())
        assertEquals(-401, session.getUserId())
    }
}
