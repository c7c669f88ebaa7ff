package com.quaralio.consumer.ui.melronia.socket

import android.util.Log
import app.core.common.mainCoroutineContext
import app.common.onBG
import app.common.runOnIo
import app.net.api.DailyDrawingApi
import com.google.gson.Gson
import com.quaralio.consumer.ui.melronia.models.LeaderBoardFeedInstance
import io.github.centrifugal.centrifuge.DuplicateSubscriptionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import org.koin.core.KoinComponent
import org.koin.core.inject
import p1.a.a.a.b0
import p1.a.a.a.c0
import p1.a.a.a.d0
import p1.a.a.a.e0
import p1.a.a.a.f0
import p1.a.a.a.h0
import p1.a.a.a.j0
import p1.a.a.a.k0
import p1.a.a.a.l0
import p1.a.a.a.m0

/**
 * Exposes a coroutine scope bound to job and forwards socket events to callback; one client and
 * one channel subscription per instance.
 */
class SocketConnectManager(
    private val countryCode: String,
    private val callback: SocketCallback
) : KoinComponent, CoroutineScope {

    interface SocketCallback {
        fun onConnected()
        fun onDisconnected()
        fun onNewEvent(feedInstance: LeaderBoardFeedInstance)
        fun onDailyDrawingFinished()
    }

    companion object {
        const val SOCKET_WEBSOCKET_URL = "wss://realtime.example/connection/websocket?format=protobuf"
        const val SOCKET_TAG = "SocketConnectManager"
    }

    /**
     * Resolved through Koin on first access, not at construction.
     */
    val api: DailyDrawingApi by inject()

    val job = Job()
    /**
     * Rebuilt from the same job on each access, so cancelling job cancels every coroutine launched
     * here.
     */
    override val coroutineContext: CoroutineContext
        get() = mainCoroutineContext(job)

    private val connectionListener = object : e0 {
        override fun a(
            client: b0,
            event: c0
        ) {
            callback.onConnected()
        }

        override fun b(
            client: b0,
            event: d0
        ) {
            callback.onDisconnected()
        }
    }

    private val subscriptionListener = object : m0() {
        override fun a(
            sub: l0,
            event: h0
        ) {
            try {
                launch {
                    // Parsing runs inside the coroutine, so callback.onNewEvent sees only a fully
                    // built instance.
                    val instance = parseEvent(event)
                    runOnIo {
                        callback.onNewEvent(instance)
                    }
                }
            } catch (e: Throwable) {
                callback.onDailyDrawingFinished()
                e.printStackTrace()
            }
        }

        override fun b(
            sub: l0,
            event: j0
        ) {
            Log.d(SOCKET_TAG, "onSubscribeError: ${event.a}")
        }

        override fun c(
            sub: l0,
            event: k0
        ) {
            Log.d(SOCKET_TAG, "onSubscribeSuccess: ")
        }
    }

    /**
     * Kotlin's String(ByteArray) decodes the payload as UTF-8 before Gson maps it to
     * LeaderBoardFeedInstance.
     */
    private suspend fun parseEvent(event: h0): LeaderBoardFeedInstance = onBG {
        Gson().fromJson(String(event.a), LeaderBoardFeedInstance::class.java)
    }

    /**
     * Created lazily on first access and then reused by every connect and disconnect.
     */
    val client: b0 by lazy { b0(SOCKET_WEBSOCKET_URL, f0(), connectionListener) }

    val subscription: l0 by lazy {
        // One channel per country, e.g. countryCode "DE" gives "sdc-consumer:leaderboard:DE".
        val subscriptionChannel = "sdc-consumer:leaderboard:$countryCode"

        // Check and insert on client.k share one lock, the same one SocketManager.onStop takes
        // when removing the entry.
        synchronized(client.k) {
            val sub = client.k[subscriptionChannel]
            if (sub != null) {
                // A throwing lazy initializer is retried on the next access, so this repeats while
                // the channel stays registered.
                throw DuplicateSubscriptionException()
            }

            val subscription = l0(client, subscriptionChannel, subscriptionListener)
            client.k[subscriptionChannel] = subscription
            subscription
        }
    }
}
