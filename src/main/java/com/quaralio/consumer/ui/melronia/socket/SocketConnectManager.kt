/*
 * Opens a Centrifuge websocket client for one country's leaderboard channel and turns each
 * publication into a LeaderBoardFeedInstance for a SocketCallback. Connect and disconnect events
 * go straight to the callback. Each publication starts a coroutine in this scope: its bytes are
 * parsed through onBG, then the result is handed to the callback inside runOnIo. The client and
 * subscription are lazy, and the subscription's first access also builds the client. Cancelling
 * job cancels the coroutines launched here.
 */
package com.quaralio.consumer.ui.melronia.socket

import android.util.Log
import app.common.mainContext as mainCoroutineContext
import app.common.onBG
import app.common.runOnIo
import app.net.api.DailyDrawingApi
import com.google.gson.Gson
import com.quaralio.consumer.ui.melronia.models.LeaderBoardFeedInstance
import io.github.centrifugal.centrifuge.Client
import io.github.centrifugal.centrifuge.ConnectedEvent
import io.github.centrifugal.centrifuge.DisconnectedEvent
import io.github.centrifugal.centrifuge.EventListener
import io.github.centrifugal.centrifuge.Options
import io.github.centrifugal.centrifuge.PublicationEvent
import io.github.centrifugal.centrifuge.SubscribedEvent
import io.github.centrifugal.centrifuge.Subscription
import io.github.centrifugal.centrifuge.SubscriptionErrorEvent
import io.github.centrifugal.centrifuge.SubscriptionEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import org.koin.core.KoinComponent
import org.koin.core.inject

class SocketConnectManager(
    private val countryCode: String,
    private val callback: SocketCallback
) : KoinComponent, CoroutineScope {

    /**
     * Implemented by the owner of this manager; the listeners below call these methods.
     */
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
     * Resolved through Koin on first access.
     */
    val api: DailyDrawingApi by inject()

    val job = Job()
    /**
     * Each read builds a fresh context around the same job, so cancelling job cancels every
     * coroutine launched here.
     */
    override val coroutineContext: CoroutineContext
        get() = mainCoroutineContext(job)

    private val connectionListener = object : EventListener() {
        override fun onConnected(
            client: Client,
            event: ConnectedEvent
        ) {
            callback.onConnected()
        }

        override fun onDisconnected(
            client: Client,
            event: DisconnectedEvent
        ) {
            callback.onDisconnected()
        }
    }

    private val subscriptionListener = object : SubscriptionEventListener() {
        override fun onPublication(
            sub: Subscription,
            event: PublicationEvent
        ) {
            try {
                // The publication listener does not wait for parsing; it only launches the
                // coroutine.
                launch {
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

        override fun onError(
            sub: Subscription,
            event: SubscriptionErrorEvent
        ) {
            Log.d(SOCKET_TAG, "onSubscribeError: ${event.error}")
        }

        override fun onSubscribed(
            sub: Subscription,
            event: SubscribedEvent
        ) {
            Log.d(SOCKET_TAG, "onSubscribeSuccess: ")
        }
    }

    /**
     * The payload bytes are decoded into a string and mapped onto LeaderBoardFeedInstance fields
     * by Gson.
     */
    private suspend fun parseEvent(event: PublicationEvent): LeaderBoardFeedInstance = onBG {
        Gson().fromJson(String(event.data), LeaderBoardFeedInstance::class.java)
    }

    /**
     * Built on first access with default Options; connection events go to connectionListener.
     */
    val client: Client by lazy { Client(SOCKET_WEBSOCKET_URL, Options(), connectionListener) }

    val subscription: Subscription by lazy {
        // The channel name ends with the country code, so "US" gives
        // "sdc-consumer:leaderboard:US".
        val subscriptionChannel = "sdc-consumer:leaderboard:$countryCode"

        // The client registers the subscription under its channel and throws
        // DuplicateSubscriptionException while one is registered there. A throwing lazy
        // initializer is retried on the next access, so this repeats while the channel stays
        // registered.
        client.newSubscription(subscriptionChannel, subscriptionListener)
    }
}
