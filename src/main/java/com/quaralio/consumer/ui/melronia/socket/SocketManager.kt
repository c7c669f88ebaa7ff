package com.quaralio.consumer.ui.melronia.socket

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.quaralio.consumer.ui.melronia.models.LeaderBoardFeedInstance
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent

class SocketManager(
    private val countryCode: String,
    private val lifecycleOwner: LifecycleOwner,
    private val onNewEvent: (LeaderBoardFeedInstance) -> Unit,
    private val onDailyDrawingFinished: () -> Unit
): LifecycleObserver,
    KoinComponent,
    SocketConnectManager.SocketCallback {

    /**
     * Built on first use, so the first lifecycle callback creates the scope, client and listeners.
     */
    private val connectManager by lazy {
        SocketConnectManager(
            countryCode,
            this
        )
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onConnected() {
        // Lazy, so every later connect reuses the same subscription object.
        val subscription = connectManager.subscription
        // the client starts the subscription on its own executor
        subscription.subscribe()
    }

    override fun onDisconnected() {}

    override fun onNewEvent(feedInstance: LeaderBoardFeedInstance) {
        onNewEvent.invoke(feedInstance)
    }

    override fun onDailyDrawingFinished() {
        onDailyDrawingFinished.invoke()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        try {
            // The token fetch suspends, so both submits happen only after it returns.
            connectManager.launch {
                val socketClient = connectManager.client
                val token = connectManager.api.createCentrifugoToken().token
                // hand the token to the client, then connect; both run on the client's executor
                socketClient.setToken(token)
                // Same lazy client as socketClient; the token task is queued before the connect
                // task.
                val connectingClient = connectManager.client
                connectingClient.connect()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {

        try {
            // Queued on the client before the subscription is stopped.
            val socketClient = connectManager.client
            socketClient.disconnect()
            // stop the subscription; it stays in the client's registry and is subscribed again on
            // the next connect
            val subscription = connectManager.subscription
            subscription.unsubscribe()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        try {
            // drop the subscription from the client's registry
            val subscriptionOwner = connectManager.client
            val subscription = connectManager.subscription
            // The client removes the entry under the lock it creates subscriptions with, so the
            // registry entry is not added and removed concurrently.
            subscriptionOwner.removeSubscription(subscription)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Once job is cancelled, connectManager.launch starts nothing, so a later ON_START would
        // not reconnect.
        connectManager.job.cancel()
    }
}
